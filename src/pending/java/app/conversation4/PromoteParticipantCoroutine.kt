package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Participant

class PromoteParticipantCoroutine(val viewModel: ConversationDetailsViewModel, val participant: Participant) {
    suspend fun run() {
        // Always passes true to updateParticipantRole for this participant.
        viewModel.updateParticipantRole(participant, true)
    }
}
