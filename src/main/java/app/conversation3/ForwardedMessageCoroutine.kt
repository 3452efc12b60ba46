package app.conversation3

import androidx.fragment.app.viewModels
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData

/**
 * Without an arguments bundle the data is null and is passed through unchanged, and the target is
 * always this fragment's conversationId.
 */
internal suspend fun ConversationFragment.forwardedMessage() {
    // Extract forwarding metadata from the fragment's arguments bundle, if any.
    val forwardedMessageData = arguments
        ?.let { arg -> ForwardedMessageData.getFromBundle(arg) }

    // The fragment keeps its view model private; viewModels() hands back the same instance from its store.
    val conversationViewModel = viewModels<ConversationViewModel>().value
    // Invoke the forwarding with the conversation ID and the extracted message data.
    // forwardMessage is called even if forwardedMessageData is null.
    conversationViewModel.forwardMessage(
        conversationId = conversationId,
        forwardedMessage = forwardedMessageData
    )
}
