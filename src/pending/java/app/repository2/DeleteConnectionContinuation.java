/*
 * Resume hook for ContactRepositoryImpl.deleteConnection. It re-enters that method with a null
 * argument and this object, then wraps any finished value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import results.Result;

public final class DeleteConnectionContinuation extends ContinuationImpl {

    public final ContactRepositoryImpl repository;
    public Object result;
    public int label;

    public DeleteConnectionContinuation(ContactRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object res = this.repository.deleteConnection(null, this);
        // The marker is returned unwrapped, because wrapping it in a Result would hide that the
        // call is still suspended.
        if (res == CoroutineState.COROUTINE_SUSPENDED) return res;
        return new Result(res);
    }
}
