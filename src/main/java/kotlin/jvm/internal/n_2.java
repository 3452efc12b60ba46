/*
 * Abstract one-receiver mutable property reference. Its accessors forward to the result of
 * getReflected cast to KMutableProperty1, and computeReflected yields this object.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class n_2 extends MutablePropertyReference implements KMutableProperty1 {
    public n_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((KMutableProperty1) getReflected()).getDelegate(receiver);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    @Override
    public final KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }

    @Override
    public final Object invoke(Object receiver) {
        // invoke casts itself to o_2, so it works only for o_2 instances. For those it returns
        // get(receiver), which calls the getter.
        return ((o_2) this).get(receiver);
    }
}
