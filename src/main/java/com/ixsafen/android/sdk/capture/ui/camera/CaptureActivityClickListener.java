/*
 * Sends a click on an activity view to CaptureActivity's primary or secondary button handler,
 * picked by the index given at construction.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

public final class CaptureActivityClickListener implements View.OnClickListener {
    /**
     * 0 selects the primary handler; any other value falls to the secondary one.
     */
    public final int caseIndex;
    public final CaptureActivity activity;

    public CaptureActivityClickListener(CaptureActivity captureActivity, int i) {
        this.caseIndex = i;
        this.activity = captureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        CaptureActivity captureActivity = this.activity;
        switch (i) {
            case 0:
                CaptureActivity.onPrimaryButtonClick(captureActivity, view);
                return;
            default:
                CaptureActivity.onSecondaryButtonClick(captureActivity, view);
                return;
        }
    }
}
