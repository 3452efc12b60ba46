/*
 * Extends the two-argument property bridge without adding members.
 */
package app.jaldemex;

import kotlin.reflect.KProperty;

public interface KPropertyWithGetterBridge extends KPropertySetterBridge, KProperty {
}
