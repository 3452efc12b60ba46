package app.chat.externalchat

/**
 * Wraps a value posted through LiveData as a one-time event: observers take it once, and a later
 * delivery of the same wrapper (a configuration change, a second observer) yields null.
 */
open class OneShotValue<out T>(private val content: T) {

    /**
     * True once the value has been taken.
     */
    var hasBeenHandled: Boolean = false
        private set

    /**
     * Returns the value the first time and null on every later call.
     */
    fun take(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }

    /**
     * Same as [take].
     */
    fun getContentIfNotHandled(): T? = take()

    /**
     * Same as [take].
     */
    fun getValue(): T? = take()
}
