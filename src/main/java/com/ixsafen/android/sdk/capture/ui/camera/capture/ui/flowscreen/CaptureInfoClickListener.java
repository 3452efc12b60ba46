/*
 * One click listener class shared by two buttons of a bottom-sheet dialog. Index 0 forwards the
 * click to onRetakeClick, and any other index forwards it to onDismissClick; both handlers get the
 * fragment, the dialog and the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CaptureInfoClickListener implements View.OnClickListener {
    public final int index;
    public final CaptureInfoFragment fragment;
    /**
     * Passed through unchanged to whichever handler the index selects, so both buttons act on the
     * same dialog instance.
     */
    public final BottomSheetDialog dialog;

    public CaptureInfoClickListener(CaptureInfoFragment captureInfoFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.index = i;
        this.fragment = captureInfoFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        CaptureInfoFragment captureInfoFragment = this.fragment;
        switch (i) {
            case 0:
                CaptureInfoFragment.onRetakeClick(captureInfoFragment, bottomSheetDialog, view);
                return;
            default:
                CaptureInfoFragment.onDismissClick(captureInfoFragment, bottomSheetDialog, view);
                return;
        }
    }
}
