/*
 * Resume frame for DeviceRegistrar.registerDevice: each resume stores the delivered value in
 * result, flags label and re-enters registerDevice with this frame, so it carries on from its
 * saved step.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.repository2.AuthServiceHolder;

/**
 * Frame for DeviceRegistrar.registerDevice. L$0 to L$2 hold two Strings and an AuthServiceHolder
 * between re-entries.
 */
public final class RegisterDeviceContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public AuthServiceHolder L$2;
    public int label;
    public Object result;
    public final DeviceRegistrar this$0;

    public RegisterDeviceContinuation(DeviceRegistrar deviceRegistrar, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder, and the saved fields stand in for it on resume.
        return this.this$0.registerDevice(null, this);
    }
}
