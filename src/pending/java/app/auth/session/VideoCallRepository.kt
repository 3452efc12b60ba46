/*
 * Passes call actions straight to CallRepository. Fetched calls are logged. For join and leave,
 * the ringing is stopped on success. On failure, a CallException is passed through as is and any
 * other exception is replaced by UnknownCallError.
 */
package app.auth.session

import android.content.Context
import app.device.error.CallRepository
import app.error.CallException
import app.error.UnknownCallError
import app.logging.AppLogger
import app.model2.JoinVideoCallModel
import app.model2.VideoCallModel
import app.storage.CallInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import media.decoder.MediaIntents

class VideoCallRepository @Inject constructor(
    private val callRepository: CallRepository,
) : CallInteractor {

    private var lastCallId: String? = null
    private val inCallState = MutableStateFlow(false)

    override suspend fun startCall(
        conversationId: String,
        videoCall: String,
    ) = callRepository.startCall(conversationId, videoCall)

    override suspend fun rejectCall(callId: String) = callRepository.rejectCall(callId)

    override suspend fun hangUpCall(callId: String) = callRepository.hangUpCall(callId)

    /**
     * The fetched model is logged whole, through its string form, before being returned.
     */
    override suspend fun getVideoCall(callId: String): VideoCallModel = callRepository.getVideoCall(callId).also {
        AppLogger.logger.info("getVideoCall $it")
    }

    override suspend fun joinVideoCall(
        context: Context,
        callId: String,
        participantId: String,
    ): Result<JoinVideoCallModel> {
        // Only participantId is sent to the repository; context is used only to stop the ringing.
        val result = callRepository.joinVideoCall(participantId)
        result.onSuccess {
            MediaIntents.stopRinging(context)
        }.onFailure {
            // This return leaves joinVideoCall itself, not just the lambda, so the mapped failure
            // replaces the repository's.
            return Result.failure(((it as? CallException) ?: UnknownCallError))
        }

        // Reached only on success, and the repository result is returned unchanged.
        return result
    }

    override suspend fun updateCallState(
        callId: String,
        callState: String,
    ) = callRepository.updateCallState(callId, callState)

    override suspend fun leaveVideoCall(
        context: Context,
        callId: String,
    ) : Result<JoinVideoCallModel> {
        val result = callRepository.leaveVideoCall(callId)
        result.onSuccess {
            // A successful leave also stops the ringing, the same as a successful join.
            MediaIntents.stopRinging(context)
        }.onFailure {
            return Result.failure((it as? CallException) ?: UnknownCallError)
        }

        return result
    }

}
