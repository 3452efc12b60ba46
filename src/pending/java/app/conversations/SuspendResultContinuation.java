/*
 * Resumes a suspended emit call: j stores the result, sets the top bit of label, and calls the
 * delegate's emit again with this object as its continuation.
 */
package app.conversations;

import app.coroutines.CoroutineLambda;

public final class SuspendResultContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final CoroutineLambda delegate;

    public SuspendResultContinuation(CoroutineLambda collector, sb.e_2 completion) {
        super(completion);
        this.delegate = collector;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return delegate.emit(null, this);
    }
}
