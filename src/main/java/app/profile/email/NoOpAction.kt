/*
 * Callable that does nothing when invoked, shared through two companion instances.
 */
package app.profile.email

class NoOpAction(
    index: Int
) : () -> Unit {

    override fun invoke() {}

    companion object {
        val NO_OP = NoOpAction(0)
        val NO_OP_ALT = NoOpAction(1)
    }
}
