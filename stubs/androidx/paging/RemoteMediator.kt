// Stand-in for androidx.paging.RemoteMediator (AndroidX Paging is not served): fills a local store
// from the network when the Pager asks (refresh at start, append at the end of the local data).
package androidx.paging

abstract class RemoteMediator<Key : Any, Value : Any> {
    abstract suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult

    open suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    sealed class MediatorResult {
        class Error(val throwable: Throwable) : MediatorResult()
        class Success(val endOfPaginationReached: Boolean) : MediatorResult()
    }

    enum class InitializeAction {
        LAUNCH_INITIAL_REFRESH,
        SKIP_INITIAL_REFRESH,
    }
}

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class ExperimentalPagingApi
