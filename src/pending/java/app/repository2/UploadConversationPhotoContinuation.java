/*
 * Resume hook for ConversationRepositoryImpl.uploadConversationPhoto. It re-enters that method
 * with two null arguments and this object, and wraps a finished value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import results.Result;

public final class UploadConversationPhotoContinuation extends ContinuationImpl {

    public final ConversationRepositoryImpl repository;
    public Object result;
    public int label;
    public Object value;
    public String conversationId;

    public UploadConversationPhotoContinuation(ConversationRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the top bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object res = this.repository.uploadConversationPhoto(null, null, this);
        // A suspended call is returned as the bare marker, while any other value is wrapped.
        if (res == CoroutineState.COROUTINE_SUSPENDED) return res;
        return new Result(res);
    }
}
