package app.invite

/**
 * An action that does nothing.
 */
object UnitAction : () -> Unit {
    /**
     * Has no side effects, so it fits wherever a no-argument callback is required.
     */
    override fun invoke() {
    }
}
