package app.media2;

import android.view.View;


import app.ui.compose2.ComposeUtils;

import app.ui2.CoroutineLaunchers;

import coroutines.TaskScope;

import nz.co.dravonia.app.ui.camera.PhotoEditFragment;

/**
 * One listener class shared by several PhotoEditFragment buttons. action selects what a click
 * does.
 */
public final class PhotoEditClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoEditFragment fragment;

    public PhotoEditClickListener(PhotoEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PhotoEditFragment fragmentPhotoEdit = this.fragment;
        // Actions 0 and 1 launch view-model work; the others pick a palette colour.
        switch (action) {
            // Starts DecrementCounterCoroutine in the view model's scope, wrapped in
            // GuardedViewStateFallback.
            case 0:
                int def = PhotoEditFragment.defaultIndex;
                // Throws if the listener was built without a fragment.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentPhotoEdit, "this$0");
                PhotoEditViewModel viewModelPhotoEditViewModel =
                        fragmentPhotoEdit.getViewModel();
                DecrementCounterCoroutine decrementCounterCoroutine =
                        new DecrementCounterCoroutine(viewModelPhotoEditViewModel, null);
                // The work runs in the view model's scope, not the fragment's, so it is bound to
                // the view model's lifetime.
                TaskScope lifecycleScope = ComposeUtils.viewModelScope(viewModelPhotoEditViewModel);
                GuardedViewStateFallback runnable =
                        new GuardedViewStateFallback(
                                viewModelPhotoEditViewModel,
                                decrementCounterCoroutine,
                                null,
                                null);
                CoroutineLaunchers.launch(
                        lifecycleScope, viewModelPhotoEditViewModel.scope, null, runnable, 2);
                break;
            // Same launch pattern as action 0, but LoadMediaCoroutine is wrapped in
            // StateWatchCoroutine.
            case 1:
                int def1 = PhotoEditFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentPhotoEdit, "this$0");
                PhotoEditViewModel viewModelPhotoEditViewModel1 =
                        fragmentPhotoEdit.getViewModel();
                LoadMediaCoroutine loadMediaCoroutine =
                        new LoadMediaCoroutine(viewModelPhotoEditViewModel1, null);
                TaskScope lifecycleScope1 =
                        ComposeUtils.viewModelScope(viewModelPhotoEditViewModel1);
                StateWatchCoroutine runnable1 =
                        new StateWatchCoroutine(
                                viewModelPhotoEditViewModel1, loadMediaCoroutine, null, null);
                CoroutineLaunchers.launch(
                        lifecycleScope1,
                        viewModelPhotoEditViewModel1.scope,
                        null,
                        runnable1,
                        2);
                break;
            // Actions 2, 3, 4, 5 and default pick palette colours 2, 1, 3, 4 and 5 in that order.
            // The listener's creator fixes which action each button gets.
            case 2:
                int def2 = PhotoEditFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentPhotoEdit, "this$0");
                // The colour is read at click time, so a palette changed after the listener was
                // built still takes effect.
                int iIntValue2 =
                        ((Number) fragmentPhotoEdit.paletteColor2.getValue()).intValue();
                fragmentPhotoEdit.updateColorSelection(iIntValue2);
                break;
            case 3:
                int def3 = PhotoEditFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentPhotoEdit, "this$0");
                int iIntValue3 =
                        ((Number) fragmentPhotoEdit.paletteColor1.getValue()).intValue();
                fragmentPhotoEdit.updateColorSelection(iIntValue3);
                break;
            case 4:
                int def4 = PhotoEditFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentPhotoEdit, "this$0");
                int iIntValue4 =
                        ((Number) fragmentPhotoEdit.paletteColor3.getValue()).intValue();
                fragmentPhotoEdit.updateColorSelection(iIntValue4);
                break;
            case 5:
                int def5 = PhotoEditFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentPhotoEdit, "this$0");
                int iIntValue5 =
                        ((Number) fragmentPhotoEdit.paletteColor4.getValue()).intValue();
                fragmentPhotoEdit.updateColorSelection(iIntValue5);
                break;
            // Any action outside 0 to 5 selects paletteColor5.
            default:
                int def6 = PhotoEditFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentPhotoEdit, "this$0");
                int iIntValue6 =
                        ((Number) fragmentPhotoEdit.paletteColor5.getValue()).intValue();
                fragmentPhotoEdit.updateColorSelection(iIntValue6);
                break;
        }
    }
}
