/*
 * The private constructor means only the two companion instances exist, and both behave the same
 * when used as a (Throwable) -> Nothing? callback.
 */
package app.conversation

/**
 * Ignores the given throwable and returns null.
 */
class NullThrowableHandler private constructor(private val variant: Int) : (Throwable) -> Nothing? {
    override fun invoke(p1: Throwable): Nothing? = null

    companion object {
        val nullThrowableHandler = NullThrowableHandler(0)
        val nullThrowableHandlerAlt = NullThrowableHandler(1)
    }
}
