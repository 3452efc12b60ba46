package sync;

import app.repository2.AuthServiceHolder;

/**
 * Frame for DeviceRegistrar.registerDevice. L$0 to L$2 hold two Strings and an AuthServiceHolder
 * between re-entries.
 */
public final class LoginContinuation extends ub.c_2 {
    public String L$0;
    public String L$1;
    public AuthServiceHolder L$2;
    public int label;
    public Object result;
    public final DeviceRegistrar this$0;

    public LoginContinuation(DeviceRegistrar deviceRegistrar, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = deviceRegistrar;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerDevice(null, this);
    }
}
