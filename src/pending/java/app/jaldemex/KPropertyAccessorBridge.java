package app.jaldemex;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * A KProperty that is also a no-argument function, with its value, getter and delegate.
 */
public interface KPropertyAccessorBridge extends KProperty, Function0 {
    Object get();
    kotlin.reflect.a_2 getGetter();

    Object getDelegate();
}
