/*
 * Keeps the state of a suspended getOngoingCallLog call. Resuming re-enters the method on owner2,
 * the repository given at construction, with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of CallRepositoryImpl.getOngoingCallLog.
 */
public final class GetOngoingCallLogContinuation extends ContinuationImpl {
    public int label;
    public final CallRepositoryImpl owner2;
    /**
     * owner and result start as null, and this class never assigns owner.
     */
    public CallRepositoryImpl owner = null;
    public Object result = null;

    public GetOngoingCallLogContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.getOngoingCallLog(this);
    }
}
