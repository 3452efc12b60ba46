package app.cancel;

import app.coroutines.internal.ContinuationImpl;
import app.util4.SuspendHelpers;
import coroutine.context.Continuation;

/**
 * Resume state for a suspended SuspendHelpers.suspendWith call.
 */
public final class ResponseCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks this as resuming the existing call.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.suspendWith(null, this);
    }

    public ResponseCallContinuation(Continuation continuation) {
        super(continuation);
    }
}
