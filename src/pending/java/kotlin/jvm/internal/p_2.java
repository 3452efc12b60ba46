package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

/**
 * Two-argument reference. computeReflected returns itself, and invoke casts to q_2.
 */
public abstract class p_2 extends r_2 implements Ib.g_2 {
    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        D_2.a.getClass();
        return this;
    }

    @Override
    public final void getGetter() {
        ((p_2) (Ib.g_2) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        ((q_2) this).getGetter();
        throw null;
    }
}
