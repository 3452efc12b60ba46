// Stand-in for androidx.paging.Pager (AndroidX Paging is not served): loads pages from a
// PagingSource made by pagingSourceFactory and emits a PagingData snapshot after each load.
// The first page is loaded at once; the next page when a list reads an item within
// config.prefetchDistance of the end; a refresh or an invalidated source starts over with a new
// source. With a RemoteMediator, it is asked to refresh first (unless it says to skip) and to
// append when the source has no more pages.
package androidx.paging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val remoteMediator: RemoteMediator<Key, Value>? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    private sealed class Signal {
        class Hint(val index: Int) : Signal()
        object Refresh : Signal()
        object Retry : Signal()
        object Invalidated : Signal()
    }

    /**
     * Unlike the library, each load sends a whole new PagingData with every loaded item instead of
     * page events on one PagingData per generation, so an adapter diffs the full list each time.
     */
    val flow: Flow<PagingData<Value>> = channelFlow {
        val signals = Channel<Signal>(Channel.UNLIMITED)
        val receiver = object : PagingUiReceiver {
            override fun accessHint(index: Int) {
                signals.trySend(Signal.Hint(index))
            }

            override fun refresh() {
                signals.trySend(Signal.Refresh)
            }

            override fun retry() {
                signals.trySend(Signal.Retry)
            }
        }
        var refreshKey: Key? = initialKey
        var mediatorRefresh = remoteMediator != null &&
            remoteMediator.initialize() == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
        var mediatorEnd = false
        var shown: List<Value> = emptyList()

        while (true) {
            val source = pagingSourceFactory()
            source.registerInvalidatedCallback { signals.trySend(Signal.Invalidated) }
            // Pages are only ever added: unlike the library, none is dropped past config.maxSize
            // items, and jumpThreshold is not used.
            val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
            var lastHint: Int? = null
            var refreshState: LoadState = LoadState.Loading
            var appendState: LoadState = LoadState.NotLoading(false)
            // Prepend never loads here, unlike the library; this state only says whether the first
            // page has a previous key.
            var prependState: LoadState = LoadState.NotLoading(false)

            // The leading placeholder count is always 0 because this stub shows no placeholders,
            // unlike the library when enablePlaceholders is set.
            fun state() = PagingState(pages.toList(), lastHint, config, 0)

            suspend fun emitSnapshot() {
                // As the library's list does, a refresh shows the last items until its first page is in.
                val items = if (pages.isEmpty() && refreshState == LoadState.Loading) shown else pages.flatMap { it.data }
                shown = items
                // Mediator errors land in these source states and the mediator states stay null,
                // unlike the library, which reports them apart.
                val states = CombinedLoadStates.of(LoadStates(refreshState, prependState, appendState))
                send(PagingData({ items }, states, receiver))
            }

            suspend fun mediatorLoad(loadType: LoadType): Boolean {
                val mediator = remoteMediator ?: return true
                return when (val result = mediator.load(loadType, state())) {
                    is RemoteMediator.MediatorResult.Success -> {
                        mediatorEnd = result.endOfPaginationReached
                        true
                    }
                    is RemoteMediator.MediatorResult.Error -> {
                        if (loadType == LoadType.REFRESH) refreshState = LoadState.Error(result.throwable)
                        else appendState = LoadState.Error(result.throwable)
                        false
                    }
                }
            }

            suspend fun loadRefresh() {
                refreshState = LoadState.Loading
                emitSnapshot()
                if (mediatorRefresh) {
                    mediatorRefresh = false
                    if (!mediatorLoad(LoadType.REFRESH)) {
                        emitSnapshot()
                        return
                    }
                }
                val params = PagingSource.LoadParams.Refresh(refreshKey, config.initialLoadSize, config.enablePlaceholders)
                when (val result = runCatching { source.load(params) }.getOrElse { PagingSource.LoadResult.Error(it) }) {
                    is PagingSource.LoadResult.Page -> {
                        pages.add(result)
                        refreshState = LoadState.NotLoading(false)
                        prependState = LoadState.NotLoading(result.prevKey == null)
                        appendState = LoadState.NotLoading(result.nextKey == null && (remoteMediator == null || mediatorEnd))
                    }
                    is PagingSource.LoadResult.Error -> refreshState = LoadState.Error(result.throwable)
                    is PagingSource.LoadResult.Invalid -> source.invalidate()
                }
                emitSnapshot()
            }

            suspend fun loadAppend() {
                val last = pages.lastOrNull() ?: return
                val nextKey = last.nextKey
                if (nextKey == null) {
                    if (remoteMediator == null || mediatorEnd) return
                    appendState = LoadState.Loading
                    emitSnapshot()
                    if (mediatorLoad(LoadType.APPEND)) {
                        appendState = LoadState.NotLoading(mediatorEnd)
                    }
                    emitSnapshot()
                    return
                }
                appendState = LoadState.Loading
                emitSnapshot()
                val params = PagingSource.LoadParams.Append(nextKey, config.pageSize, config.enablePlaceholders)
                when (val result = runCatching { source.load(params) }.getOrElse { PagingSource.LoadResult.Error(it) }) {
                    is PagingSource.LoadResult.Page -> {
                        pages.add(result)
                        appendState = LoadState.NotLoading(result.nextKey == null && (remoteMediator == null || mediatorEnd))
                    }
                    is PagingSource.LoadResult.Error -> appendState = LoadState.Error(result.throwable)
                    is PagingSource.LoadResult.Invalid -> source.invalidate()
                }
                emitSnapshot()
            }

            loadRefresh()
            // Waits for reads, refreshes and retries until this source is done with.
            while (!source.invalid) {
                when (val signal = signals.receive()) {
                    is Signal.Hint -> {
                        lastHint = signal.index
                        val loaded = pages.sumOf { it.data.size }
                        if (refreshState is LoadState.NotLoading && appendState is LoadState.NotLoading &&
                            !appendState.endOfPaginationReached && signal.index >= loaded - 1 - config.prefetchDistance
                        ) {
                            loadAppend()
                        }
                    }
                    Signal.Retry -> when {
                        refreshState is LoadState.Error -> loadRefresh()
                        appendState is LoadState.Error -> {
                            appendState = LoadState.NotLoading(false)
                            loadAppend()
                        }
                    }
                    Signal.Refresh -> {
                        if (remoteMediator != null) mediatorRefresh = true
                        source.invalidate()
                    }
                    Signal.Invalidated -> Unit
                }
            }
            refreshKey = source.getRefreshKey(state())
        }
    }
}
