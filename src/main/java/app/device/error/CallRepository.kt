package app.device.error

import app.model2.CallLogModel
import app.model2.CallWithLogModel
import app.model2.JoinVideoCallModel
import app.model2.VideoCallModel
import app.model2.VideoCallParticipantModel

/**
 * Video calls: the remote call API together with the local call store.
 */
interface CallRepository {
    suspend fun fetchVideoCall(callId: String): Result<VideoCallModel>

    suspend fun getLocalVideoCall(callId: String): VideoCallModel?

    suspend fun getVideoCallLog(callId: String): CallWithLogModel?

    suspend fun joinCall(callId: String): Result<JoinVideoCallModel>

    suspend fun updateParticipant(callId: String, userId: String?): Result<VideoCallParticipantModel>

    suspend fun getOngoingCallLog(): CallLogModel?

    suspend fun getOngoingCallWithParticipant(): CallWithLogModel?

    suspend fun startCall(callId: String): Result<JoinVideoCallModel>

    suspend fun getParticipants(callId: String): Result<List<VideoCallParticipantModel>>

    suspend fun getParticipant(callId: String, userId: String?): Result<VideoCallParticipantModel?>

    /** Leaves the call on the backend as the given participant. */
    suspend fun leaveVideoCall(callId: String, participantId: String): Result<Unit>

    /** Moves the call's local log from ongoing to ended. */
    suspend fun endCallLog(callId: String)
}
