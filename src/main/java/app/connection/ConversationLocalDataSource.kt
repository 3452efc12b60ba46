package app.connection

import app.activityfeed.sync.ConversationChangeEntity
import app.activityfeed.sync.ConversationChangeType

/**
 * Local store of conversations and of their pending changes (implemented by
 * app.conversation.ConversationChangeRepository).
 */
interface ConversationLocalDataSource {
    /** Removes a pending change once it has been sent. */
    suspend fun clearChanges(conversationChangeEntity: ConversationChangeEntity)

    /** The pending change of this type for the conversation; null when there is none. */
    suspend fun getChanges(conversationId: String, conversationChangeType: ConversationChangeType): ConversationChangeEntity?

    /** Writes the unread counts of the given conversations. */
    suspend fun updateUnreadCounts(list: List<*>)
}
