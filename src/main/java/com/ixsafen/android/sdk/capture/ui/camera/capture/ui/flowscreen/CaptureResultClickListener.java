/*
 * Routes clicks from two buttons of the capture result screen to the fragment: index 0 calls
 * onRetakeClick, and every other index calls onConfirmClick, each with the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

public final class CaptureResultClickListener implements View.OnClickListener {
    public final int index;
    public final CaptureResultFragment fragment;

    public CaptureResultClickListener(CaptureResultFragment captureResultFragment, int i) {
        this.index = i;
        this.fragment = captureResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        CaptureResultFragment captureResultFragment = this.fragment;
        // Only 0 has its own case, so any non-zero index, not just 1, means confirm.
        switch (i) {
            case 0:
                CaptureResultFragment.onRetakeClick(captureResultFragment, view);
                return;
            default:
                CaptureResultFragment.onConfirmClick(captureResultFragment, view);
                return;
        }
    }
}
