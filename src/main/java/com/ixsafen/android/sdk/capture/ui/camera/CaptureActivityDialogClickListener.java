/*
 * Forwards a dialog button press to CaptureActivity's confirm, retry or cancel handler, passing
 * the dialog and the pressed button id through.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.content.DialogInterface;

public final class CaptureActivityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means confirm, 1 means retry, and any other value means cancel.
     */
    public final int caseIndex;
    public final CaptureActivity activity;

    public CaptureActivityDialogClickListener(CaptureActivity captureActivity, int i) {
        this.caseIndex = i;
        this.activity = captureActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.caseIndex;
        CaptureActivity captureActivity = this.activity;
        switch (i2) {
            case 0:
                CaptureActivity.onDialogConfirmClick(captureActivity, dialogInterface, i);
                return;
            case 1:
                CaptureActivity.onDialogRetryClick(captureActivity, dialogInterface, i);
                return;
            default:
                CaptureActivity.onDialogCancelClick(captureActivity, dialogInterface, i);
                return;
        }
    }
}
