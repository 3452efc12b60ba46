/*
 * Suspension frame for ConversationCreator.createTeamChat: on resumption it stores the value,
 * flags label and calls createTeamChat again with this frame.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateTeamChatContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public CreateTeamChatContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is false and the others are null, so the call gets its state from
        // this frame alone.
        return this.this$0.createTeamChat(null, false, null, this);
    }
}
