/*
 * Holds the suspended state of ConversationDetailsViewModel.removeParticipant, with the view model
 * kept in L$0. invokeSuspend resumes it by calling removeParticipant with this object.
 */
package app.conversation4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RemoveParticipantContinuation extends ContinuationImpl {
    public ConversationDetailsViewModel L$0;
    public Object result;
    public int label;
    public final ConversationDetailsViewModel this$0;

    public RemoveParticipantContinuation(ConversationDetailsViewModel $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // With the sign bit set, removeParticipant continues from this object's saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeParticipant(null, this);
    }
}
