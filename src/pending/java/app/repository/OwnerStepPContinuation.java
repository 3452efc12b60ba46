/*
 * Resume state for DeviceRegistrar saveFcmToken, with slots for a registrar and a token string. On
 * resume the result goes into L$0 and saveFcmToken runs again with a null argument.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of DeviceRegistrar.saveFcmToken.
 */
public final class OwnerStepPContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final DeviceRegistrar owner;
    public DeviceRegistrar receiver;
    public String token;

    public OwnerStepPContinuation(DeviceRegistrar registrar, Continuation continuation) {
        super(continuation);
        this.owner = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Only the sign bit is set, so step 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object saveFcmToken = this.owner.saveFcmToken(null, this);
        // A suspension returns unchanged; any finished value v comes back as ResultBox(v).
        return saveFcmToken == CoroutineSingletons.COROUTINE_SUSPENDED ? saveFcmToken : new ResultBox(saveFcmToken);
    }
}
