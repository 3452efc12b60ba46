/*
 * A shared string callback whose invoke ignores its argument and returns.
 */
package app.call.ui

object DiscardStringLambda : (String) -> Unit {
    override fun invoke(value: String) {}
}
