/*
 * Resume hook for ConversationRepositoryImpl.fetchConversation. resumeWith keeps the result, sets
 * label's sign bit, and re-enters fetchConversation with a null argument and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel;

public final class FetchConversationContinuation extends ContinuationImpl {

    public final ConversationRepositoryImpl repository;

    public Object result;
    public int label;
    public Object value;
    /**
     * response is typed as ConversationResponseModel, while value stays a plain Object; this class
     * sets neither.
     */
    public ConversationResponseModel response;

    public FetchConversationContinuation(ConversationRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchConversation(null, this);
    }
}
