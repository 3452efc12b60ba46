package app.media2;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nz.co.dravonia.app.ui.camera.PhotoEditFragment;

public final class PhotoEditRequest implements OnPhotoEditorListener {
    public CameraEngine navigator;
    public MediaFileManager mediaManager;
    public Context context;
    public PhotoEditEvent view;
    /** The editor over the screen's photo editor view (set by PhotoEditFragment once its view is made). */
    public PhotoEditor photoEditor;

    /** A brush stroke starts: the controls make way for the drawing (ReadyStateContinuation). */
    @Override
    public void onStartViewChangeListener() {
        launchOnState(new ReadyStateContinuation(((PhotoEditFragment) view).getViewModel(), null));
    }

    /** The stroke is on the photo: one edit more, the controls come back (PlayerStateContinuation). */
    @Override
    public void onStopViewChangeListener() {
        launchOnState(new PlayerStateContinuation(((PhotoEditFragment) view).getViewModel(), null));
    }

    /** Runs block on the editor's current state, in the view model's scope on its dispatcher. */
    @SuppressWarnings("unchecked")
    private void launchOnState(Function2 block) {
        PhotoEditViewModel viewModel = ((PhotoEditFragment) view).getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.scope, CoroutineStart.DEFAULT,
                new GuardedViewStateAction(viewModel, block, null));
    }
}
