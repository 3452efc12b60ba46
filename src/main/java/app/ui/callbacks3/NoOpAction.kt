/*
 * A shared callback that does nothing when invoked.
 */
package app.ui.callbacks3

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
