/*
 * Resume hook for ConversationRepositoryImpl.getOrFetchConversation. It records the result, marks
 * label, and calls getOrFetchConversation again with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class GetOrFetchConversationContinuation extends ContinuationImpl {

    public final ConversationRepositoryImpl repository;

    /**
     * parent and conversationId are left to other code; resumeWith writes only result and label.
     */
    public ConversationRepositoryImpl parent;
    public String conversationId;
    public Object result;
    public int label;

    public GetOrFetchConversationContinuation(ConversationRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOrFetchConversation(null, this);
    }
}
