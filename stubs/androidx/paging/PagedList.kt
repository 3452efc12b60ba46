// Stand-in for androidx.paging.PagedList (paging 2 legacy API; the paging library is not served).
// Holds the pages loaded so far from a PageKeyedDataSource; loadAround near the end fetches the next page.
package androidx.paging

import java.util.concurrent.Executor

class PagedList<T : Any> internal constructor(
    private val dataSource: PageKeyedDataSource<Any, T>,
    val config: Config,
    private val fetchExecutor: Executor,
) : AbstractList<T>() {
    private val items = ArrayList<T>()
    private var nextKey: Any? = null
    private var loading = false

    override val size: Int get() = synchronized(items) { items.size }

    override fun get(index: Int): T = synchronized(items) { items[index] }

    internal fun loadInitial() {
        dataSource.loadInitial(
            PageKeyedDataSource.LoadInitialParams(config.initialLoadSizeHint, config.enablePlaceholders),
            object : PageKeyedDataSource.LoadInitialCallback<Any, T>() {
                // Position and totalCount are dropped, so this stub never adds placeholders
                // whatever enablePlaceholders says, unlike the library.
                override fun onResult(data: List<T>, position: Int, totalCount: Int, previousPageKey: Any?, nextPageKey: Any?) =
                    onResult(data, previousPageKey, nextPageKey)

                override fun onResult(data: List<T>, previousPageKey: Any?, nextPageKey: Any?) {
                    synchronized(items) { items.addAll(data) }
                    nextKey = nextPageKey
                }
            },
        )
    }

    /**
     * Only appends: unlike the library, it never calls loadBefore, ignores maxSize and tells no
     * callback when a page is added.
     */
    fun loadAround(index: Int) {
        val key = nextKey ?: return
        if (loading || dataSource.isInvalid || index < size - config.prefetchDistance) return
        loading = true
        fetchExecutor.execute {
            dataSource.loadAfter(
                PageKeyedDataSource.LoadParams(key, config.pageSize),
                object : PageKeyedDataSource.LoadCallback<Any, T>() {
                    override fun onResult(data: List<T>, adjacentPageKey: Any?) {
                        synchronized(items) { items.addAll(data) }
                        nextKey = adjacentPageKey
                        loading = false
                    }
                },
            )
        }
    }

    class Config internal constructor(
        @JvmField val pageSize: Int,
        @JvmField val prefetchDistance: Int,
        @JvmField val enablePlaceholders: Boolean,
        @JvmField val initialLoadSizeHint: Int,
        @JvmField val maxSize: Int,
    )
}
