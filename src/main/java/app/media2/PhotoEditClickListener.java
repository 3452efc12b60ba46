/*
 * Routes clicks from the photo editor's controls to the PhotoEditFragment given at construction,
 * with an integer action code choosing the behaviour. Codes 0 and 1 start coroutines on the
 * fragment's PhotoEditViewModel, launched in the view model's scope with its scope field as
 * context. Every other code reads one of the fragment's five palette colours and passes it to
 * updateColorSelection.
 */
package app.media2;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;

import app.ui.compose2.ComposeUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import nz.co.dravonia.app.ui.camera.PhotoEditFragment;

public final class PhotoEditClickListener implements View.OnClickListener {
    /**
     * Code map: 0 starts DecrementCounterCoroutine, 1 starts LoadMediaCoroutine, 2 selects palette
     * colour 2, 3 selects colour 1, 4 colour 3, 5 colour 4, and any other value, negatives
     * included, selects colour 5.
     */
    public final int action;
    public final PhotoEditFragment fragment;

    public PhotoEditClickListener(PhotoEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Both fields are final, so each instance fires the same action on every click.
        PhotoEditFragment fragmentPhotoEdit = this.fragment;
        // Actions 0 and 1 launch view-model work; the others pick a palette colour.
        switch (action) {
            case 0:
                int def = PhotoEditFragment.defaultIndex;
                // Fails fast with a named error if the fragment reference is null, before any view
                // model access.
                ConversationScreensKt.checkParameterNotNull(fragmentPhotoEdit, "this$0");
                PhotoEditViewModel viewModelPhotoEditViewModel =
                        fragmentPhotoEdit.getViewModel();
                DecrementCounterCoroutine decrementCounterCoroutine =
                        new DecrementCounterCoroutine(viewModelPhotoEditViewModel);
                // Launching in the view model's scope ties the work's lifetime to the view model
                // rather than to the clicked view.
                CoroutineScope lifecycleScope = ComposeUtils.viewModelScope(viewModelPhotoEditViewModel);
                // The coroutine is not launched bare but wrapped in GuardedViewStateFallback
                // together with the view model.
                GuardedViewStateFallback runnable =
                        new GuardedViewStateFallback(
                                viewModelPhotoEditViewModel,
                                decrementCounterCoroutine,
                                null);
                // DEFAULT start schedules the coroutine at once; the click handler returns without
                // waiting for it.
                BuildersKt.launch(
                        lifecycleScope, viewModelPhotoEditViewModel.scope, CoroutineStart.DEFAULT, runnable);
                break;
            // Same launch pattern as action 0, but LoadMediaCoroutine is wrapped in
            // GuardedViewStateAction.
            case 1:
                int def1 = PhotoEditFragment.defaultIndex;
                ConversationScreensKt.checkParameterNotNull(fragmentPhotoEdit, "this$0");
                PhotoEditViewModel viewModelPhotoEditViewModel1 =
                        fragmentPhotoEdit.getViewModel();
                LoadMediaCoroutine loadMediaCoroutine =
                        new LoadMediaCoroutine(viewModelPhotoEditViewModel1);
                CoroutineScope lifecycleScope1 =
                        ComposeUtils.viewModelScope(viewModelPhotoEditViewModel1);
                GuardedViewStateAction runnable1 =
                        new GuardedViewStateAction(
                                viewModelPhotoEditViewModel1, loadMediaCoroutine, null);
                BuildersKt.launch(
                        lifecycleScope1,
                        viewModelPhotoEditViewModel1.scope,
                        CoroutineStart.DEFAULT,
                        runnable1);
                break;
            case 2:
                int def2 = PhotoEditFragment.defaultIndex;
                ConversationScreensKt.checkParameterNotNull(fragmentPhotoEdit, "this$0");
                // Codes do not follow palette order: code 2 takes colour 2, while code 3 takes
                // colour 1.
                int iIntValue2 =
                        fragmentPhotoEdit.getPaletteColor2();
                fragmentPhotoEdit.updateColorSelection(iIntValue2);
                break;
            case 3:
                int def3 = PhotoEditFragment.defaultIndex;
                ConversationScreensKt.checkParameterNotNull(fragmentPhotoEdit, "this$0");
                int iIntValue3 =
                        fragmentPhotoEdit.getPaletteColor1();
                fragmentPhotoEdit.updateColorSelection(iIntValue3);
                break;
            case 4:
                int def4 = PhotoEditFragment.defaultIndex;
                ConversationScreensKt.checkParameterNotNull(fragmentPhotoEdit, "this$0");
                int iIntValue4 =
                        fragmentPhotoEdit.getPaletteColor3();
                fragmentPhotoEdit.updateColorSelection(iIntValue4);
                break;
            case 5:
                int def5 = PhotoEditFragment.defaultIndex;
                ConversationScreensKt.checkParameterNotNull(fragmentPhotoEdit, "this$0");
                int iIntValue5 =
                        fragmentPhotoEdit.getPaletteColor4();
                fragmentPhotoEdit.updateColorSelection(iIntValue5);
                break;
            // Acts as the catch-all, so an unexpected code still selects a colour instead of doing
            // nothing.
            default:
                int def6 = PhotoEditFragment.defaultIndex;
                ConversationScreensKt.checkParameterNotNull(fragmentPhotoEdit, "this$0");
                int iIntValue6 =
                        fragmentPhotoEdit.getPaletteColor5();
                fragmentPhotoEdit.updateColorSelection(iIntValue6);
                break;
        }
    }
}
