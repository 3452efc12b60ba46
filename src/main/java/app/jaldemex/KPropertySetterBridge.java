/*
 * Property callable with two arguments, exposing a two-receiver property getter.
 */
package app.jaldemex;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty2;

public interface KPropertySetterBridge extends KProperty, Function2 {

    KProperty2.Getter getGetter();
}
