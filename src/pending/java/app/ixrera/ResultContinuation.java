/*
 * Saved frame for a suspending CoroutineLambda.emit call. On resume it stores the result, sets the
 * sign bit of state, and calls emit again with a null value and this frame.
 */
package app.ixrera;

import app.coroutines.CoroutineLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final CoroutineLambda store;

    public ResultContinuation(CoroutineLambda store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.emit(null, this);
    }
}
