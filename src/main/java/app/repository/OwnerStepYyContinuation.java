/*
 * Saves the state of a suspended VideoCallStatusCollector emit and, when resumed, hands itself
 * back to emit on the collector it was created for.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of VideoCallStatusCollector.emit.
 */
public final class OwnerStepYyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VideoCallStatusCollector owner;

    public OwnerStepYyContinuation(VideoCallStatusCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step in the low bits survives unchanged, so label 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
