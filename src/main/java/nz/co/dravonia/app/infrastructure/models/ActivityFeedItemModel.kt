/*
 * Holds one activity feed entry: its id, owning user, zone-less UTC time stamp and metadata.
 */
package nz.co.dravonia.app.infrastructure.models

import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData
import org.threeten.bp.LocalDateTime

data class ActivityFeedItemModel(
    val id: String,
    val userId: String,
    val timeStampUtc: LocalDateTime,
    val metadata: ActivityFeedMetaData
)
