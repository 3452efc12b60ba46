/*
 * Turns an integer selector into a one-argument function. Selector 0 casts its argument to String,
 * so null or any other type throws ClassCastException, and then returns Unit. Every other selector
 * ignores the argument and returns null.
 */
package app.media6

class StringCheckFunction(private val selector: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                o as String
                return Unit
            }
            else -> return null
        }
    }

    companion object {
        @JvmField
        val STRING_CHECK: StringCheckFunction =
            StringCheckFunction(0)
        @JvmField
        val NO_RESULT: StringCheckFunction =
            StringCheckFunction(
                1,
            )
        @JvmField
        val NULL_CALLBACK: StringCheckFunction =
            StringCheckFunction(
                2,
            )
    }
}
