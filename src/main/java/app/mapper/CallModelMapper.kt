package app.mapper

import app.data.CallLogEntity
import app.model2.CallLogModel
import app.model2.VideoCallParticipantModel
import nz.co.dravonia.app.clean.data.model.response.CallParticipantResponse

/**
 * Maps the call log rows and the call API's participants to the call models (the call repository
 * holds one for each). The R8-merged `app.support.AppHelpers` (pending) carries the
 * same two mappings as statics.
 */
class CallModelMapper {

    fun toCallLogModel(callLogEntity: CallLogEntity): CallLogModel {
        val status = callLogEntity.userState
        val dateTime = callLogEntity.startTime
        val id = callLogEntity.callId
        val type = callLogEntity.callType
        return CallLogModel(id, type, status, dateTime)
    }

    fun toParticipantModel(callParticipantResponse: CallParticipantResponse): VideoCallParticipantModel {
        val id = callParticipantResponse.id
        val userKey = callParticipantResponse.userKey
        val userId = callParticipantResponse.userId
        return VideoCallParticipantModel(id, userId, userKey)
    }

    /** The call log model of a log row: the name the call flows' collector calls it by. */
    fun toModel(callLogEntity: CallLogEntity): CallLogModel = toCallLogModel(callLogEntity)
}
