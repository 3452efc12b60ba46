/*
 * Keeps the state of a suspended getVideoCallLog call. Resuming re-enters it on owner2, passing a
 * null first argument and this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of CallRepositoryImpl.getVideoCallLog.
 */
public final class GetVideoCallLogContinuation extends ContinuationImpl {
    public int label;
    /**
     * This class does not assign owner, unlike owner2, which the constructor sets.
     */
    public CallRepositoryImpl owner;
    public Object result;
    public final CallRepositoryImpl owner2;

    public GetVideoCallLogContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.getVideoCallLog(null, this);
    }
}
