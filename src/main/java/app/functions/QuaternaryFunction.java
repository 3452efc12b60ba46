/*
 * Callable contract taking four objects and returning an object, extending kotlin.Function.
 */
package app.functions;

import kotlin.Function;

public interface QuaternaryFunction extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
