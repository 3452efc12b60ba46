/*
 * Keeps the state of a suspended syncReviewStatuses call on its InAppReviewRepository. Resuming
 * stores the value in result and re-enters the method with a null first argument and this
 * continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of InAppReviewRepository.syncReviewStatuses.
 */
public final class SyncReviewStatusesContinuation extends ContinuationImpl {
    /**
     * index, count, userIds, userId, owner2 and receiver live on this continuation across
     * suspensions, but this class sets none of them.
     */
    public int index;
    public int label;
    public final InAppReviewRepository owner;
    public InAppReviewRepository owner2;
    public Object result;
    public String[] userIds;
    public String userId;
    public InAppReviewRepository receiver;
    public int count;

    public SyncReviewStatusesContinuation(InAppReviewRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncReviewStatuses(null, this);
    }
}
