// Stand-in for androidx.paging.PageKeyedDataSource (paging 2 legacy API; the paging library is not served).
package androidx.paging

abstract class PageKeyedDataSource<Key : Any, Value : Any> : DataSource<Key, Value>() {

    open class LoadInitialParams<Key : Any>(
        @JvmField val requestedLoadSize: Int,
        @JvmField val placeholdersEnabled: Boolean,
    )

    open class LoadParams<Key : Any>(
        @JvmField val key: Key,
        @JvmField val requestedLoadSize: Int,
    )

    abstract class LoadInitialCallback<Key, Value> {
        abstract fun onResult(data: List<Value>, position: Int, totalCount: Int, previousPageKey: Key?, nextPageKey: Key?)

        abstract fun onResult(data: List<Value>, previousPageKey: Key?, nextPageKey: Key?)
    }

    abstract class LoadCallback<Key, Value> {
        abstract fun onResult(data: List<Value>, adjacentPageKey: Key?)
    }

    abstract fun loadInitial(params: LoadInitialParams<Key>, callback: LoadInitialCallback<Key, Value>)

    abstract fun loadBefore(params: LoadParams<Key>, callback: LoadCallback<Key, Value>)

    abstract fun loadAfter(params: LoadParams<Key>, callback: LoadCallback<Key, Value>)
}
