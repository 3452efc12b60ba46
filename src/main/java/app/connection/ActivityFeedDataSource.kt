package app.connection

import app.activityfeed.sync.ActivityFeedItemEntity

/**
 * Local store of the activity feed (implemented by app.conversation.ActivityFeedRepository).
 */
interface ActivityFeedDataSource {
    /** The stored feed item of the message; null when there is none. */
    suspend fun getActivityFeedItem(messageId: String): ActivityFeedItemEntity?
}
