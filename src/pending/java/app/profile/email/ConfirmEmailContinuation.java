/*
 * Keeps the locals of the suspended call (the view model in L$0, a string in L$1) and re-enters
 * that call when it is resumed.
 */
package app.profile.email;

import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;

// Suspended state of AddPrimaryEmailViewModel.sendVerificationEmail.
public final class ConfirmEmailContinuation extends ContinuationImpl {
    public AddPrimaryEmailViewModel L$0;
    public String L$1;
    public Object result;
    public int label;
    public final AddPrimaryEmailViewModel this$0;

    public ConfirmEmailContinuation(AddPrimaryEmailViewModel $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label while keeping the low bits, so label 1 becomes 0x80000001
        // before re-entry.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null argument, handing this object back so its saved fields travel with
        // the call.
        return AddPrimaryEmailViewModel.sendVerificationEmail(this.this$0, null, this);
    }
}
