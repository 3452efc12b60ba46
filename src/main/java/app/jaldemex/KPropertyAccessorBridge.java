/*
 * Property that can be read with no arguments, exposing its getter and its delegate object.
 */
package app.jaldemex;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

public interface KPropertyAccessorBridge extends KProperty, Function0 {
    Object get();
    KProperty0.Getter getGetter();

    Object getDelegate();
}
