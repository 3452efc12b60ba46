/*
 * Resume state for DeviceRegistrar deregisterDevice2. The resumed result is stored in L$0, label
 * is flagged, and the method is called again with this object as its only argument.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of DeviceRegistrar.deregisterDevice2.
 */
public final class OwnerStepNContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final DeviceRegistrar owner;

    public OwnerStepNContinuation(DeviceRegistrar registrar, Continuation continuation) {
        super(continuation);
        this.owner = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Sign bit only, so step 1 reads 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object deregisterDevice2 = this.owner.deregisterDevice2(this);
        // A suspension is returned unchanged; a finished value v comes back as ResultBox(v).
        return deregisterDevice2 == CoroutineSingletons.COROUTINE_SUSPENDED ? deregisterDevice2 : new ResultBox(deregisterDevice2);
    }
}
