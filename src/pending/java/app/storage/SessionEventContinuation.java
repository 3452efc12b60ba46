/*
 * Resume hook for TransformingCollector.emit. invokeSuspend records the result, marks label with
 * the sign bit and calls emit again with this continuation.
 */
package app.storage;

import app.flow.transform.TransformingCollector;
import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;

public final class SessionEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector owner;

    public SessionEventContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on this path, so emit gets back only the result and label
        // stored in this object.
        return owner.emit(null, this);
    }
}
