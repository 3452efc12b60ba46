/*
 * Forwards a click on a confirmation-step button to a static ConfirmationStepButtons handler,
 * passing the owning ConfirmationStepButtons and the clicked view. Each button gets its own
 * instance, whose index picks the handler.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;

public final class ConfirmationButtonClickListener implements View.OnClickListener {
    /**
     * 0 is confirm, 1 retake, 2 secondary, 3 proceed, 4 discard and 5 upload. Any other value,
     * including one out of range, goes to the back handler.
     */
    public final int caseIndex;
    public final ConfirmationStepButtons buttons;

    public ConfirmationButtonClickListener(ConfirmationStepButtons confirmationStepButtons, int i) {
        this.caseIndex = i;
        this.buttons = confirmationStepButtons;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        ConfirmationStepButtons confirmationStepButtons = this.buttons;
        switch (i) {
            case 0:
                ConfirmationStepButtons.onConfirmClick(confirmationStepButtons, view);
                return;
            case 1:
                ConfirmationStepButtons.onRetakeClick(confirmationStepButtons, view);
                return;
            case 2:
                ConfirmationStepButtons.onSecondaryClick(confirmationStepButtons, view);
                return;
            case 3:
                ConfirmationStepButtons.onProceedClick(confirmationStepButtons, view);
                return;
            case 4:
                ConfirmationStepButtons.onDiscardClick(confirmationStepButtons, view);
                return;
            case 5:
                ConfirmationStepButtons.onUploadClick(confirmationStepButtons, view);
                return;
            default:
                ConfirmationStepButtons.onBackClick(confirmationStepButtons, view);
                return;
        }
    }
}
