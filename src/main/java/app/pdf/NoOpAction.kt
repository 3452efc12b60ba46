/*
 * A shared function object whose invoke does nothing, usable as a placeholder callback.
 */
package app.pdf

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
