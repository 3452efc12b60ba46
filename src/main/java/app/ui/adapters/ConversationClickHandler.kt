package app.ui.adapters

import app.conversation2.ConversationListFragment
import navigation.IntentNavigator
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.utils.ConversationActionMode

/**
 * A tap on a conversation row of [adapter]'s list: while the list's action mode is on, the tap
 * ends it (and clears the selection); otherwise the conversation opens, as the list opens one for
 * a notification (ConversationListFragment.onMessageReceived).
 */
class ConversationClickHandler(
    private val adapter: ConversationListAdapter,
) : (Conversation) -> Unit {

    override fun invoke(conversation: Conversation) {
        val fragment = adapter.listener as ConversationListFragment
        val actionMode = fragment.actionModeHandler as ConversationActionMode
        if (actionMode.active) {
            actionMode.resetSelection()
            return
        }
        val conversationId = conversation.id ?: return
        (fragment.navigator as IntentNavigator)
            .openConversation(fragment.requireActivity(), conversationId, null, null, null)
    }
}
