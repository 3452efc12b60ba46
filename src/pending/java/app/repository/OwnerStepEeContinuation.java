/*
 * Holds the step and result of a suspended ActivityFeedRemoteMediator findLastRemoteKey and, on
 * resume, calls the method again on that mediator with null and this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of ActivityFeedRemoteMediator.findLastRemoteKey.
 */
public final class OwnerStepEeContinuation extends ContinuationImpl {
    public int label;
    public final ActivityFeedRemoteMediator mediator;
    public Object result;

    public OwnerStepEeContinuation(ActivityFeedRemoteMediator mediator, Continuation continuation) {
        super(continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit only: step 2 keeps its low bits and reads 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.mediator.findLastRemoteKey(null, this);
    }
}
