// Stand-in for androidx.paging.compose (AndroidX paging-compose is not served): the items of a
// Flow<PagingData> as Compose state, for lazy lists; reading an item tells the Pager how far the
// list has got.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingUiReceiver
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private var items: List<T> by mutableStateOf(emptyList())
    private var receiver: PagingUiReceiver? = null

    var loadState: CombinedLoadStates by mutableStateOf(
        LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)).let {
            CombinedLoadStates(it.refresh, it.prepend, it.append, it, null)
        },
    )
        private set

    val itemCount: Int get() = items.size

    val itemSnapshotList: ItemSnapshotList<T> get() = ItemSnapshotList(0, 0, items)

    /**
     * The library's get and peek throw IndexOutOfBoundsException for an index outside the list;
     * here both give null, and get still sends the access hint first.
     */
    operator fun get(index: Int): T? {
        receiver?.accessHint(index)
        return items.getOrNull(index)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    fun retry() {
        receiver?.retry()
    }

    fun refresh() {
        receiver?.refresh()
    }

    internal suspend fun collectPagingData() {
        flow.collectLatest { pagingData ->
            val resolved = pagingData.resolve()
            receiver = pagingData.receiver
            items = resolved
            loadState = pagingData.loadStates
        }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(
    context: CoroutineContext = EmptyCoroutineContext,
): LazyPagingItems<T> {
    val lazyPagingItems = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(lazyPagingItems) {
        if (context == EmptyCoroutineContext) {
            lazyPagingItems.collectPagingData()
        } else {
            withContext(context) { lazyPagingItems.collectPagingData() }
        }
    }
    return lazyPagingItems
}

fun <T : Any> LazyPagingItems<T>.itemKey(key: ((item: T) -> Any)? = null): (index: Int) -> Any = { index ->
    val item = peek(index)
    if (key == null || item == null) index else key(item)
}

fun <T : Any> LazyPagingItems<T>.itemContentType(contentType: ((item: T) -> Any?)? = null): (index: Int) -> Any? = { index ->
    val item = peek(index)
    if (contentType == null || item == null) null else contentType(item)
}
