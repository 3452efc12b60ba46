@file:JvmName("VideoCallMappers")

package app.util4

import app.data.VideoCallEntity
import app.model2.VideoCallModel
import nz.co.dravonia.app.clean.data.model.response.VideoCallResponse
import nz.co.dravonia.app.infrastructure.utils.toLocalDateTime

/** The stored form of a call the backend sent; its times are read as UTC. */
fun VideoCallResponse.toVideoCallEntity(): VideoCallEntity =
    VideoCallEntity(
        id,
        conversationId,
        createdBy,
        createdOn.toLocalDateTime(),
        startedOn?.toLocalDateTime(),
        endedOn?.toLocalDateTime(),
        maxCallLength,
        maxRingLength,
        status,
    )

/**
 * The model of a stored call. The estimated end is maxCallLength seconds after createdOn, and the
 * ring time is maxRingLength in milliseconds.
 */
fun VideoCallEntity.toVideoCallModel(): VideoCallModel =
    VideoCallModel(
        id,
        conversationId,
        createdBy,
        createdOn,
        startedOn,
        endedOn,
        maxCallLength,
        maxRingLength,
        status,
        createdOn.plusSeconds(maxCallLength.toLong()),
        maxRingLength * 1000L,
    )
