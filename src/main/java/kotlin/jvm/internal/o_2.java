/*
 * Concrete one-receiver mutable property reference with no bound receiver; get and set call the
 * inherited getter and setter with the given object.
 */
package kotlin.jvm.internal;

public final class o_2 extends n_2 {
    public o_2(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return getGetter().call(obj);
    }

    @Override
    public final void set(Object obj, Object value) {
        getSetter().call(obj, value);
    }
}
