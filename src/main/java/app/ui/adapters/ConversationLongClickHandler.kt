package app.ui.adapters

import androidx.appcompat.app.AppCompatActivity
import app.conversation2.ConversationListFragment
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.utils.ConversationActionMode

/**
 * A long press on a conversation row of [adapter]'s list: starts the list's action mode (pin,
 * clear badge, mute; ConversationActionMode) unless it is on already, and selects the pressed
 * conversation at [position] in it.
 */
class ConversationLongClickHandler(
    private val adapter: ConversationListAdapter,
) : (Int, Conversation) -> Unit {

    override fun invoke(position: Int, conversation: Conversation) {
        val fragment = adapter.listener as ConversationListFragment
        val actionMode = fragment.actionModeHandler as ConversationActionMode
        if (!actionMode.active) {
            actionMode.actionMode = (fragment.requireActivity() as AppCompatActivity).startSupportActionMode(actionMode)
            actionMode.active = true
        }
        actionMode.selectConversation(position, conversation)
        actionMode.updateMenuIcons()
    }
}
