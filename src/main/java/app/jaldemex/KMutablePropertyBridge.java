/*
 * Property bridge that also exposes a one-argument function as its setter.
 */
package app.jaldemex;

import kotlin.reflect.KProperty;

public interface KMutablePropertyBridge extends KPropertyAccessorBridge, KProperty {
    KFunction1Bridge getSetter();
}
