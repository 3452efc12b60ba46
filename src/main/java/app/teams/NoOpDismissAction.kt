/*
 * Zero-argument callback that does nothing, the default cancel action.
 */
package app.teams

object NoOpDismissAction : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
