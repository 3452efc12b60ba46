/*
 * Runs one of four navigation actions for a conversation, picked by no: 0 opens the requester's
 * contact details, 1 the first team's details, 2 the conversation details, and any other value
 * starts ExternalChatDetailsActivity with the conversation id as an extra. Each action does
 * nothing when the id it needs is null.
 */
package app.conversation3

import android.content.Intent
import nz.co.dravonia.app.clean.presentation.conversation.details.ExternalChatDetailsActivity
import nz.co.dravonia.app.infrastructure.models.Conversation

class ConversationMenuAction(val owner: BaseConversationFragment, val conversation: Conversation, val no: Int): Function0<Unit> {
    fun aha() {
        when (no) {
            0 -> conversation.teamConversationRequester?.userId?.let { owner.presenter.openContactDetails(owner.requireContext(), it, false) }
            1 -> conversation.teamIds?.firstOrNull()?.let { owner.presenter.openTeamDetails(owner.requireContext(), it, false, true) }
            2 -> owner.openConversationDetails(conversation)
            else -> conversation.id?.let {
                owner.presenter
                val context = owner.requireActivity()
                val intent = Intent(context, ExternalChatDetailsActivity::class.java)
                intent.putExtra("extra.conversation.id", it)
                context.startActivity(intent)
            }
        }
    }

    override fun invoke() = aha()
}
