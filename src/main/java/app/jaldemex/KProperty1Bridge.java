/*
 * Joins Kotlin's one-receiver property type with the general property type.
 */
package app.jaldemex;

import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public interface KProperty1Bridge extends KProperty1, KProperty {
}
