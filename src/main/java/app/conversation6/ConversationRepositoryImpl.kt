/*
 * Keeps a local queue of conversation change requests and later replays them against the remote
 * datasource. processParticipantChange writes ConversationChangeEntity rows with retryCount 0 and
 * the current UTC time. processPendingChanges reads each queued change with its conversation and
 * sends it to the matching remote helper by requestType. Each change is then cleared on success,
 * cleared and reported after too many retries, or stored again with a higher retryCount.
 * createAndFetchConversation sends one pending create request straight away, and the local
 * datasource is the state shared by the enqueue and replay paths.
 */
package app.conversation6

import app.connection.ConversationDataSource
import app.connection.ConversationLocalDataSource
import app.data.ConversationEntity
import app.activityfeed.sync.ConversationChangeEntity
import app.activityfeed.sync.ConversationChangeType
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.domain.toRequestModel
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel
import app.util3.JsonConfig
import crash.CrashReporter
import logging.AppLogger

class ConversationRepositoryImpl(
    private val localDatasource: ConversationLocalDataSource,
    private val remoteDatasource: ConversationDataSource,
    private val crashReport: CrashReporter
) : ConversationChangeRepository {
    // Participant changes are merged with the pending request of the same type
    override suspend fun processParticipantChange(
        conversationId: String,
        requestType: ConversationChangeType,
        participants: List<String>
    ) {
        // The two participant branches join the stored IDs with the new ones. For example, stored
        // [a, b] plus [b, c] gives [a, b, c], because adding a List to a Set drops duplicates and
        // keeps the order of first appearance.
        when (requestType) {
            ConversationChangeType.ADD_PARTICIPANT -> {
                val change = localDatasource.getChanges(conversationId, ConversationChangeType.ADD_PARTICIPANT)
                // A missing change or null participantIDs gives an empty set, so the first request
                // for a conversation starts from only the participants passed in.
                val existingChanges = change?.participantIDs?.toSet().orEmpty()
                val updatedAddChanges = existingChanges + participants

                AppLogger.debug("add updatedAddChanges = $updatedAddChanges")

                // An empty merged set skips the write, so a call with no participants and no
                // stored add request queues nothing.
                if (updatedAddChanges.isNotEmpty()) {
                    localDatasource.insertConversationChange(
                        ConversationChangeEntity(
                            conversationId = conversationId,
                            requestType = ConversationChangeType.ADD_PARTICIPANT,
                            requestTime = getCurrentUtcDate(),
                            retryCount = 0,
                            participantIDs = updatedAddChanges.toList()
                        )
                    )
                }
            }

            ConversationChangeType.REMOVE_PARTICIPANT -> {
                val change = localDatasource.getChanges(conversationId, ConversationChangeType.REMOVE_PARTICIPANT)
                val existingChanges = change?.participantIDs?.toSet().orEmpty()
                val updatedRemoveChanges = existingChanges + participants

                AppLogger.debug("remove updatedRemoveChanges = $updatedRemoveChanges")

                // This branch writes even when the merged set is empty.
                localDatasource.insertConversationChange(
                    ConversationChangeEntity(
                        conversationId = conversationId,
                        requestType = ConversationChangeType.REMOVE_PARTICIPANT,
                        requestTime = getCurrentUtcDate(),
                        retryCount = 0,
                        participantIDs = updatedRemoveChanges.toList()
                    )
                )
            }

            else -> {
                // Other request types carry no participants, so each call writes an entity with an
                // empty list.
                localDatasource.insertConversationChange(
                    ConversationChangeEntity(
                        conversationId = conversationId,
                        requestType = requestType,
                        requestTime = getCurrentUtcDate(),
                        retryCount = 0,
                        participantIDs = emptyList()
                    )
                )
            }
        }
    }

    override suspend fun addParticipantsRemote(
        conversationId: String,
        participants: List<String>
    ) =
        remoteDatasource.createConversation(conversationId, participants)

    //Save a new conversation to the remote datasource
    suspend fun saveNewConversation(conversation: ConversationEntity) =
        createConversationRemote(conversation)

    /**
     * The entity is converted to its domain model before sending, and the remote Result is
     * returned unchanged; saveNewConversation delegates here.
     */
    suspend fun createConversationRemote(conversation: ConversationEntity): Result<ConversationResponseModel> {
        AppLogger.debug("conversationId:${conversation.conversationId}")
        return remoteDatasource.saveConversation(
            conversation.toDomainModel()
        )
    }
    
    suspend fun deleteConversation(conversation: ConversationEntity) =
        remoteDatasource.deleteConversation(conversation.conversationId)


    suspend fun archiveConversation(conversation: ConversationEntity) =
        remoteDatasource.fetchConversation(conversation.conversationId)


    override suspend fun removeParticipantsRemote(
        conversationId: String,
        participants: List<String>
    ) =
        remoteDatasource.createGroupConversation(conversationId, participants)

    //Processes all pending change requests that need to be executed
    override suspend fun processPendingChanges() {
        // Each element pairs a change with its conversation entity, which the create, update,
        // leave and hide branches pass on.
        val pendingChanges = localDatasource.getConversationChangesWithEntities()

        pendingChanges.map { changeWithConversation ->
            val change = changeWithConversation.change
            val conversation = changeWithConversation.conversation
            val participants = change.participantIDs
            val conversationId = change.conversationId

            // The when is used as an expression with no else, so the compiler requires it to cover
            // every request type; a new type needs a branch here before this compiles.
            val result = when (change.requestType) {
                ConversationChangeType.CREATE_CONVERSATION -> {
                    saveNewConversation(conversation)
                }

                ConversationChangeType.ADD_PARTICIPANT -> {
                    addParticipantsRemote(conversationId, participants)
                }

                ConversationChangeType.REMOVE_PARTICIPANT -> {
                    removeParticipantsRemote(conversationId, participants)
                }

                // UPDATE_NAME and UPDATE_PATIENT_DATA share one remote call, which sends both the
                // patient data and the lastMessage field.
                ConversationChangeType.UPDATE_NAME,
                ConversationChangeType.UPDATE_PATIENT_DATA -> {
                    updatePatientData(conversation)
                }

                ConversationChangeType.LEAVE_CONVERSATION -> {
                    archiveConversation(conversation)
                }

                ConversationChangeType.HIDE_CONVERSATION -> {
                    deleteConversation(conversation)
                }
            }

            // Trace: a change stored with retryCount 0 that keeps failing is saved back as 1, 2, 3
            // and then 4. It is reported and dropped only when a failure happens while the count
            // is already 4, so a request gets five attempts in all.
            if (result.isSuccess) {
                localDatasource.clearChanges(change)
            } else if (change.retryCount > 3) {
                // Give up on the request once it has been retried too often
                AppLogger.warn(
                    "W/Conversation: Conversation change request ${change.requestType} for conversation " +
                        "${change.conversationId} failed 3 times"
                )
                // The exception is built only to hand to the crash reporter and is never thrown,
                // so the loop goes on to the next change.
                val exception = IllegalStateException(
                    "Conversation: Conversation change request ${change.requestType} for conversation " +
                        "${change.conversationId} failed 3 times"
                )
                crashReport.recordException(exception)
                // Clearing after reporting stops the same failing request from being replayed on
                // every later pass.
                localDatasource.clearChanges(change)
            } else {
                // Keep the request for a later attempt
                localDatasource.updateConversationChange(change.copy(retryCount = change.retryCount + 1))
            }
        }
    }

    //Sends a pending create request to the remote datasource and clears it locally on success
    suspend fun createAndFetchConversation(userId: String, conversationId: String): Result<Conversation?> {
        // With no pending create request there is nothing to send, and the method returns success
        // with null rather than a failure.
        val change =
            localDatasource.getChanges(conversationId, ConversationChangeType.CREATE_CONVERSATION)
                ?: return Result.success(null)

        // The stored conversation must exist and pass isCurrentUserStillActive. If either check
        // fails, the method returns a failure and leaves the pending change in place.
        val conversation = localDatasource.findById(conversationId)
            ?.toDomainModel()
            ?.takeIf { it.isCurrentUserStillActive() }
            ?: return Result.failure(IllegalArgumentException("Conversation doesn't exist or user has left"))

        // The response is mapped to a Conversation for userId. clearChanges runs only on success,
        // so a failed send keeps the change for processPendingChanges to retry.
        return remoteDatasource.saveConversation(conversation)
            .map { it.toDomainModel(userId) }
            .onSuccess { localDatasource.clearChanges(change) }
    }

    suspend fun updatePatientData(conversation: ConversationEntity): Result<*> {
        // The value in lastMessageId is read as PatientData JSON. A null or empty value, or a
        // parse that returns null, sends a null patient data request.
        val owner = conversation.lastMessageId
        val patientDataRequest =
            if (!owner.isNullOrEmpty()) {
                JsonConfig.fromJson(
                    PatientData::class.java,
                    owner
                )?.toRequestModel()
            } else null

        // The conversation ID, the optional patient data request and conversation.lastMessage are
        // sent together, and the remote Result is returned as is.
        return remoteDatasource.updateConversation(
            conversation.conversationId,
            patientDataRequest,
            conversation.lastMessage
        )
    }
}
