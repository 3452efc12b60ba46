/*
 * Builds the unmute request for one conversation and sends it through the conversation repository,
 * turning a failed result into a thrown exception.
 */
package app.conversation2

import app.repository2.ConversationRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.rpc.ConversationsMuteStatus
import nz.co.dravonia.app.infrastructure.utils.ConversationAction
import nz.co.dravonia.app.infrastructure.utils.UnMute

// Sends a mute status of 0 for the conversation of an unmute action.
internal class MuteStatusesUpdate(
    private val presenter: ConversationListPresenter,
    private val action: ConversationAction,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = presenter.conversationRepository
        // The action must be an UnMute and the repository a ConversationRepositoryImpl; either
        // cast throws otherwise.
        val list = listOf((action as UnMute).conversation)
        val conversationRepository = repository as ConversationRepositoryImpl
        // A conversation with a null id throws NullPointerException through the !! operator.
        val statuses = list.map { conversation ->
            ConversationsMuteStatus(conversation.id!!, 0)
        }
        conversationRepository.muteConversations(statuses).getOrThrow()
    }
}
