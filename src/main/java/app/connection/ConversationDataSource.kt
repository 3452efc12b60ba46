/*
 * Declares the backend calls the conversation layer uses to create, fetch, update, close and
 * delete conversations, and to handle participants, pinned lists, read state, summaries and photo
 * uploads. Each call returns a Result, so callers read success or failure from the value rather
 * than catching an exception.
 */
package app.connection

import nz.co.dravonia.app.clean.data.model.response.UploadConversationPhotoResponse
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.UpdateParticipantRole
import nz.co.dravonia.app.infrastructure.models.request.ClearBadgeRequest
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.request.PatientDataRequest
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel
import nz.co.dravonia.app.infrastructure.models.response.ParticipantResponseModel
import nz.co.dravonia.app.infrastructure.models.rpc.ConversationsMuteStatus

/**
 * The conversation endpoints of the backend (implemented by
 * app.conversation.ConversationRemoteDataSource). Every call returns a Result instead of throwing.
 */
interface ConversationDataSource {
    /**
     * Participants come with their roles as UpdateParticipantRole values, unlike the bare user ids
     * that createConversation takes.
     */
    suspend fun addParticipants(conversationId: String, userIds: List<UpdateParticipantRole>): Result<ConversationResponseModel>

    suspend fun createConversation(conversationId: String, userIds: List<String>): Result<ConversationResponseModel>

    suspend fun fetchConversations(conversationIds: List<ClearBadgeRequest>): Result<List<ConversationResponseModel>>

    suspend fun saveConversation(conversation: Conversation): Result<ConversationResponseModel>

    suspend fun createGroupConversation(conversationId: String, userIds: List<String>): Result<ConversationResponseModel>

    suspend fun getConversation(conversationId: String): Result<ConversationResponseModel>

    suspend fun getParticipant(conversationId: String, userId: String): Result<ParticipantResponseModel>

    /**
     * The pinned conversations come wrapped in a PagedResponse rather than as a plain list.
     */
    suspend fun getPinnedConversations(): Result<PagedResponse<List<ConversationResponseModel>>>

    /**
     * This call and the closing, read and sync calls below give back only success or failure,
     * because their Result carries Unit.
     */
    suspend fun deleteConversation(conversationId: String): Result<Unit>

    suspend fun fetchConversation(conversationId: String): Result<ConversationResponseModel>

    suspend fun closeConversation(conversation: Conversation): Result<Unit>

    suspend fun markAsRead(conversationId: String): Result<Unit>

    suspend fun syncConversation(conversation: Conversation): Result<Unit>

    /**
     * The patient data and the title may each be passed as null.
     */
    suspend fun updateConversation(conversationId: String, request: PatientDataRequest?, title: String?): Result<ConversationResponseModel>

    suspend fun getConversationSummaries(conversationIds: List<ConversationsMuteStatus>): Result<List<ConversationResponseModel>>

    /**
     * Takes the path of the photo file, not its bytes. The response model says what the upload
     * returned.
     */
    suspend fun uploadConversationPhoto(conversationId: String, filePath: String): Result<UploadConversationPhotoResponse>
}
