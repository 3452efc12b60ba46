/*
 * A Kotlin function reference that can be called with one argument.
 */
package app.jaldemex;

import kotlin.jvm.functions.Function1;

public interface KFunction1Bridge extends KFunctionBridge, Function1 {
}
