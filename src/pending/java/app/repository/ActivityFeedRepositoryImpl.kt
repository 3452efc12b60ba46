/*
 * Keeps locally stored activity feed items current: it listens to socket events to refresh
 * conversation details on cached items, and marks message items as read. Writes go through the DAO
 * of the local source cast to the conversation ActivityFeedRepository, while both data sources are
 * exposed for the remote mediator to use directly.
 */
package app.repository

import app.connection.ActivityFeedDataSource
import app.connection.ActivityFeedRemoteDataSource
import app.connection.SocketConnectionDataSource
import app.device.error.ActivityFeedRepository
import app.activityfeed.sync.ActivityFeedItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData

class ActivityFeedRepositoryImpl(
    val localDatasource: ActivityFeedDataSource,
    val remoteDatasource: ActivityFeedRemoteDataSource,
    socketConnectionDataSource: SocketConnectionDataSource,
    coroutineScope: CoroutineScope,
) : ActivityFeedRepository {

    /**
     * Collection starts as soon as the repository is built and runs for the life of
     * coroutineScope; events are handled one at a time, in order.
     */
    init {
        socketConnectionDataSource.events.onEach {
            eventHandler(it)
        }.launchIn(coroutineScope)
    }

    private suspend fun eventHandler(event: SocketStatusEvents) {
        when (event) {
            is SocketStatusEvents.Conversation -> {
                // Only Conversation events act, and only when an item with that messageId is
                // stored locally; otherwise the event is dropped.
                localDatasource.getActivityFeedItem(event.conversation.messageId)?.let { item ->
                    val changed = item.withUsers(event.conversation.users).withConversationStatus(event.conversation.status)
                    (localDatasource as app.conversation.ActivityFeedRepository).activityFeedDao.save(changed)
                }
            }

            else -> Unit
        }
    }

    /**
     * Returns false if the item is missing or its metadata is not a Message; otherwise saves a
     * copy with read set and returns true, even if it was already read.
     */
    override suspend fun markAsRead(messageId: String): Boolean {
        val item = localDatasource.getActivityFeedItem(messageId) ?: return false
        val meta = (item.metadata as? ActivityFeedMetaData.Message) ?: return false
        val newItem = ActivityFeedItemEntity.withMessage(item, meta.copy(read = true))
        (localDatasource as app.conversation.ActivityFeedRepository).activityFeedDao.save(newItem)
        return true
    }
}
