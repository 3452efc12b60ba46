/*
 * A callback that does nothing, for places needing a no-argument action.
 */
package app.welcome.workspace

object EmptyCallback : () -> Unit {
    override fun invoke() { }
}
