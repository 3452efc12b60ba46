package app.connection

import app.activityfeed.sync.ChangeWithConversation
import app.activityfeed.sync.ConversationChangeEntity
import app.activityfeed.sync.ConversationChangeType
import app.data.ConversationEntity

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

    /** Stores a pending change, replacing the stored change of the same conversation and type. */
    suspend fun insertConversationChange(conversationChangeEntity: ConversationChangeEntity)

    /** Writes a stored pending change again (its retry count), keyed by conversation and type. */
    suspend fun updateConversationChange(conversationChangeEntity: ConversationChangeEntity)

    /** Every pending change, each with its stored conversation. */
    suspend fun getConversationChangesWithEntities(): List<ChangeWithConversation>

    /** The stored conversation with this id; null when there is none. */
    suspend fun findById(conversationId: String): ConversationEntity?
}
