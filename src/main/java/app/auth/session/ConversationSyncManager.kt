/*
 * Sends conversation edits (name, participants, participant roles, patient data) through the
 * conversation repositories. When a remote write fails, applyUpdate records the change with the
 * change repository and enqueues the change scheduler, so the change is kept for a later attempt.
 * Each path makes the direct call first and falls back only on failure. Role updates have no
 * fallback. A patient data failure is recorded only when the caller allows it and the error is not
 * an HTTP error.
 */
package app.auth.session

import android.content.Context
import app.activityfeed.sync.ConversationChangeType
import app.conversation6.ConversationChangeRepository
import app.repository2.ConversationRepository
import app.ui.dialog.ConversationChangeScheduler
import app.storage.ConversationChangeInteractor
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException
import retrofit2.HttpException

class ConversationSyncManager(
    val context: Context,
    val conversationRepository: ConversationRepository,
    val conversationChangeRepo: ConversationChangeRepository
) : ConversationChangeInteractor {

    // --- Conversation name sync ---

    suspend fun applyUpdate(conversationId: String, changeType: ConversationChangeType, participantIds: List<String>) {
        // The change is recorded before the scheduler is enqueued. Reversing these steps could
        // start scheduled work before the change exists.
        conversationChangeRepo.processParticipantChange(conversationId, changeType, participantIds)
        ConversationChangeScheduler.enqueue(context)
    }

    /**
     * The name is sent with null patient data. apply returns the receiver, so the caller gets the
     * original Result unchanged. Any failure records an UPDATE_NAME change with an empty id list.
     */
    override suspend fun renameConversation(conversationId: String, name: String): Result<Any?> =
        conversationRepository.updateNameAndPatientData(conversationId, null, name)
            .apply { if (exceptionOrNull() != null) applyUpdate(conversationId, ConversationChangeType.UPDATE_NAME, emptyList()) }

    // --- Participants sync ---

    override suspend fun updateParticipants(
        conversationId: String,
        addedParticipants: List<Participant>,
        removedParticipants: List<Participant>
    ) {
        // The local update runs first and its result is not checked. The remote calls below run
        // whether it succeeds or not.
        conversationRepository.updateParticipants(conversationId, addedParticipants, removedParticipants)
        val addedIds   = addedParticipants.map { it.userId }
        val removedIds = removedParticipants.map { it.userId }
        // An empty list skips the remote call entirely. The add and remove paths are independent,
        // so a failed add still lets the removal run, and each failure queues its own change type
        // with its own ids.
        if (addedIds.isNotEmpty() && conversationChangeRepo.addParticipantsRemote(conversationId, addedIds).exceptionOrNull() != null)
            applyUpdate(conversationId, ConversationChangeType.ADD_PARTICIPANT, addedIds)
        if (removedIds.isNotEmpty() && conversationChangeRepo.removeParticipantsRemote(conversationId, removedIds).exceptionOrNull() != null)
            applyUpdate(conversationId, ConversationChangeType.REMOVE_PARTICIPANT, removedIds)
    }

    /**
     * This call has no fallback, so a failure is only reported through the returned Result.
     */
    override suspend fun updateParticipantRoles(conversationId: String, participants: List<Participant>): Result<Any?> =
        conversationRepository.updateParticipantRoles(conversationId, participants)

    // --- Patient data sync ---

    override suspend fun updatePatientData(conversationId: String, data: PatientData, allowSyncLater: Boolean): Result<Any?> =
        conversationRepository.updateNameAndPatientData(conversationId, data, null).also { result ->
            val e = result.exceptionOrNull()
            // Example: with allowSyncLater true, an error that is not an HttpException or
            // CustomHttpException is queued as UPDATE_PATIENT_DATA. An HttpException is not
            // queued. In every case the caller gets the original result.
            if (e != null && allowSyncLater
                && e !is HttpException
                && e !is CustomHttpException) {
                applyUpdate(conversationId, ConversationChangeType.UPDATE_PATIENT_DATA, emptyList())
            }
        }
}
