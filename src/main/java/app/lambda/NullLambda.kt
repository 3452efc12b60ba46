/*
 * A shared zero-argument function object whose every call returns null.
 */
package app.lambda

object NullLambda : () -> Any? {
    override fun invoke(): Any? = null
}
