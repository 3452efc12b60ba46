package nz.co.dravonia.app.infrastructure.models

import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData
import timeutil.PinnedInfo

/**
 * Equality compares all four fields, including the metadata.
 */
data class ActivityFeedItemModel(
    val id: String,
    val userId: String,
    val timeStampUtc: PinnedInfo,
    val metadata: ActivityFeedMetaData
)
