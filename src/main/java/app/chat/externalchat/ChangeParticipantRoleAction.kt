/*
 * Flips one participant's role: an administrator becomes a contributor and anyone else becomes an
 * administrator. Only that single updated copy is sent to the conversation change interactor.
 */
package app.chat.externalchat

import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole

class ChangeParticipantRoleAction(
    private val viewModel: ExternalChatViewModel,
    private val conversationId: String,
    private val participant: Participant
) {

    suspend fun invoke(
    ) {

        // Toggles the participant between administrator and contributor
        val updatedParticipants = listOf(
            participant.copy(
                role = if (participant.isAdmin) ParticipantRole.Contributor else ParticipantRole.Administrator
            )
        )

        // The list holds just the one participant. The caller's Participant is not changed,
        // because copy builds a new instance with only the role replaced.
        viewModel.conversationChangeInteractor.updateParticipantRoles(
            conversationId = conversationId,
            participants = updatedParticipants
        )

    }

}
