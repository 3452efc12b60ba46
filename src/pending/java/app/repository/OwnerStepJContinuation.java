/*
 * Holds the state of a suspended ActivityFeedRepositoryImpl markAsRead and, on resume, calls
 * markAsRead again on owner2 with a null argument, returning whatever it yields.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of ActivityFeedRepositoryImpl.markAsRead.
 */
public final class OwnerStepJContinuation extends ContinuationImpl {
    public int label;
    public ActivityFeedRepositoryImpl owner;
    public final ActivityFeedRepositoryImpl owner2;
    public Object result;

    public OwnerStepJContinuation(ActivityFeedRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so step 2 reads 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.markAsRead(null, this);
    }
}
