package app.blocklist

import app.consent.state.ViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the block list screen's state (BlockListViewModel.mutableState) at the blocked contacts:
 * a BlockListViewState for every change of the stored blocklist.
 */
class BlockListCollectCoroutine(
    private val viewModel: BlockListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableState as MutableStateFlow<ViewState>
        (viewModel.interactor as BlockedContactsInteractor).observeBlockedContacts().collect { contacts ->
            state.value = BlockListViewState(contacts)
        }
    }
}
