package app.repository

import app.activityfeed.sync.ActivityFeedItemEntity
import app.connection.ActivityFeedDataSource
import app.device.error.ActivityFeedRepository
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData

/**
 * The activity feed as the message sync (sync.MessageSyncManager) uses it: a message's feed item
 * marked read once the message is read. This is the markAsRead of
 * ActivityFeedRepositoryImpl (src/pending/java/app/repository), which stays pending: its other
 * part, the handling of the socket's `SocketStatusEvents.Conversation` events (users and status
 * of a feed item), has nothing in the tree to stand on; no hub handler of the SignalR connection
 * gives such an event and the stored feed item has no users or status to change.
 */
class ActivityFeedReadRepository(
    val localDatasource: ActivityFeedDataSource,
) : ActivityFeedRepository {

    /**
     * Returns false when no item exists or its metadata is not a Message. The change is written
     * only to the local database.
     */
    override suspend fun markAsRead(messageId: String): Boolean {
        val item = localDatasource.getActivityFeedItem(messageId) ?: return false
        val meta = (item.metadata as? ActivityFeedMetaData.Message) ?: return false
        val newItem = ActivityFeedItemEntity.withMessage(item, meta.copy(read = true))
        (localDatasource as app.conversation.ActivityFeedRepository).activityFeedDao.save(newItem)
        return true
    }
}
