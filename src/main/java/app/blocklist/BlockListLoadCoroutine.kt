package app.blocklist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The block list screen's load (BlockListFragment starts it on the view model's scope): fetches
 * the blocklist from the server; the stored row it updates reaches the screen through
 * BlockListCollectCoroutine. A failure is logged and the stored list stays.
 */
class BlockListLoadCoroutine(
    private val viewModel: BlockListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (viewModel.interactor as BlockedContactsInteractor).refresh()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
