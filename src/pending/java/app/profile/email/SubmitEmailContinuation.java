/*
 * Keeps the view model (L$0), a string (L$1) and a boolean (Z$0) from the suspended call, and
 * re-enters that call when resumed.
 */
package app.profile.email;

import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;

// Suspended state of EmailConfirmationViewModel.confirmEmail.
public final class SubmitEmailContinuation extends ContinuationImpl {
    public EmailConfirmationViewModel L$0;
    public String L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final EmailConfirmationViewModel this$0;

    public SubmitEmailContinuation(EmailConfirmationViewModel $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label and keeps the step bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null and false placeholders, handing this object back as the
        // continuation.
        return EmailConfirmationViewModel.confirmEmail(this.this$0, null, null, null, false, this);
    }
}
