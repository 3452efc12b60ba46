package app.gallery;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Both lists start empty and errorMessage starts null, so any collector gets a value from the
 * start instead of waiting for the first emission. The graph hands it the IO dispatcher.
 */
public final class GalleryViewModel extends ViewModel {
    public final CoroutineDispatcher repository;

    /** The device's photo folders (LoadGalleryCoroutine), listed by RecyclerFragment. */
    public final MutableStateFlow folders;

    public final MutableStateFlow directories;

    public final MutableStateFlow selectedImages;

    public final MutableStateFlow errorMessage;

    public final MutableSharedFlow events;

    public GalleryViewModel(CoroutineDispatcher repository) {
        this.repository = repository;
        this.folders = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.directories = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.selectedImages = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.errorMessage = StateFlowKt.MutableStateFlow(null);
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /**
     * Shows the images of [directory] in the photo grid (which collects directories) and opens the grid
     * (OpenPickerEvent, which GalleryEventCollector answers).
     */
    public final void selectDirectory(Directory directory) {
        this.directories.setValue(directory.images);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> this.events.emit(OpenPickerEvent.INSTANCE, continuation));
    }
}
