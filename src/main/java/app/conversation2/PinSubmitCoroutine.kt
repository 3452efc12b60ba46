/*
 * Saves a pinned conversation through the view model's sync manager and reacts on the conversation
 * list fragment. Success restarts observing with the owner, logs "pinSuccess" and scrolls the list
 * to the top; failure shows a snackbar whose text depends on the error.
 */
package app.conversation2

import androidx.lifecycle.LifecycleOwner
import app.network.ApiException
import logging.AppLogger
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ConversationAction
import nz.co.dravonia.app.infrastructure.utils.Pin
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import sync.ConversationSyncManager

class PinSubmitCoroutine(
    private val owner: LifecycleOwner,
    private val conversationHolder: ConversationAction,
    private val viewModel: ConversationManager,
) {
    suspend fun run() {
        val conversation = (conversationHolder as Pin).conversation

        (viewModel.repository as ConversationSyncManager).saveConversation(conversation)
        .onSuccess {
            viewModel.startObserving(owner)
            (viewModel.requireView() as ConversationListFragment).apply {
                AppLogger.instance.log("pinSuccess")
                // The scroll to position 0 is posted to the RecyclerView with a 1000 ms delay
                // instead of running at once.
                binding.recyclerView.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 1000)
            }
        }.onFailure {
            when {
                // Only an ApiException with code 400 can show its own message, and only when that
                // message is non-null; any other type or code, e.g. a 500, falls to the generic
                // error string.
                it is ApiException && 400 == it.code -> {
                    it.message?.let { message ->
                        showSnackbar(0, viewModel.requireView() as ConversationListFragment, message)
                    } ?: (viewModel.requireView() as ConversationListFragment).run {
                        showSnackbar(0, this, getString(R.string.general_api_error))
                    }
                }
                else -> (viewModel.requireView() as ConversationListFragment).run {
                    showSnackbar(0, this, getString(R.string.general_api_error))
                }
            }
        }
    }
}
