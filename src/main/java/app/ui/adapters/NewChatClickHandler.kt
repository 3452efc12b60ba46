package app.ui.adapters

import android.content.Intent
import app.conversation2.ConversationListFragment
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity

/**
 * A tap on the new-chat row of [adapter]'s list (the row an empty list shows): opens the
 * conversation creation screen for a chat, as CreateConversationContract opens it.
 */
class NewChatClickHandler(
    private val adapter: ConversationListAdapter,
) : () -> Unit {

    override fun invoke() {
        val fragment = adapter.listener as ConversationListFragment
        val intent = Intent(fragment.requireContext(), CreateConversationActivity::class.java)
            .putExtra(CreateConversationActivity.CONVERSATION_TYPE_KEY, ConversationType.Chat)
        fragment.startActivity(intent)
    }
}
