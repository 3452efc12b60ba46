/*
 * The continuation for InviteViewModel.resetInviteUri: it keeps that function's saved locals in
 * L$0 and L$1, along with its resume value and its label. On resume, invokeSuspend stores the
 * result, sets the sign bit of label and calls resetInviteUri again, passing itself.
 */
package app.conversation4;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationContinuation extends ContinuationImpl {
    public Object L$0;
    public Conversation L$1;
    public Object result;
    public int label;
    public final InviteViewModel this$0;

    public ConversationContinuation(InviteViewModel $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return InviteViewModel.resetInviteUri(this.this$0, null, this);
    }
}
