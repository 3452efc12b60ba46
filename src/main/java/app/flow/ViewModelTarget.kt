package app.flow

/**
 * Something whose loaded data can be marked invalid, so it is loaded again; ActionRunner forwards
 * invalidation callbacks to it.
 */
interface ViewModelTarget {
    fun invalidate()
}
