package app.connection

import app.data.CallLogEntity
import app.data.CallWithLogEntity
import app.data.VideoCallEntity
import app.model2.CallState

/**
 * Local store of video calls and their logs, as the call repository reads and writes it.
 */
interface CallLocalDataSource : VideoCallDataSource {
    suspend fun addCallLog(callLogEntity: CallLogEntity)

    suspend fun getVideoCall(callId: String): VideoCallEntity?

    /** The call with its log; the log is null when the call has none. */
    suspend fun getVideoCallWithLog(callId: String): CallWithLogEntity?

    suspend fun getOngoingCallLog(): CallLogEntity?

    suspend fun getOngoingCallWithParticipant(): CallWithLogEntity?

    /** Moves the call's log from [oldState] to [newState]; a log in another state is left as it is. */
    suspend fun updateCallState(callId: String, oldState: CallState, newState: CallState)
}
