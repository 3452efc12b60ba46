package nz.co.dravonia.app.clean.data.model.response

import app.activityfeed.sync.ActivityFeedItemType
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData
import org.threeten.bp.LocalDateTime

/**
 * ActivityFeedResponseModel is the activity feed data model.
 */
data class ActivityFeedResponseModel(val id: String,
                                     val userId: String,
                                     val type: ActivityFeedItemType?,
                                     val timeStampUtc: LocalDateTime,
                                     val metadata: ActivityFeedMetaData)
