package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

/**
 * Two-argument reference. invoke casts to y_2, so any other subclass fails there with
 * ClassCastException.
 */
public abstract class x_2 extends z_2 implements Ib.i_2 {
    public x_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        D_2.a.getClass();
        return this;
    }

    @Override
    public final void getGetter() {
        ((Ib.i_2) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object instance, Object value) {
        ((y_2) this).getGetter();
        throw null;
    }
}
