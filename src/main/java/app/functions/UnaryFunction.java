/*
 * Marker interface extending kotlin.Function with no methods declared here.
 */
package app.functions;

import kotlin.Function;

public interface UnaryFunction extends Function {}
