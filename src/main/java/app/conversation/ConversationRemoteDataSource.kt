/*
 * Maps conversation operations onto one injected CeloApiService, and wraps each remote call in
 * runCatching so that failures come back as a failed Result instead of being thrown. Most methods
 * forward a single call, sometimes after turning plain strings into request models such as UserId
 * or ConversationUpdateRequest. Two methods reshape HTTP failures. saveConversation turns them
 * into CustomHttpException through toErrorResult, and closeConversation parses the error body with
 * Gson into CeloHttpResponseException. syncConversation reuses saveConversation and so keeps that
 * mapping. uploadConversationPhoto builds a multipart body from a local file, and no state is kept
 * between calls.
 */
package app.conversation

import app.connection.ConversationDataSource
import app.network.CeloApiService
import com.google.gson.Gson
import java.io.File
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.clean.data.model.response.UploadConversationPhotoResponse
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.UpdateParticipantRole
import nz.co.dravonia.app.infrastructure.models.UserId
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt
import nz.co.dravonia.app.infrastructure.models.request.ClearBadgeRequest
import nz.co.dravonia.app.infrastructure.models.request.ConversationUpdateRequest
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.request.PatientDataRequest
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel
import nz.co.dravonia.app.infrastructure.models.response.ParticipantResponseModel
import nz.co.dravonia.app.infrastructure.models.rpc.ConversationsMuteStatus
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.runRequest
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

/**
 * The only state is the service, which is exposed as a public val; every method reads it and none
 * changes it.
 */
class ConversationRemoteDataSource(val restAdapter: CeloApiService) : ConversationDataSource {

    override suspend fun addParticipants(
        conversationId: String,
        userIds: List<UpdateParticipantRole>
    ): Result<ConversationResponseModel> = runCatching { restAdapter.updateParticipantRoles(conversationId, userIds) }

    override suspend fun createConversation(
        conversationId: String,
        userIds: List<String>
    ): Result<ConversationResponseModel> = runCatching {
        // Each raw string becomes a UserId. An empty list is sent as an empty list, because
        // nothing checks it here.
        val userIdList = userIds.map { UserId(it) }
        restAdapter.addConversationParticipants(conversationId, userIdList)
    }

    /**
     * The request list goes straight to clearUnread, and the list it returns is the result,
     * unfiltered.
     */
    override suspend fun fetchConversations(conversationIds: List<ClearBadgeRequest>): Result<List<ConversationResponseModel>> =
        runCatching { restAdapter.clearUnread(conversationIds) }

    override suspend fun saveConversation(conversation: Conversation): Result<ConversationResponseModel> = runCatching { restAdapter.createConversation(ConversationDomainMapperKt.toRequestModel(conversation)) }
        .recoverCatching { throwable ->
            when (throwable) {
                is HttpException -> throw when (val error = toErrorResult(throwable)) {
                    is HttpError -> CustomHttpException(error.code, error.message)
                    else -> throwable
                }
                else -> throw throwable
            }
        }

    override suspend fun createGroupConversation(
        conversationId: String,
        userIds: List<String>
    ): Result<ConversationResponseModel> = runCatching {
        // map the user ids to the request model
        val userIdList = userIds.map { UserId(it) }

        // remove the participants from the conversation
        restAdapter.removeConversationParticipants(conversationId, userIdList)
    }

    override suspend fun getConversation(conversationId: String): Result<ConversationResponseModel> = runCatching {
        restAdapter.getConversation(conversationId)
    }

    override suspend fun getParticipant(conversationId: String, userId: String): Result<ParticipantResponseModel> = runCatching {
        restAdapter.getConversationParticipant(conversationId, userId)
    }

    override suspend fun getPinnedConversations(): Result<PagedResponse<List<ConversationResponseModel>>> =
        runCatching { // only the pinned conversations, other paging options left at their defaults
            // This uses the same unchecked cast as searchConversations, without a suppression, and
            // it returns the whole paged response rather than only its data.
            restAdapter.searchConversations(0, 100, null, null, null, null, "pinnedOnly")
                as PagedResponse<List<ConversationResponseModel>>
        }

    /**
     * The conversations whose name, participants or patient data match [query]: the first page
     * of 100, the page size the pinned list asks for. Other filters are left out.
     */
    suspend fun searchConversations(query: String): Result<List<ConversationResponseModel>> =
        runCatching {
            // At run time the cast checks only the outer PagedResponse type. A wrong element type
            // surfaces later, when the list elements are used.
            @Suppress("UNCHECKED_CAST")
            (restAdapter.searchConversations(0, 100, null, query, null, null, null)
                as PagedResponse<List<ConversationResponseModel>>).data
        }

    override suspend fun deleteConversation(conversationId: String): Result<Unit> =
        runCatching { restAdapter.hideConversation(conversationId) }

    override suspend fun fetchConversation(conversationId: String): Result<ConversationResponseModel> = runCatching { restAdapter.leaveConversation(conversationId) }

    /**
     * For a null id, conversation.id!! throws NullPointerException inside runCatching, so the call
     * fails as a Result instead of crashing. mapCatching then drops the pin response to Unit.
     */
    override suspend fun closeConversation(conversation: Conversation): Result<Unit> = runCatching { restAdapter.pinConversation(conversation.id!!) }
        .mapCatching { }
        .recoverCatching { throwable ->
            if (throwable !is HttpException) throw throwable
            // fall back to the original error when the error body can't be read or parsed
            val mappedError = try {
                // An OkHttp response body can be read only once. A missing response or body throws
                // the original exception, which the catch below hands back unchanged.
                val errorBody = (throwable.response()?.errorBody()?.string())
                    ?: throw throwable
                // Malformed JSON makes Gson throw, and that also falls back to the original
                // exception through the catch.
                val errorResponse: CeloHttpErrorsResponse = Gson().fromJson(
                    errorBody, CeloHttpErrorsResponse::class.java
                )
                // The HTTP status is kept next to the parsed body, so a 409 response becomes
                // CeloHttpResponseException(409, parsed body).
                CeloHttpResponseException(
                    throwable.code(),
                    errorResponse
                )
            } catch (e: Exception) {
                throwable
            }
            // Every path here throws, so an HttpException never recovers to success. It only ends
            // up as either the mapped failure or the original one.
            throw mappedError
        }

    /**
     * deleteConversationPhoto is called for the id, and its response is reduced to the Unit
     * result.
     */
    override suspend fun markAsRead(conversationId: String): Result<Unit> =
        runCatching { restAdapter.deleteConversationPhoto(conversationId) }

    /**
     * Syncs the conversation with the API through the shared request helper.
     * Any failure is returned as a failed [Result].
     */
    override suspend fun syncConversation(conversation: Conversation): Result<Unit> =
        runCatching {
            runRequest {
                // getOrThrow rethrows the failure that saveConversation has already mapped, such
                // as a CustomHttpException, so runRequest and the outer runCatching see that
                // mapped exception.
                saveConversation(conversation).getOrThrow()
            }
        }.mapCatching { }

    override suspend fun updateConversation(
        conversationId: String,
        request: PatientDataRequest?,
        title: String?
    ): Result<ConversationResponseModel> =
        runCatching {
            // Either field may be null. Both go into the request as given, with no check here that
            // at least one is set.
            val conversationUpdateRequestModel = ConversationUpdateRequest(request, title)
            restAdapter.updateConversation(conversationId, conversationUpdateRequestModel)
        }

    /**
     * The mute statuses are passed to muteConversations, and its returned list becomes the result.
     */
    override suspend fun getConversationSummaries(conversationIds: List<ConversationsMuteStatus>): Result<List<ConversationResponseModel>> =
        runCatching { restAdapter.muteConversations(conversationIds) }

    override suspend fun uploadConversationPhoto(
        conversationId: String,
        filePath: String
    ): Result<UploadConversationPhotoResponse> {
        // The builder is set up outside runCatching, but the fixed media types here do not depend
        // on any input.
        val builder = MultipartBody.Builder()
            .setType("multipart/form-data".toMediaType())

        val file = File(filePath)
        // The part is named mediaFile and takes the file's own name, so /tmp/photo.png is sent as
        // photo.png labelled image/jpeg. asRequestBody reads the file only when the body is
        // written, so a missing file fails during the upload call inside runCatching.
        builder.addFormDataPart("mediaFile", file.name, file.asRequestBody("image/jpeg".toMediaType()))

        return runCatching {
            val body = builder.build()
            restAdapter.uploadConversationPhoto(
                conversationId,
                body,
            )
        }
    }
}
