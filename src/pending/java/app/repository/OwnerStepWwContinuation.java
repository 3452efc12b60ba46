/*
 * Resume state for CallRepositoryImpl getParticipant. It records the result, flags label and calls
 * getParticipant again on owner2 with both arguments null and this continuation.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of CallRepositoryImpl.getParticipant.
 */
public final class OwnerStepWwContinuation extends ContinuationImpl {
    public int label;
    public CallRepositoryImpl owner;
    public final CallRepositoryImpl owner2;
    public Object result;

    public OwnerStepWwContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the step, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object participant = this.owner2.getParticipant(null, null, this);
        // A suspension returns as is; any finished participant p is wrapped as ResultBox(p), so
        // callers unwrap a box on completion.
        return participant == CoroutineSingletons.COROUTINE_SUSPENDED ? participant : new ResultBox(participant);
    }
}
