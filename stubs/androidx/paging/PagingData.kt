// Stand-in for androidx.paging.PagingData (AndroidX Paging is not served): one snapshot of the
// items a Pager has loaded so far, with their load states and a link back to the Pager, so that a
// list showing them can ask for the next page (by reading near the end), refresh or retry.
// Transforms (map, filter, insertSeparators) are applied when the snapshot is read.
package androidx.paging

/** What a list showing a PagingData uses to talk back to the Pager that produced it. */
interface PagingUiReceiver {
    /** The item at [index] was read; the Pager loads the next page when it is close to the end. */
    fun accessHint(index: Int)

    /** Drops the loaded pages and loads again from a new PagingSource. */
    fun refresh()

    /** Runs a failed load again. */
    fun retry()
}

class PagingData<T : Any> internal constructor(
    internal val produce: suspend () -> List<T>,
    val loadStates: CombinedLoadStates,
    internal val receiver: PagingUiReceiver?,
) {
    /** The items of this snapshot, with all transforms applied. */
    internal suspend fun resolve(): List<T> = produce()

    internal fun <R : Any> derive(transform: suspend (List<T>) -> List<R>): PagingData<R> {
        val source = produce
        return PagingData({ transform(source()) }, loadStates, receiver)
    }

    companion object {
        private val NOT_LOADING = LoadStates(
            LoadState.NotLoading(false),
            LoadState.NotLoading(true),
            LoadState.NotLoading(true),
        )

        @JvmStatic
        fun <T : Any> empty(): PagingData<T> =
            PagingData({ emptyList() }, CombinedLoadStates.of(NOT_LOADING), null)

        @JvmStatic
        fun <T : Any> empty(sourceLoadStates: LoadStates, mediatorLoadStates: LoadStates? = null): PagingData<T> =
            PagingData({ emptyList() }, combined(sourceLoadStates, mediatorLoadStates), null)

        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> {
            val items = data.toList()
            return PagingData({ items }, CombinedLoadStates.of(NOT_LOADING), null)
        }

        @JvmStatic
        fun <T : Any> from(data: List<T>, sourceLoadStates: LoadStates, mediatorLoadStates: LoadStates? = null): PagingData<T> {
            val items = data.toList()
            return PagingData({ items }, combined(sourceLoadStates, mediatorLoadStates), null)
        }

        private fun combined(source: LoadStates, mediator: LoadStates?): CombinedLoadStates =
            if (mediator == null) CombinedLoadStates.of(source)
            else CombinedLoadStates(mediator.refresh, mediator.prepend, mediator.append, source, mediator)
    }
}

/** Where separators may be added at the ends of the list. */
enum class TerminalSeparatorType {
    FULLY_COMPLETE,
    SOURCE_COMPLETE,
}

/** A read-only copy of the items an adapter currently shows (placeholders as null). */
class ItemSnapshotList<T>(
    val placeholdersBefore: Int,
    val placeholdersAfter: Int,
    val items: List<T>,
) : AbstractList<T?>() {
    override val size: Int get() = placeholdersBefore + items.size + placeholdersAfter

    override fun get(index: Int): T? = when {
        index < 0 || index >= size -> throw IndexOutOfBoundsException("Illegal attempt to access index $index in ItemSnapshotList of size $size")
        index < placeholdersBefore -> null
        index < placeholdersBefore + items.size -> items[index - placeholdersBefore]
        else -> null
    }
}
