/*
 * Keeps the state of a suspended emit on a TransformingCollector and calls emit again with this
 * continuation when the call resumes.
 */
package app.work;

import app.coroutines.internal.ContinuationImpl;

import app.flow.transform.TransformingCollector;

import coroutine.context.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final TransformingCollector owner;

    public StateMachineContinuation(TransformingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        this.result = param;
        this.label |= Integer.MIN_VALUE;
        // A null value is passed to emit; the stored result and label travel with this
        // continuation.
        return owner.emit(null, this);
    }
}
