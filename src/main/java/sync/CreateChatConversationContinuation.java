/*
 * Suspension frame for ConversationCreator.createChatConversation: invokeSuspend records the
 * resumed value, flags label and calls createChatConversation again with this frame.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateChatConversationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public CreateChatConversationContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createChatConversation(null, null, null, this);
    }
}
