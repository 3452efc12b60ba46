/*
 * Keeps the state of a suspended refreshUserLimits call on its UserLimitsRepository. When resumed,
 * it re-enters that method with a null first argument and this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of UserLimitsRepository.refreshUserLimits.
 */
public final class RefreshUserLimitsContinuation extends ContinuationImpl {
    public int label;
    public final UserLimitsRepository owner;
    public Object result = null;
    /**
     * This class sets neither userId nor receiver, and userId starts as null.
     */
    public String userId = null;
    public Object receiver;

    public RefreshUserLimitsContinuation(UserLimitsRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshUserLimits(null, this);
    }
}
