/*
 * Concrete two-receiver mutable property reference whose owner is always the imported fragment's
 * Companion class, with no bound receiver and flags 0. get and set go through the inherited getter
 * and setter.
 */
package kotlin.jvm.internal;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessIntroFragment;

public final class q_2 extends p_2 {
    public q_2(String name, String signature) {
        super(CallableReference.NO_RECEIVER, LivenessIntroFragment.Companion.class, name, signature, 0);
    }

    @Override
    public final Object get(Object receiver1, Object receiver2) {
        return getGetter().call(receiver1, receiver2);
    }

    @Override
    public final void set(Object receiver1, Object receiver2, Object value) {
        getSetter().call(receiver1, receiver2, value);
    }
}
