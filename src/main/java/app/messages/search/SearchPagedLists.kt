package app.messages.search

import androidx.paging.Config
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.PagingConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The search results of one source as a flow of one PagedList (the legacy paged-list builder the
 * search runners use): the list is emitted once its first load has come back, so a collector sees
 * the whole result (ConversationSearchSource loads everything in loadInitial, in a coroutine).
 */
fun ConversationSearchDataSourceFactory.pagedListFlow(config: PagingConfig): Flow<PagedList<ListItem>> = flow {
    val loaded = CompletableDeferred<Unit>()
    @Suppress("UNCHECKED_CAST")
    val source = InitialLoadSignal(create() as PageKeyedDataSource<Any, ListItem>, loaded)
    val list = PagedList(
        source,
        Config(config.pageSize, config.prefetchDistance, config.enablePlaceholders, config.initialLoadSize, config.maxSize),
        Dispatchers.IO.asExecutor(),
    )
    list.loadInitial()
    loaded.await()
    emit(list)
}

/**
 * Passes every load on to [source], and completes [loaded] once the first load's result has been
 * handed on.
 */
class InitialLoadSignal(
    private val source: PageKeyedDataSource<Any, ListItem>,
    private val loaded: CompletableDeferred<Unit>,
) : PageKeyedDataSource<Any, ListItem>() {

    override fun loadInitial(params: LoadInitialParams<Any>, callback: LoadInitialCallback<Any, ListItem>) {
        source.loadInitial(params, object : LoadInitialCallback<Any, ListItem>() {
            override fun onResult(data: List<ListItem>, position: Int, totalCount: Int, previousPageKey: Any?, nextPageKey: Any?) {
                callback.onResult(data, position, totalCount, previousPageKey, nextPageKey)
                loaded.complete(Unit)
            }

            override fun onResult(data: List<ListItem>, previousPageKey: Any?, nextPageKey: Any?) {
                callback.onResult(data, previousPageKey, nextPageKey)
                loaded.complete(Unit)
            }
        })
    }

    override fun loadBefore(params: LoadParams<Any>, callback: LoadCallback<Any, ListItem>) =
        source.loadBefore(params, callback)

    override fun loadAfter(params: LoadParams<Any>, callback: LoadCallback<Any, ListItem>) =
        source.loadAfter(params, callback)
}
