package app.jaldemex;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * A KProperty that is also a two-argument Function2.
 */
public interface KPropertySetterBridge extends KProperty, Function2 {

    void getGetter();
}
