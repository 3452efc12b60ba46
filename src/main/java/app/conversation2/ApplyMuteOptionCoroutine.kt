/*
 * Resolves a mute label to a ConversationMuteOption and mutes one conversation, reporting problems
 * on the list screen. An unknown label returns silently. Without a connection it shows a short
 * toast and restarts observation. Otherwise it runs muteConversationsCoroutine through
 * safeApiCall, shows an alert dialog on a Left result, and restarts observation in either case.
 */
package app.conversation2

import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import app.services.NetworkStatusInteractorImpl

import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationMuteOption
import app.either.Left
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import nz.co.dravonia.app.infrastructure.utils.showToast

suspend fun applyMuteOptionCoroutine(viewModel: ConversationManager, displayName: String, viewLifecycleOwner: LifecycleOwner, conversation: Conversation) {
    val muteOption = ConversationMuteOption.getOptionFromDisplayName(viewModel.requireView().context!!, displayName) ?: return
    // The cast requires the interactor to be a NetworkStatusInteractorImpl; any other
    // implementation throws ClassCastException.
    if (!(viewModel.networkStatusInteractor as NetworkStatusInteractorImpl).isConnected()) {
        (viewModel.requireView() as ConversationListFragment).let { conversationListFragment ->
            showToast(Toast.LENGTH_SHORT, conversationListFragment, conversationListFragment.getString(R.string.edit_mute_conversation_no_network_error))
            viewModel.startObserving(viewLifecycleOwner)
        }
        return
    }
    val result = safeApiCall {
        muteConversationsCoroutine(viewModel, muteOption, conversation)
    }
    if (result is Left) {
        viewModel.requireView().let { view ->
            val message = toErrorResult(result.value as Throwable).message()
            val conversationListFragment = view as ConversationListFragment
            showAlertDialog(conversationListFragment.requireContext(), message = message)
        }
    }
    viewModel.startObserving(viewLifecycleOwner)
}
