package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

/**
 * Zero-argument property reference. invoke returns get(), and computeReflected returns this object
 * itself.
 */
public abstract class l_2 extends r_2 implements Ib.e_2 {
    public l_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        D_2.a.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((Ib.e_2) getReflected()).getDelegate();
    }

    @Override
    public kotlin.reflect.a_2 getGetter() {
        ((Ib.e_2) getReflected()).getGetter();
        return null;
    }

    @Override
    public Ib.d_2 getSetter() {
        ((Ib.e_2) getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }
}
