/*
 * Abstract read-only property reference built on PropertyReference and KProperty2.
 * computeReflected returns this object, and getGetter forwards to the getReflected result cast to
 * KProperty2.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

/**
 * Two-argument reference. invoke returns get(instance, value).
 */
public abstract class x_2 extends PropertyReference implements KProperty2 {
    public x_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final KProperty2.Getter getGetter() {
        return ((KProperty2) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object instance, Object value) {
        return get(instance, value);
    }
}
