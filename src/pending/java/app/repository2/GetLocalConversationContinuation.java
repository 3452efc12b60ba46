/*
 * Resume hook for ConversationRepositoryImpl.getLocalConversation. It stores the result, marks
 * label, and calls getLocalConversation again with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class GetLocalConversationContinuation extends ContinuationImpl {

    public final ConversationRepositoryImpl repository;

    public Object result;
    public int label;

    public GetLocalConversationContinuation(ConversationRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648 once the sign bit is set.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getLocalConversation(null, this);
    }
}
