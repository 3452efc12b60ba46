/*
 * Kotlin reflective function type, extended by the one-argument function bridge.
 */
package app.jaldemex;

import kotlin.reflect.KFunction;

public interface KFunctionBridge extends KFunction {
}
