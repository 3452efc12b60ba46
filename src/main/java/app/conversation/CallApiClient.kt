/*
 * Wraps the call endpoints of restAdapter as suspend functions that return Result instead of
 * throwing. Each method catches any Throwable. All of them except fetchVideoCall pass it through
 * processException, which turns an HttpException with a readable JSON error body into a
 * CeloHttpResponseException carrying the status code and leaves other errors as they are. The two
 * list methods collect every page through fetchTokenPages, handing it a callable built around this
 * client and the call id.
 */
package app.conversation

import app.connection.CallRemoteDataSource
import app.network.CeloApiService
import com.google.gson.Gson
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CallParticipantResponse
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.clean.data.model.response.JoinCallResponse
import nz.co.dravonia.app.clean.data.model.response.StartCallResponse
import nz.co.dravonia.app.clean.data.model.response.VideoCallResponse
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.infrastructure.models.request.TokenPagedResponse
import nz.co.dravonia.app.infrastructure.utils.fetchTokenPages
import retrofit2.HttpException

class CallApiClient(val restAdapter: CeloApiService) : CallRemoteDataSource {
    override suspend fun fetchCallParticipant(callId: String, userId: String?): Result<CallParticipantResponse?> {
        return try {
            val callParticipants: TokenPagedResponse<out List<CallParticipantResponse>> =
                restAdapter.getCallParticipants(callId, userId, 1)
            // orEmpty().first() throws NoSuchElementException when the data is null or empty; the
            // catch takes it, and since it is not an HttpException it comes back as a plain
            // failure.
            Result.success(callParticipants.data.orEmpty().first())
        } catch (exception: Throwable) {
            processException(exception)
        }
    }

    override suspend fun fetchParticipants(callId: String): Result<List<CallParticipantResponse>> {
        return try {
            // Anything fetchTokenPages throws is caught below and returned as a failed Result.
            val participantResponses: List<CallParticipantResponse> = fetchTokenPages(20, CallStatusUpdater(this, callId)::invoke)
            Result.success(participantResponses)
        } catch (exception: Throwable) {
            processException(exception)
        }
    }

    override suspend fun fetchCallsByStatus(callId: String, status: VideoCallStatus): Result<List<VideoCallResponse>> {
        return try {
            // Uses the same paging as fetchParticipants, except that the callable also carries the
            // requested status.
            val participantResponses: List<VideoCallResponse> = fetchTokenPages(20, VideoCallStatusUpdater(this, callId, status)::invoke)
            Result.success(participantResponses)
        } catch (exception: Throwable) {
            processException(exception)
        }
    }

    override suspend fun fetchVideoCall(callId: String): Result<VideoCallResponse> {
        return try {
            val callResponse: VideoCallResponse = restAdapter.getVideoCall(callId)
            Result.success(callResponse)
        } catch (exception: Throwable) {
            // Errors here skip processException, so an HTTP error reaches the caller as the raw
            // HttpException rather than a CeloHttpResponseException.
            Result.failure(exception)
        }
    }

    override suspend fun joinCall(callId: String): Result<JoinCallResponse> {
        return try {
            val joinResponse: JoinCallResponse = restAdapter.joinVideoCall(callId)
            Result.success(joinResponse)
        } catch (exception: Throwable) {
            processException(exception)
        }
    }

    override suspend fun updateParticipant(callId: String, status: String?): Result<CallParticipantResponse> {
        return try {
            // Sends the optional status through the leave endpoint and returns the participant
            // record it responds with.
            val updateResponse: CallParticipantResponse = restAdapter.leaveVideoCall(callId, status)
            Result.success(updateResponse)
        } catch (exception: Throwable) {
            processException(exception)
        }
    }

    override suspend fun startCall(forceCreate: String): Result<StartCallResponse> {
        return try {
            val startResponse: StartCallResponse = restAdapter.startVideoCall(forceCreate)
            Result.success(startResponse)
        } catch (exception: Throwable) {
            processException(exception)
        }
    }

    /**
     * Only HttpException gets special handling; the failure carries no value, so T only has to
     * match the caller's return type.
     */
    private fun <T : Any> processException(exception: Throwable): Result<T> = when (exception) {
        is HttpException -> {
            try {
                // Example: a 403 whose error body parses becomes CeloHttpResponseException(403,
                // parsed body); if there is no response or no error body, the original exception
                // is used instead.
                val processedException: Throwable = exception.response()
                    ?.errorBody()
                    ?.string()
                    ?.let { responseString ->
                        val response: CeloHttpErrorsResponse = Gson().fromJson(
                            responseString,
                            CeloHttpErrorsResponse::class.java
                        )
                        CeloHttpResponseException(exception.code(), response)
                    } ?: exception
                Result.failure(processedException)
            } catch (ex: Exception) {
                Result.failure(exception)
            }
        }

        else -> {
            Result.failure(exception)
        }
    }
}
