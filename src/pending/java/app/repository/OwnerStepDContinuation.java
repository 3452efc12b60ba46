/*
 * Resume state for CallRepositoryImpl fetchVideoCall. It stores the resumed result, flags label
 * and enters the method again on the same repository, with null for the argument.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of CallRepositoryImpl.fetchVideoCall.
 */
public final class OwnerStepDContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CallRepositoryImpl owner;
    public Object value = null;

    public OwnerStepDContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so step 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object fetchVideoCall = this.owner.fetchVideoCall(null, this);
        // A suspension passes through unchanged so that the caller suspends; any other return is
        // wrapped, so a returned model m comes back as ResultBox(m).
        return fetchVideoCall == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchVideoCall : new ResultBox(fetchVideoCall);
    }
}
