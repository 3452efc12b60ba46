/*
 * A shared string callback that does nothing with its argument.
 */
package app.call.ui

object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(value: String) {}
}
