/*
 * Abstract mutable property reference that takes no receiver argument. getDelegate, getGetter and
 * getSetter forward to whatever getReflected returns, cast to KMutableProperty0, while
 * computeReflected returns this object itself.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public abstract class l_2 extends MutablePropertyReference implements KMutableProperty0 {
    public l_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((KMutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0) getReflected()).getSetter();
    }

    /**
     * Calling the reference as a function reads the property value through get().
     */
    @Override
    public Object invoke() {
        return get();
    }
}
