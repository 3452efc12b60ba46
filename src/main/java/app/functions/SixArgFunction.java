/*
 * Callable contract taking five objects plus a trailing Integer, returning an object.
 */
package app.functions;

import kotlin.Function;

public interface SixArgFunction extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Integer sixth);
}
