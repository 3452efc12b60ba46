/*
 * A shared callback that does nothing, for places that need an action.
 */
package app.ui.verification

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
