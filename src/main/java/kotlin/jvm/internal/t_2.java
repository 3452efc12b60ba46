/*
 * Abstract read-only property reference that takes no receiver. computeReflected returns this
 * object, and calling the reference returns get().
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class t_2 extends PropertyReference implements KProperty0 {
    public t_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
