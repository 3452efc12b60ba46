package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

/**
 * One-receiver property reference. invoke casts to o_2, so any other subclass fails there with
 * ClassCastException.
 */
public abstract class n_2 extends r_2 implements Ib.f_2 {
    public n_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        D_2.a.getClass();
        return this;
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((n_2) (Ib.f_2) getReflected()).getDelegate(receiver);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return ((n_2) (Ib.f_2) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver) {
        return ((o_2) this).get(receiver);
    }
}
