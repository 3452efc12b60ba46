package app.storage

import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * Changes to an existing conversation (participants, roles, name, patient data). Each change is
 * applied locally and sent to the server; a change that cannot be sent is queued to be synced
 * later.
 */
interface ConversationChangeInteractor {
    /** Adds [addedParticipants] and removes [removedParticipants]; either list may be empty. */
    suspend fun updateParticipants(
        conversationId: String,
        addedParticipants: List<Participant>,
        removedParticipants: List<Participant>
    )

    /** Sends the roles the given participants now hold. */
    suspend fun updateParticipantRoles(conversationId: String, participants: List<Participant>): Result<Any?>

    suspend fun renameConversation(conversationId: String, name: String): Result<Any?>

    suspend fun updatePatientData(conversationId: String, data: PatientData, allowSyncLater: Boolean): Result<Any?>
}
