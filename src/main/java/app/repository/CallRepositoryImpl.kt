/*
 * Implements CallRepository over a remote call source and a local store of calls and call logs.
 * Remote calls return a Result, and on success the response is turned into model classes. Joining
 * or starting a call also records an ONGOING call log (incoming or outgoing) stamped with the
 * current time, then clears the stored video call logs for the returned call. Most remote failures
 * pass through unwrapFailure before they are returned. Local reads return null when nothing is
 * stored, and endCallLog moves a call's log from ONGOING to ENDED.
 */
package app.repository

import app.common.unwrapFailure
import app.connection.CallLocalDataSource
import app.connection.CallRemoteDataSource
import app.connection.SocketConnectionDataSource
import app.data.CallLogEntity
import app.data.VideoCallEntity
import app.device.error.CallRepository
import app.entity.VideoCallEntityMapper
import app.mapper.CallModelMapper
import app.model2.CallDirection
import app.model2.CallLogModel
import app.model2.CallState
import app.model2.CallWithLogModel
import app.model2.JoinVideoCallModel
import app.model2.VideoCallModel
import app.model2.VideoCallParticipantModel
import app.response.CallResponseMapper
import app.util4.toVideoCallEntity
import app.util4.toVideoCallModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import nz.co.dravonia.app.infrastructure.utils.toLocalDateTime
import org.threeten.bp.LocalDateTime

/**
 * Takes two CallModelMapper instances with separate jobs: participantMapper converts remote
 * participants, and callLogMapper converts stored call logs.
 */
class CallRepositoryImpl(
    private val callRemoteDataSource: CallRemoteDataSource,
    val callLocalDataSource: CallLocalDataSource,
    private val signalRDataSource: SocketConnectionDataSource,
    private val startCallMapper: CallResponseMapper,
    private val startVideoCallMapper: VideoCallEntityMapper,
    private val joinCallMapper: CallResponseMapper,
    private val joinVideoCallMapper: VideoCallEntityMapper,
    private val participantMapper: CallModelMapper,
    val callLogMapper: CallModelMapper,
    private val defaultScope: CoroutineScope,
) : CallRepository {
    /**
     * Starts as null and is never set in this class.
     */
    private var scope: Job? = null

    /**
     * Uses Result.map rather than fold, so a remote failure is returned as-is without
     * unwrapFailure. Local clean-up runs only on success.
     */
    override suspend fun fetchVideoCall(callId: String): Result<VideoCallModel> {
        return callRemoteDataSource.fetchVideoCall(callId).map { videoCall ->
            val localIds = listOf(videoCall.toVideoCallEntity())
            callLocalDataSource.deleteVideoCallLogs(localIds)
            // The second-to-last argument is createdOn plus maxCallLength seconds; for example,
            // created at 10:00:00 with maxCallLength 600 gives 10:10:00. The last argument
            // converts maxRingLength from seconds to milliseconds, so 30 becomes 30000.
            VideoCallModel(
                videoCall.id,
                videoCall.conversationId,
                videoCall.createdBy,
                videoCall.createdOn.toLocalDateTime(),
                videoCall.startedOn?.toLocalDateTime(),
                videoCall.endedOn?.toLocalDateTime(),
                videoCall.maxCallLength,
                videoCall.maxRingLength,
                videoCall.status,
                videoCall.createdOn.toLocalDateTime()
                    .plusSeconds(videoCall.maxCallLength.toLong()),
                videoCall.maxRingLength * 1000L
            )
        }
    }

    /**
     * Reads only the local store; returns null when no video call is stored for callId.
     */
    override suspend fun getLocalVideoCall(callId: String): VideoCallModel? {
        val videoCall = callLocalDataSource.getVideoCall(callId)
        return videoCall?.toVideoCallModel()
    }

    /**
     * Returns null when no stored call exists. The call may still come back with a null log,
     * because the log is mapped only when present.
     */
    override suspend fun getVideoCallLog(callId: String): CallWithLogModel? {
        val callLogWithCallLogModel = callLocalDataSource.getVideoCallWithLog(callId)
        return callLogWithCallLogModel?.let {
            CallWithLogModel(
                it.videoCallEntity.toVideoCallModel(),
                it.videoCallLog?.let { callLog -> callLogMapper.toCallLogModel(callLog) }
            )
        }
    }

    /**
     * The log is keyed by the callId argument, not the id in the response, and is marked INCOMING.
     * Logging, entity building and the delete all run only on success, before the model is
     * returned.
     */
    override suspend fun joinCall(callId: String): Result<JoinVideoCallModel> {
        // A fold is used so that failures can be rewrapped through unwrapFailure instead of passed
        // through unchanged.
        return callRemoteDataSource.joinCall(callId).fold(
            onSuccess = {
                callLocalDataSource.addCallLog(
                    CallLogEntity(
                        callId,
                        CallDirection.INCOMING,
                        CallState.ONGOING,
                        LocalDateTime.now()
                    )
                )
                val videoEntity = VideoCallEntity(
                    it.call.id,
                    it.call.conversationId,
                    it.call.createdBy,
                    it.call.createdOn.toLocalDateTime(),
                    it.call.startedOn?.toLocalDateTime(),
                    it.call.endedOn?.toLocalDateTime(),
                    it.call.maxCallLength,
                    it.call.maxRingLength,
                    it.call.status
                )
                callLocalDataSource.deleteVideoCallLogs(listOf(videoEntity))
                Result.success(
                    JoinVideoCallModel(
                        it.call.id,
                        it.call.conversationId,
                        it.call.createdBy,
                        it.call.createdOn.toLocalDateTime(),
                        it.call.startedOn?.toLocalDateTime(),
                        it.call.endedOn?.toLocalDateTime(),
                        it.call.maxCallLength,
                        it.call.maxRingLength,
                        it.call.status,
                        it.token,
                        it.sessionName,
                        it.call.createdOn.toLocalDateTime()
                            .plusSeconds(it.call.maxCallLength.toLong()),
                        it.call.maxRingLength * 1000L,
                        VideoCallParticipantModel(
                            it.participant.id,
                            it.participant.userId,
                            it.participant.userKey
                        )
                    )
                )
            },
            onFailure = { Result.failure(unwrapFailure(it)) }
        )
    }

    /**
     * Sends the update remotely and maps the returned participant; nothing is written locally.
     */
    override suspend fun updateParticipant(
        callId: String,
        userId: String?
    ): Result<VideoCallParticipantModel> {
        return callRemoteDataSource.updateParticipant(callId, userId).fold(
            onSuccess = { participant ->
                Result.success(participantMapper.toParticipantModel(participant))
            },
            onFailure = { Result.failure(unwrapFailure(it)) }
        )
    }

    /**
     * Only the local store is consulted; the ongoing log is mapped through callLogMapper, or null
     * is returned if there is none.
     */
    override suspend fun getOngoingCallLog(): CallLogModel? {
        val callLog = callLocalDataSource.getOngoingCallLog()
        return callLog?.let { callLogMapper.toCallLogModel(it) }
    }

    /**
     * Returns null when no ongoing call is stored. Otherwise it pairs the call model with its log,
     * which can itself be null.
     */
    override suspend fun getOngoingCallWithParticipant(): CallWithLogModel? {
        val callWithLog = callLocalDataSource.getOngoingCallWithParticipant()
        return if (callWithLog != null) {
            val videoCallModel = callWithLog.videoCallEntity.toVideoCallModel()
            val callLogModel = callWithLog.videoCallLog?.let { callLogMapper.toCallLogModel(it) }
            CallWithLogModel(videoCallModel, callLogModel)
        } else {
            null
        }
    }

    /**
     * Mirrors joinCall, but the log uses the id from the response rather than the argument and is
     * marked OUTGOING. The expiry and ring-length values are derived the same way: createdOn plus
     * maxCallLength seconds, and maxRingLength times 1000.
     */
    override suspend fun startCall(callId: String): Result<JoinVideoCallModel> {
        return callRemoteDataSource.startCall(callId).fold(
            onSuccess = {
                callLocalDataSource.addCallLog(
                    CallLogEntity(
                        it.call.id,
                        CallDirection.OUTGOING,
                        CallState.ONGOING,
                        LocalDateTime.now()
                    )
                )
                val videoEntity = VideoCallEntity(
                    it.call.id,
                    it.call.conversationId,
                    it.call.createdBy,
                    it.call.createdOn.toLocalDateTime(),
                    it.call.startedOn?.toLocalDateTime(),
                    it.call.endedOn?.toLocalDateTime(),
                    it.call.maxCallLength,
                    it.call.maxRingLength,
                    it.call.status
                )
                callLocalDataSource.deleteVideoCallLogs(listOf(videoEntity))
                Result.success(
                    JoinVideoCallModel(
                        it.call.id,
                        it.call.conversationId,
                        it.call.createdBy,
                        it.call.createdOn.toLocalDateTime(),
                        it.call.startedOn?.toLocalDateTime(),
                        it.call.endedOn?.toLocalDateTime(),
                        it.call.maxCallLength,
                        it.call.maxRingLength,
                        it.call.status,
                        it.token,
                        it.sessionName,
                        it.call.createdOn.toLocalDateTime()
                            .plusSeconds(it.call.maxCallLength.toLong()),
                        it.call.maxRingLength * 1000L,
                        VideoCallParticipantModel(
                            it.participant.id,
                            it.participant.userId,
                            it.participant.userKey
                        )
                    )
                )
            },
            onFailure = { Result.failure(unwrapFailure(it)) }
        )
    }

    /**
     * Each remote participant is mapped in order. An empty remote list gives a successful empty
     * list, and a failure is rewrapped through unwrapFailure.
     */
    override suspend fun getParticipants(callId: String): Result<List<VideoCallParticipantModel>> {
        return callRemoteDataSource.fetchParticipants(callId).fold(
            onSuccess = { participants ->
                Result.success(
                    participants.map {
                        participantMapper.toParticipantModel(it)
                    }
                )
            },
            onFailure = { Result.failure(unwrapFailure(it)) }
        )
    }

    /**
     * A successful lookup that finds no participant returns success(null) rather than a failure,
     * so callers must handle both cases.
     */
    override suspend fun getParticipant(
        callId: String,
        userId: String?
    ): Result<VideoCallParticipantModel?> {
        // userId is passed through unchanged, including when it is null.
        return callRemoteDataSource.fetchCallParticipant(callId, userId).fold(
            onSuccess = { participant ->
                Result.success(participant?.let { participantMapper.toParticipantModel(it) })
            },
            onFailure = { Result.failure(unwrapFailure(it)) }
        )
    }

    /** The leave is sent as the participant; the response is not kept. */
    override suspend fun leaveVideoCall(callId: String, participantId: String): Result<Unit> =
        callRemoteDataSource.updateParticipant(callId, participantId).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(unwrapFailure(it)) }
        )

    /**
     * Gives the local store the expected current state ONGOING and the new state ENDED. The result
     * is not checked, and nothing is sent remotely.
     */
    override suspend fun endCallLog(callId: String) {
        callLocalDataSource.updateCallState(callId, CallState.ONGOING, CallState.ENDED)
    }
}
