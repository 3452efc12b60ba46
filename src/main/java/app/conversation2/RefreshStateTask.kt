package app.conversation2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows or hides the list's pull-to-refresh indicator; ConversationListFragment.setRefreshing
 * launches it in the fragment's lifecycle scope (on the main thread). [completion] is the
 * decompiled continuation slot (the caller passes null).
 */
class RefreshStateTask(
    private val fragment: ConversationListFragment,
    private val refreshing: Boolean,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.swipeRefreshLayout.isRefreshing = refreshing
    }
}
