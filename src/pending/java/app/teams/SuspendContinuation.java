/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters
 * owner.emit with itself as the continuation.
 */
package app.teams;

import app.coroutines.CoroutineLambda;
import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineLambda owner;

    public SuspendContinuation(CoroutineLambda owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label are kept; only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
