/*
 * A callable that does nothing, for buttons needing a callback.
 */
package signup.verification

class NoOpAction(private val caseItem: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val noOp = NoOpAction(0)
        val noOpAlt = NoOpAction(1)
    }
}
