/*
 * Zero-argument callback that does nothing, the default submit action.
 */
package app.teams

object NoOpCallback : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
