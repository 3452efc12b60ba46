/*
 * Continuation holding the state of a ConversationCreator.createCaseConversation call, with one
 * Conversation slot, and re-entering that method when resumed.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationContinuation extends ContinuationImpl {
    public Conversation L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ConversationContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the lower bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createCaseConversation(null, null, null, null, null, this);
    }
}
