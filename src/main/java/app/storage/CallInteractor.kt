package app.storage

import android.content.Context
import app.device.error.CallRepository
import app.model2.CallLogModel
import app.model2.CallState
import app.model2.CallWithLogModel
import app.model2.JoinVideoCallModel
import app.model2.VideoCallModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the call screens and call services ask of video calls: start, join and leave them, read the
 * stored call and the ongoing call log, and share whether the call screen is showing.
 * The graph provides data.CallInteractorImpl for it.
 */
interface CallInteractor {
    val callRepository: CallRepository

    /** True while the video call screen is visible. */
    val inCallState: MutableStateFlow<Boolean>

    /** The stored call, else the call fetched from the backend; null when neither has it. */
    suspend fun getVideoCall(callId: String): VideoCallModel?

    suspend fun joinVideoCall(context: Context, conversationId: String, callId: String): Result<JoinVideoCallModel>

    suspend fun startVideoCall(context: Context, conversationId: String): Result<JoinVideoCallModel>

    suspend fun getOngoingCallLog(): CallLogModel?

    suspend fun getOngoingCallWithParticipant(): CallWithLogModel?

    /** The ongoing call log, read again each time [inCallState] changes. */
    fun getOngoingCallWithParticipantFlow(): Flow<CallLogModel?>

    suspend fun leaveVideoCall(callId: String, participantId: String): Result<Unit>

    /** Moves the call's log from [from] to [to] (the service passes ONGOING, ENDED once the session is left). */
    suspend fun updateCallStatus(callId: String, from: CallState, to: CallState)
}
