/*
 * Click listener that sends VerificationStartAction to the start fragment's view model.
 */
package app.ui.verification;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationStartFragment;

public final class VerificationStartClickListener implements View.OnClickListener {
    /**
     * Chooses a switch branch, but every branch, default included, does the same thing. Any index,
     * even one out of range, therefore starts verification.
     */
    public final int index;
    public final IdentityVerificationStartFragment fragment;

    public VerificationStartClickListener(IdentityVerificationStartFragment identityVerificationStartFragment, int i) {
        this.index = i;
        this.fragment = identityVerificationStartFragment;
    }

    public final void onClick(View view) {
        VerificationStartAction verificationStartAction = VerificationStartAction.instance;
        int i = this.index;
        IdentityVerificationStartFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Repeated in every branch: fails fast if the listener was built with a null
                // fragment, before the view model is reached.
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                fragment.getViewModel().handleEvent(verificationStartAction);
                return;
            case 1:
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                fragment.getViewModel().handleEvent(verificationStartAction);
                return;
            default:
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                fragment.getViewModel().handleEvent(verificationStartAction);
                return;
        }
    }
}
