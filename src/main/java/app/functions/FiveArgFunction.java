/*
 * Callable contract taking four objects and an Integer, returning an object.
 */
package app.functions;

import kotlin.Function;

public interface FiveArgFunction extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth, Integer fifth);
}
