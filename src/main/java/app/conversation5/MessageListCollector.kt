package app.conversation5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class MessageListCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<SearchInConversationViewState>,
    private val fragment: ConversationFragment
) {
    suspend fun collect() {
        // States are only collected while the lifecycle is at least in `state`.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, state).collect {
            fragment.adapter.submitList(it.result)
            // Retry is offered only while the last search failed.
            fragment.binding.sendButton.visibility = if (it.error != null) android.view.View.VISIBLE else android.view.View.GONE
        }
    }
}
