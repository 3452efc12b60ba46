/*
 * Callable contract taking three objects and returning one, extending kotlin.Function.
 */
package app.functions;

import kotlin.Function;

public interface TernaryFunction extends Function {
    Object invoke(Object first, Object second, Object third);
}
