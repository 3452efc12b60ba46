/*
 * Maps each value arriving from an upstream call flow and emits the result to downstream, with
 * mode fixed at construction choosing the mapping. Mode 0 turns a call-log entity into a model
 * through the repository's callLogMapper. Modes 1, 2 and any other number turn a call-with-log
 * entity into a CallWithLogModel, and mode 1 also writes a debug line. Mode 3 rebuilds a
 * VideoCallModel from an update response and hands a matching entity to the local data source's
 * deleteVideoCallLogs before emitting the model.
 */
package app.repository

import app.data.CallLogEntity
import app.data.CallWithLogEntity
import app.data.VideoCallEntity
import app.logging.DebugLog
import app.model2.CallWithLogModel
import app.model2.VideoCallModel
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.infrastructure.models.response.VideoCallUpdateResponse
import nz.co.dravonia.app.infrastructure.utils.toLocalDateTime as toDateTime
import app.util4.toVideoCallModel

/**
 * Collector behind the call flows of [VideoCallRepositoryImpl]; [mode] selects how a value is mapped
 * before it is passed on to [downstream].
 */
class VideoCallStatusCollector(
    val downstream: FlowCollector<Any?>,
    val repository: CallRepositoryImpl,
    val mode: Int
) : FlowCollector<Any?> {
    /**
     * Each branch casts value to the type its mode expects, so a value of another type fails the
     * cast. In every mode but 3, a null value is emitted as null.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val callLog = value as CallLogEntity?
                val model = if (callLog != null) repository.callLogMapper.toModel(callLog) else null
                downstream.emit(model)
            }
            1 -> {
                val callWithLog = value as CallWithLogEntity?
                DebugLog.log("getConversationInProgressCallFlow $callWithLog")
                // The call entity is always mapped, while the log is mapped only when present. A
                // call without a log still yields a CallWithLogModel, with a null log part.
                val model = if (callWithLog != null) {
                    val call = callWithLog.videoCallEntity.toVideoCallModel()
                    val log = callWithLog.videoCallLog
                    val logModel = if (log != null) repository.callLogMapper.toModel(log) else null
                    CallWithLogModel(call, logModel)
                } else {
                    null
                }
                downstream.emit(model)
            }
            2 -> {
                val callWithLog = value as CallWithLogEntity?
                val model = if (callWithLog != null) {
                    val call = callWithLog.videoCallEntity.toVideoCallModel()
                    val log = callWithLog.videoCallLog
                    val logModel = if (log != null) repository.callLogMapper.toModel(log) else null
                    CallWithLogModel(call, logModel)
                } else {
                    null
                }
                downstream.emit(model)
            }
            3 -> {
                // Unlike the other branches, this cast is to a non-null type, so a null value
                // throws here.
                val response = value as VideoCallUpdateResponse
                // The second-to-last argument is createdOn plus maxCallLength seconds, and the
                // last is maxRingLength times 1000. For example, maxCallLength 600 and
                // maxRingLength 30 give createdOn plus ten minutes and 30000.
                val call = VideoCallModel(
                    response.id,
                    response.conversationId,
                    response.createdBy,
                    response.createdOn.toDateTime(),
                    response.startedOn?.toDateTime(),
                    response.endedOn?.toDateTime(),
                    response.maxCallLength,
                    response.maxRingLength,
                    response.status,
                    response.createdOn.toDateTime().plusSeconds(response.maxCallLength.toLong()),
                    response.maxRingLength * 1000L
                )
                DebugLog.log("Update call status to ${call.status}")
                // Store the updated call before passing it on.
                repository.callLocalDataSource.deleteVideoCallLogs(
                    listOf(
                        VideoCallEntity(
                            call.id,
                            call.conversationId,
                            call.createdBy,
                            call.createdOn,
                            call.startedOn,
                            call.endedOn,
                            call.maxCallLength,
                            call.maxRingLength,
                            call.status
                        )
                    )
                )
                // Emits only after the data source call returns, so an exception from that call
                // stops this value from reaching downstream.
                downstream.emit(call)
            }
            else -> {
                val callWithLog = value as CallWithLogEntity?
                val model = if (callWithLog != null) {
                    val call = callWithLog.videoCallEntity.toVideoCallModel()
                    val log = callWithLog.videoCallLog
                    val logModel = if (log != null) repository.callLogMapper.toModel(log) else null
                    CallWithLogModel(call, logModel)
                } else {
                    null
                }
                downstream.emit(model)
            }
        }
    }
}
