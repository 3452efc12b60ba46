package data

import android.content.Context
import android.content.Intent
import app.device.error.CallRepository
import app.model2.CallLogModel
import app.model2.CallState
import app.model2.CallWithLogModel
import app.model2.JoinVideoCallModel
import app.model2.VideoCallModel
import app.storage.CallInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Most calls go straight to [callRepository]. Joining and leaving also stop the incoming-call
 * ringing (InboundVideoCallService listens for "action.stop.ringing"), but only on success.
 */
class CallInteractorImpl(
    override val callRepository: CallRepository,
) : CallInteractor {

    /** The id of the call the inbound service last rang for; the service clears it when it stops. */
    var lastKidId: String? = null

    override val inCallState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override suspend fun getVideoCall(callId: String): VideoCallModel? =
        (callRepository.getLocalVideoCall(callId) ?: callRepository.fetchVideoCall(callId).getOrNull()).also {
            Timber.i("getVideoCall $it")
        }

    override suspend fun joinVideoCall(
        context: Context,
        conversationId: String,
        callId: String,
    ): Result<JoinVideoCallModel> =
        callRepository.joinCall(callId).onSuccess { stopRinging(context) }

    override suspend fun startVideoCall(context: Context, conversationId: String): Result<JoinVideoCallModel> =
        callRepository.startCall(conversationId)

    override suspend fun getOngoingCallLog(): CallLogModel? = callRepository.getOngoingCallLog()

    override suspend fun getOngoingCallWithParticipant(): CallWithLogModel? =
        callRepository.getOngoingCallWithParticipant()

    override fun getOngoingCallWithParticipantFlow(): Flow<CallLogModel?> =
        inCallState.map { callRepository.getOngoingCallLog() }

    override suspend fun leaveVideoCall(callId: String, participantId: String): Result<Unit> =
        callRepository.leaveVideoCall(callId, participantId)

    override suspend fun updateCallStatus(callId: String, from: CallState, to: CallState) {
        // Only an ongoing log can be ended; any other change leaves the log as it is.
        if (from == CallState.ONGOING && to == CallState.ENDED) callRepository.endCallLog(callId)
    }

    private fun stopRinging(context: Context) {
        context.sendBroadcast(Intent("action.stop.ringing").setPackage(context.packageName))
    }
}
