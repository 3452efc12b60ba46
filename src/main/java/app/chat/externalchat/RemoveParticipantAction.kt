/*
 * Removes one participant from a conversation by sending it as the only entry of the removed list,
 * with an empty added list, through the same updateParticipants call that adding uses.
 */
package app.chat.externalchat

import nz.co.dravonia.app.infrastructure.models.Participant

class RemoveParticipantAction(

    private val viewModel: ExternalChatViewModel,
    private val conversationId: String,
    private val participant: Participant

) {

    suspend fun invoke(
    ) {

        val currentParticipantList = listOf(participant)

        viewModel.conversationChangeInteractor.updateParticipants(
            conversationId = conversationId,
            addedParticipants = listOf(),
            removedParticipants = currentParticipantList
        )

    }

}
