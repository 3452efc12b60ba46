/*
 * Resume state for DeviceRegistrar updateDevice2. The resumed result is kept in L$0, label is
 * flagged, and updateDevice2 is entered again with both arguments null.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of DeviceRegistrar.updateDevice2.
 */
public final class OwnerStepSContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final DeviceRegistrar owner;

    public OwnerStepSContinuation(DeviceRegistrar registrar, Continuation continuation) {
        super(continuation);
        this.owner = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Keeps the step bits, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object updateDevice2 = this.owner.updateDevice2(null, null, this);
        // Suspension passes through; a finished value v is returned as ResultBox(v).
        return updateDevice2 == CoroutineSingletons.COROUTINE_SUSPENDED ? updateDevice2 : new ResultBox(updateDevice2);
    }
}
