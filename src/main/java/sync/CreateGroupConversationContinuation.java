/*
 * Resume frame for ConversationCreator.createGroupConversation: each resume stores the delivered
 * value in result and calls the method again with this frame, whose label picks the step to
 * continue from.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/**
 * Frame for createGroupConversation. L$0 holds a Conversation between re-entries.
 */
public final class CreateGroupConversationContinuation extends ContinuationImpl {
    public Conversation L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public CreateGroupConversationContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createGroupConversation(null, null, null, null, this);
    }
}
