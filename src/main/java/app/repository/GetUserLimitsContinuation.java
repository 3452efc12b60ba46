/*
 * Keeps the state of a suspended getUserLimits call on its UserLimitsRepository. Resuming stores
 * the value in result and re-enters the method with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of UserLimitsRepository.getUserLimits.
 */
public final class GetUserLimitsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserLimitsRepository owner;

    public GetUserLimitsContinuation(UserLimitsRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit tells the re-entered method it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserLimits(this);
    }
}
