/*
 * Abstract two-receiver mutable property reference. getGetter, getDelegate and getSetter forward
 * to the result of getReflected cast to KMutableProperty2, while computeReflected returns this
 * object.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty2;
import kotlin.reflect.KProperty2;

public abstract class p_2 extends MutablePropertyReference implements KMutableProperty2 {
    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final KProperty2.Getter getGetter() {
        return ((KMutableProperty2) getReflected()).getGetter();
    }

    @Override
    public final Object getDelegate(Object receiver1, Object receiver2) {
        return ((KMutableProperty2) getReflected()).getDelegate(receiver1, receiver2);
    }

    @Override
    public final KMutableProperty2.Setter getSetter() {
        return ((KMutableProperty2) getReflected()).getSetter();
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        // Because of the cast, invoke works only for q_2 instances. Its two arguments are passed
        // on as the two receivers of get.
        return ((q_2) this).get(receiver, value);
    }
}
