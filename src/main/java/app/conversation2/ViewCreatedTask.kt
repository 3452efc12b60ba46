package app.conversation2

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import nz.co.dravonia.app.infrastructure.utils.setVisible
import kotlin.coroutines.Continuation

/**
 * Follows the list adapter's load states once the view is created (the body of
 * LoadingStateCollector): while the empty list is loading, the loading animation shows in place
 * of the list; otherwise the list shows, the animation hides and the pull-to-refresh indicator
 * stops. [completion] is the decompiled continuation slot (the caller passes null).
 */
class ViewCreatedTask(
    private val fragment: ConversationListFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.conversationAdapter
        adapter.loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .collectLatest { loadStates ->
                val binding = fragment.binding
                if (adapter.itemCount == 0 && loadStates.refresh is LoadState.Loading) {
                    binding.recyclerView.setVisible(false)
                    binding.loadingAnimationView.setVisible(true)
                } else {
                    binding.recyclerView.setVisible(true)
                    binding.loadingAnimationView.setVisible(false)
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
    }
}
