/*
 * Holds one video call record from the data layer: its conversation and creator, call and ring
 * length limits, lifecycle dates and status.
 */
package nz.co.dravonia.app.clean.data.model.response

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import java.util.Date

data class VideoCallResponse(
    val id: String,
    val conversationId: String,
    val createdBy: String,
    val createdOn: Date,
    val startedOn: Date?,
    val endedOn: Date?,
    val maxCallLength: Int,
    val maxRingLength: Int,
    val status: VideoCallStatus
)
