package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

/**
 * Zero-argument reference. invoke returns get(), and computeReflected returns itself.
 */
public abstract class t_2 extends z_2 implements Ib.h_2 {
    public t_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        D_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
