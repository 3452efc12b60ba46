package app.contacts4

import app.auth2.CreateConversation
import app.call.ui.SelectableParticipantItem
import app.call.ui.TeamItem
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/*
 * What the new-chat screen (InvitationFlowContent) does with a pick, on [ParticipantShareViewModel].
 * Conversations are found or created through the create-conversation interactor the graph binds
 * behind the view model's ContactSyncService (sync.ConversationCreator, as the contact screen's
 * app/contactdetails/CreateChatConversation.kt uses it).
 */

/**
 * The one-on-one conversation with [participant] (an existing one as it is, else a new one); media
 * captured for sharing ([captureFlowData]) is then uploaded into it. Null when there is none.
 */
suspend fun ParticipantShareViewModel.shareToParticipant(
    participant: SelectableParticipantItem,
    captureFlowData: NewMediaPatientData?,
): String? {
    val conversationId = (contactSyncService as CreateConversation).createOneOnOneConversation(participant.userId)
        ?: return null
    uploadCapturedMedia(conversationId, captureFlowData)
    return conversationId
}

/**
 * The user's conversation with [team] (an existing one as it is, else a new one, as the team
 * screen's view model makes it); captured media is then uploaded into it. Null when there is none.
 */
suspend fun ParticipantShareViewModel.shareToTeam(team: TeamItem, captureFlowData: NewMediaPatientData?): String? {
    val conversationId = (contactSyncService as CreateConversation)
        .createTeamChat(null, false, arrayOf<Pair<String, String?>>(team.id to team.teamName))
        ?: return null
    uploadCapturedMedia(conversationId, captureFlowData)
    return conversationId
}

/** Uploads the captured media and its patient details into [conversationId]; nothing when none. */
private suspend fun ParticipantShareViewModel.uploadCapturedMedia(conversationId: String, captureFlowData: NewMediaPatientData?) {
    val data = captureFlowData?.copy(conversationId = conversationId) ?: return
    messageListener.uploadAllMedia(false, data)
}
