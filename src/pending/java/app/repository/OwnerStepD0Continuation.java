/*
 * Carries the step and the resumed result of a suspended TransformingCollector emit; on resume it
 * calls emit again on that collector with null as the value and this object as the continuation.
 */
package app.repository;

import app.flow.transform.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of TransformingCollector.emit.
 */
public final class OwnerStepD0Continuation extends ContinuationImpl {
    public int label;
    public final TransformingCollector collector;
    public Object result;

    public OwnerStepD0Continuation(TransformingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets just the sign bit, so step 3 reads 0x80000003 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
