package app.gallery;

import androidx.lifecycle.ViewModel;

import app.collections.EmptyItems;
import app.data.MediaRepositoryImpl;
import app.flow2.EventChannel;
import app.flow2.Flows;
import app.flow2.MutableValueFlow;
import app.media.MediaRepository;

/**
 * Both lists start from the shared EmptyItems instance and errorMessage starts null, so any
 * collector gets a value from the start instead of waiting for the first emission.
 */
public final class GalleryViewModel extends ViewModel {
    public final MediaRepository repository;

    public final MutableValueFlow directories;

    
    public final MutableValueFlow selectedImages;

    
    public final MutableValueFlow errorMessage;

    
    public final EventChannel events;

    
    public GalleryViewModel(MediaRepositoryImpl repository) {
        this.repository = repository;
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        this.directories = Flows.valueFlow(emptyItems);
        this.selectedImages = Flows.valueFlow(emptyItems);
        this.errorMessage = Flows.valueFlow(null);
        this.events = Flows.eventChannel(0, 0, null, 7);
    }
}
