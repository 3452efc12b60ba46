/*
 * Runs deferred work on one SDK Button: index 0 requests focus for it, and any other index updates
 * its state.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.ui.widget.Button;

public final class ConfirmationButtonRunnable implements Runnable {
    public final int caseIndex;
    /**
     * This is the SDK's own widget Button, not android.widget.Button.
     */
    public final Button button;

    public ConfirmationButtonRunnable(int i, Button button) {
        this.caseIndex = i;
        this.button = button;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        Button button = this.button;
        switch (i) {
            case 0:
                ConfirmationStepButtons.requestButtonFocus(button);
                return;
            default:
                ConfirmationStepButtons.updateButtonState(button);
                return;
        }
    }
}
