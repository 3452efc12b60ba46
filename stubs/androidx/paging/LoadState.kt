// Stand-in for androidx.paging.LoadState, LoadStates and CombinedLoadStates (AndroidX Paging is
// not served): whether a refresh / prepend / append load is idle, running or failed.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun toString(): String = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
        override fun equals(other: Any?): Boolean =
            other is NotLoading && endOfPaginationReached == other.endOfPaginationReached
        override fun hashCode(): Int = endOfPaginationReached.hashCode()
    }

    object Loading : LoadState(false) {
        override fun toString(): String = "Loading(endOfPaginationReached=false)"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun toString(): String = "Error(endOfPaginationReached=false, error=$error)"
        override fun equals(other: Any?): Boolean = other is Error && error == other.error
        override fun hashCode(): Int = error.hashCode()
    }

    companion object {
        internal val Complete = NotLoading(true)
        internal val Incomplete = NotLoading(false)
    }
}

data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
) {
    companion object {
        internal val IDLE = LoadStates(LoadState.Incomplete, LoadState.Incomplete, LoadState.Incomplete)
    }
}

data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null,
) {
    companion object {
        internal fun of(source: LoadStates): CombinedLoadStates =
            CombinedLoadStates(source.refresh, source.prepend, source.append, source, null)

        internal val IDLE = of(LoadStates.IDLE)
    }
}
