/*
 * Handles an unpin action by refreshing the held conversation through the view model's sync
 * manager. On success it resumes observing with the given lifecycle owner; on failure it shows the
 * generic API error snackbar on the list fragment.
 */
package app.conversation2

import androidx.lifecycle.LifecycleOwner
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ConversationAction
import nz.co.dravonia.app.infrastructure.utils.Unpin
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import sync.ConversationSyncManager

class ConversationActionCoroutine(
    private val owner: LifecycleOwner,
    private val conversationHolder: ConversationAction,
    private val viewModel: ConversationListPresenter,
) {
    suspend fun run() {
        // Only an Unpin holder passes this cast; any other ConversationAction throws
        // ClassCastException here.
        val conversation = (conversationHolder as Unpin).conversation

        (viewModel.repository as ConversationSyncManager).refreshConversation(conversation)
        .onSuccess {
            viewModel.startObserving(owner)
        }.onFailure {
            (viewModel.requireView() as ConversationListFragment).run {
                showSnackbar(0, this, getString(R.string.general_api_error))
            }
        }
    }
}
