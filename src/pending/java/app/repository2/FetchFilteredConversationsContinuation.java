/*
 * Resume hook for ConversationRepositoryImpl.fetchFilteredConversations. It re-enters that method
 * with 0, 0, null and itself, and wraps a finished value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import results.Result;

public final class FetchFilteredConversationsContinuation extends ContinuationImpl {

    public final ConversationRepositoryImpl repository;

    public ConversationRepositoryImpl parent;
    public Object result;
    public int label;

    public FetchFilteredConversationsContinuation(ConversationRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The two zeros are the int arguments passed on every resume, whatever was first supplied.
        Object res = this.repository.fetchFilteredConversations(0, 0, null, this);
        // A suspended call is handed back as the bare marker so it is not mistaken for a finished
        // Result.
        if (res == CoroutineState.COROUTINE_SUSPENDED) return res;
        return new Result(res);
    }
}
