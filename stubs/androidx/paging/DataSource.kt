// Stand-in for androidx.paging.DataSource (paging 2 legacy API; the paging library is not served).
package androidx.paging

abstract class DataSource<Key : Any, Value : Any> {
    private val invalidatedCallbacks = mutableListOf<() -> Unit>()

    var isInvalid: Boolean = false
        private set

    fun invalidate() {
        if (!isInvalid) {
            isInvalid = true
            invalidatedCallbacks.toList().forEach { it() }
        }
    }

    /**
     * Callbacks stay registered for good, because this stub has no removeInvalidatedCallback,
     * unlike the library.
     */
    fun addInvalidatedCallback(onInvalidated: () -> Unit) {
        invalidatedCallbacks.add(onInvalidated)
    }

    abstract class Factory<Key : Any, Value : Any> {
        abstract fun create(): DataSource<Key, Value>
    }
}
