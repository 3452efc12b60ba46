/*
 * Abstract read-only property reference over one receiver. getDelegate and getGetter forward to
 * the getReflected result cast to KProperty1, and invoking the reference with an instance returns
 * get(instance).
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class v_2 extends PropertyReference implements KProperty1 {
    public v_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }

    @Override
    public Object getDelegate(Object instance) {
        return ((KProperty1) getReflected()).getDelegate(instance);
    }

    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object instance) {
        return get(instance);
    }
}
