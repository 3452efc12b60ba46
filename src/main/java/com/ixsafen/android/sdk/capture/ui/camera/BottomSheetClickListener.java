/*
 * Routes a click on a bottom-sheet view to one of two static CaptureActivity handlers, chosen by
 * the index fixed at construction. The dialog, the activity and the clicked view are passed
 * through unchanged. Each button gets its own instance with its own index.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * 0 selects the primary handler; every other value, negatives included, reaches the secondary
     * handler through the default branch.
     */
    public final int caseIndex;
    public final BottomSheetDialog bottomSheetDialog;
    public final CaptureActivity activity;

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, CaptureActivity captureActivity, int i) {
        this.caseIndex = i;
        this.bottomSheetDialog = bottomSheetDialog;
        this.activity = captureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        CaptureActivity captureActivity = this.activity;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        switch (i) {
            case 0:
                CaptureActivity.onBottomSheetPrimaryClick(bottomSheetDialog, captureActivity, view);
                return;
            default:
                CaptureActivity.onBottomSheetSecondaryClick(bottomSheetDialog, captureActivity, view);
                return;
        }
    }
}
