package app.conversation2

import androidx.lifecycle.LifecycleOwner
import api.ApiException
import logging.AppLogger
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ConversationListener
import nz.co.dravonia.app.infrastructure.utils.Pin
import nz.co.dravonia.app.infrastructure.utils.showMessage
import sync.ConversationSyncManager

class PinSubmitCoroutine(
    private val owner: LifecycleOwner,
    private val conversationHolder: ConversationListener,
    private val viewModel: ConversationManager,
) {
    suspend fun run() {
        // Throws ClassCastException if the holder is not a Pin; callers must only pass Pin here.
        val conversation = (conversationHolder as Pin).conversation

        (viewModel.repository as ConversationSyncManager).saveConversation(conversation)
        .onSuccess {
            // Observation restarts only after a successful save.
            viewModel.startObserving(owner)
            (viewModel.requireView() as ConversationListFragment).apply {
                AppLogger.instance.log("pinSuccess")
                // The scroll to the top is posted with a fixed 1000 ms delay, not run at once.
                binding.rvConversations.postDelayed({ binding.rvConversations.scrollToPosition(0) }, 1000)
            }
        }.onFailure {
            when {
                // Only a 400 with a non-null message shows the server text. A message-less 400 and
                // every other failure show the generic error.
                it is ApiException && 400 == it.code -> {
                    it.message?.let { message ->
                        showMessage(0, viewModel.requireView() as ConversationListFragment, message)
                    } ?: (viewModel.requireView() as ConversationListFragment).run {
                        showMessage(0, this, getString(R.string.general_api_error))
                    }
                }
                else -> (viewModel.requireView() as ConversationListFragment).run {
                    showMessage(0, this, getString(R.string.general_api_error))
                }
            }
        }
    }
}
