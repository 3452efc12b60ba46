/*
 * Resume state for CallRepositoryImpl joinCall. The resumed result goes into input, label is
 * flagged, and joinCall runs again on the same repository with a null argument.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of CallRepositoryImpl.joinCall.
 */
public final class OwnerStepHContinuation extends ContinuationImpl {
    public int label;
    public final CallRepositoryImpl owner;
    public Object input = null;
    public Object owner2 = null;
    public Object value = null;

    public OwnerStepHContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The OR keeps the step bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object join2 = this.owner.joinCall(null, this);
        // COROUTINE_SUSPENDED is returned as is; any finished value v becomes ResultBox(v).
        return join2 == CoroutineSingletons.COROUTINE_SUSPENDED ? join2 : new ResultBox(join2);
    }
}
