// Stand-in for androidx.paging.PagingState (AndroidX Paging is not served): the pages loaded so far,
// the last position read and the config, as handed to getRefreshKey and to a RemoteMediator.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    private val leadingPlaceholderCount: Int,
) {
    fun isEmpty(): Boolean = pages.all { it.data.isEmpty() }

    fun firstItemOrNull(): Value? = pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()

    fun lastItemOrNull(): Value? = pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()

    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var index = anchorPosition - leadingPlaceholderCount
        for (page in pages) {
            if (index < page.data.size) return page
            index -= page.data.size
        }
        return pages.lastOrNull { it.data.isNotEmpty() }
    }

    fun closestItemToPosition(anchorPosition: Int): Value? {
        val all = pages.flatMap { it.data }
        if (all.isEmpty()) return null
        return all[(anchorPosition - leadingPlaceholderCount).coerceIn(0, all.size - 1)]
    }
}
