/*
 * Resume state for ActivityFeedRemoteMediator load. It has room for a LoadType in S$0 and a
 * mediator reference, and on resume it enters load again with both arguments null.
 */
package app.repository;

import androidx.paging.LoadType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of ActivityFeedRemoteMediator.load.
 */
public final class OwnerStepFfContinuation extends ContinuationImpl {
    public LoadType S$0;
    public int label;
    public final ActivityFeedRemoteMediator mediator;
    public ActivityFeedRemoteMediator remoteMediator = null;
    public Object result;

    public OwnerStepFfContinuation(ActivityFeedRemoteMediator mediator, Continuation continuation) {
        super(continuation);
        this.mediator = mediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit without touching the step, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.mediator.load(null, null, this);
    }
}
