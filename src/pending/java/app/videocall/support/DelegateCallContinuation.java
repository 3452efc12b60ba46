/*
 * Continuation frame for a suspended TransformingCollector.emit call. On resumption it records the
 * result, sets the top bit of label and calls emit again with a null value, passing itself.
 */
package app.videocall.support;

import app.coroutines.internal.ContinuationImpl;
import app.flow.transform.TransformingCollector;

import coroutine.context.Continuation;

public final class DelegateCallContinuation extends ContinuationImpl {
    public final TransformingCollector delegate;
    public Object result;
    public int label;

    public DelegateCallContinuation(TransformingCollector delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return delegate.emit(null, this);
    }
}
