/*
 * Keeps the view model in L$0 and the resume result, and re-enters the suspended call on
 * resumption.
 */
package app.profile.email;

import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;

// Suspended state of EmailConfirmationViewModel.sendEmailVerification.
public final class EmailCodeContinuation extends ContinuationImpl {
    public EmailConfirmationViewModel L$0;
    public Object result;
    public int label;
    public final EmailConfirmationViewModel this$0;

    public EmailCodeContinuation(EmailConfirmationViewModel $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps its low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null argument and this continuation, so the saved state comes back with
        // the call.
        return EmailConfirmationViewModel.sendEmailVerification(this.this$0, null, this);
    }
}
