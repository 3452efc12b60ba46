/*
 * Carries one video call's update for a conversation: its creator, status, ring and call length
 * limits, and timestamps.
 */
package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus

/**
 * Only startedOn and endedOn may be null.
 */
data class VideoCallUpdateResponse(
    val id: String,
    val conversationId: String,
    val createdBy: String,
    val status: VideoCallStatus,
    val maxCallLength: Int,
    val maxRingLength: Int,
    val createdOn: Date,
    val startedOn: Date?,
    val endedOn: Date?
)
