package app.connection

import nz.co.dravonia.app.clean.data.model.response.CallParticipantResponse
import nz.co.dravonia.app.clean.data.model.response.JoinCallResponse
import nz.co.dravonia.app.clean.data.model.response.StartCallResponse
import nz.co.dravonia.app.clean.data.model.response.VideoCallResponse
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus

/**
 * The video call endpoints of the backend. Every call returns a Result instead of throwing.
 */
interface CallRemoteDataSource {
    /** The participant of the call with the given user key, or null when there is none. */
    suspend fun fetchCallParticipant(callId: String, userId: String?): Result<CallParticipantResponse?>

    suspend fun fetchParticipants(callId: String): Result<List<CallParticipantResponse>>

    suspend fun fetchCallsByStatus(callId: String, status: VideoCallStatus): Result<List<VideoCallResponse>>

    suspend fun fetchVideoCall(callId: String): Result<VideoCallResponse>

    suspend fun joinCall(callId: String): Result<JoinCallResponse>

    /** Marks the participant of the call as left. */
    suspend fun updateParticipant(callId: String, status: String?): Result<CallParticipantResponse>

    /** Starts a call in the conversation with the given id. */
    suspend fun startCall(forceCreate: String): Result<StartCallResponse>
}
