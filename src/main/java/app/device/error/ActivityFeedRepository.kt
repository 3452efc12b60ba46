package app.device.error

/**
 * The activity feed (implemented by app.repository.ActivityFeedRepositoryImpl, which is still
 * pending; the graph gives app.repository.ActivityFeedReadRepository, its markAsRead).
 */
interface ActivityFeedRepository {
    /**
     * Marks the feed item of the message as read, locally only; false when there is no such item
     * or it is not a message item.
     */
    suspend fun markAsRead(messageId: String): Boolean
}
