package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Participant

class PromoteParticipantCoroutine(val viewModel: ConversationDetailsViewModel, val participant: Participant) {
    suspend fun run() {
        // Always passes true to setAdmin for this participant.
        viewModel.setAdmin(participant, true)
    }
}
