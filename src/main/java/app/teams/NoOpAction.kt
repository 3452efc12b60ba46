/*
 * Zero-argument callback that does nothing, the default back-navigation action.
 */
package app.teams

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
