package app.conversation2

import androidx.lifecycle.LifecycleOwner
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ConversationListener
import nz.co.dravonia.app.infrastructure.utils.Unpin
import nz.co.dravonia.app.infrastructure.utils.showMessage
import sync.ConversationSyncManager

class ConversationActionCoroutine(
    private val owner: LifecycleOwner,
    private val conversationHolder: ConversationListener,
    private val viewModel: ConversationManager,
) {
    suspend fun run() {
        // Throws ClassCastException unless the holder is an Unpin.
        val conversation = (conversationHolder as Unpin).conversation

        (viewModel.repository as ConversationSyncManager).refreshConversation(conversation)
        .onSuccess {
            // Observation restarts only on success.
            viewModel.startObserving(owner)
        }.onFailure {
            (viewModel.requireView() as ConversationListFragment).run {
                // Every failure, whatever its cause, shows the same generic error.
                showMessage(0, this, getString(R.string.general_api_error))
            }
        }
    }
}
