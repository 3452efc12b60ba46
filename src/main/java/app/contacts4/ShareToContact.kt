package app.contacts4

import app.auth2.CreateConversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * The conversation between [team] and the contact [participant] (the team's conversation with that
 * person: an existing one as it is, else a new one, through the create-conversation interactor's
 * getOrCreateConversation); media captured for sharing ([captureFlowData]) is then uploaded into it.
 * Returns the conversation's id, or null when there is none.
 */
suspend fun ParticipantShareViewModel.shareToContact(
    team: TeamCreatorUIModel,
    participant: Participant,
    captureFlowData: NewMediaPatientData?,
): String? {
    val conversationId = (contactSyncService as CreateConversation)
        .getOrCreateConversation(team.id to team.teamName, participant.toContact())
        ?: return null
    val data = captureFlowData?.copy(conversationId = conversationId) ?: return conversationId
    messageListener.uploadAllMedia(false, data)
    return conversationId
}
