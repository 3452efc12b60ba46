/*
 * A single shared no-argument callback whose invocation has no effect.
 */
package app.permissions

object EmptyCallback : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
