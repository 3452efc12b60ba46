/*
 * Persists messages together with their status rows, and declares the reads, writes and observers
 * that callers of this store use. The two concrete methods write message rows first, through the
 * upsert helpers of BaseDao, and status rows after them. Every other member is abstract and left
 * to a subclass. One-shot results come from suspend calls, observed results from Flow, and paged
 * lists from a PagingSource.
 */
package app.database

import app.dao.BaseDao
import app.data.MessageEntity
import app.data.MessageStatusEntity
import app.data.MessageWithStatus
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import app.logging.AppLogger
import app.model.state.DeletionState
import app.model.state.MessageStatus2
import app.model.state.SyncState
import app.model.state.SystemMessageType
import java.util.Date

abstract class MessageStore : BaseDao<MessageEntity>() {

    /** The Room database this DAO's queries run on (the generated DAOs hold it as `database`). */
    abstract val db: androidx.room.RoomDatabase

    suspend fun saveMessage(messageWithStatus: MessageWithStatus) {
        // Upserts the message row before inserting its status rows through insertStatuses. The
        // list variant below uses saveStatuses instead, so the two paths reach different abstract
        // writers.
        upsert(messageWithStatus.message)
        insertStatuses(messageWithStatus.status)
    }

    suspend fun insertMessageWithStatusList(messageWithStatusList: List<MessageWithStatus>) {
        AppLogger.log("insertMessageWithStatusList")

        // Writes all messages in one upsertAll call before any status row, keeping the same
        // message-then-status order as saveMessage.
        upsertAll(messageWithStatusList.map { it.message })

        // Flattens every status list into one, so saveStatuses runs once. For example, two
        // messages carrying three and two statuses give a single call with five rows. An empty
        // input still reaches both calls with empty lists.
        val allStatusList = messageWithStatusList.flatMap { it.status }
        saveStatuses(allStatusList)
    }

    abstract suspend fun updateMessage(messageWithStatus: MessageWithStatus): Array<MessageStatusEntity>

    abstract suspend fun deleteMessages(ids: List<String>): Array<MessageEntity>

    abstract suspend fun saveStatuses(statusList: List<MessageStatusEntity>)

    /**
     * This is not a suspend function: the Flow is returned at once and values arrive on
     * collection, including null ones that collectors must handle.
     */
    abstract fun observeDeletions(state: DeletionState, userId: String, coreId: String): Flow<MessageStatusEntity?>

    /**
     * Returns a PagingSource keyed by Int, which the paging library drives itself instead of the
     * caller loading each page.
     */
    abstract fun getCursorMapper(userId: String): PagingSource<Int, MessageWithStatus>

    abstract suspend fun loadAllMessages(): Array<MessageEntity>

    abstract suspend fun updateConversation(conversationId: String, messageId: String): String

    abstract fun observeMessageSync(source: String, messageId: String): Flow<String?>

    abstract fun observeMessages(conversationId: String, state: SyncState): Flow<Array<MessageEntity>>

    abstract suspend fun updateState(state: SyncState): String

    /**
     * The result is nullable, so callers must handle null when nothing matches.
     */
    abstract suspend fun refreshMessages(conversationId: String, timestamp: Long): MessageEntity?

    abstract suspend fun resumeMessage(id: String): Int

    abstract suspend fun markRead(conversationId: String, messageId: String): String

    /**
     * Reports presence only; callers that need the row use findMessageById or findMessageByMarker.
     */
    abstract suspend fun findMessage(messageId: String): Boolean

    abstract suspend fun removeMessages(conversationId: String, ids: List<String>): String

    abstract suspend fun deleteSystemMessage(messageId: String)

    abstract suspend fun fetchMessages(conversationId: String, since: Date, limit: Int): Array<MessageEntity>

    abstract suspend fun updateDeletion(messageId: String): Int

    abstract suspend fun insertMessages(messages: List<MessageEntity>)

    abstract suspend fun updateSystemMessage(messageId: String, type: SystemMessageType)

    abstract suspend fun syncConversation(conversationId: String, ids: List<String>)

    abstract suspend fun countMessages(conversationId: String): Int

    /**
     * Pages by a Date bound and an Int limit rather than by offset, like loadAfter and the
     * findMessagesSent pair.
     */
    abstract suspend fun loadPage(conversationId: String, before: Date, limit: Int): List<MessageWithStatus>

    abstract suspend fun updateDeletionState(state: DeletionState)

    abstract suspend fun loadAfter(conversationId: String, after: Date, limit: Int): List<MessageWithStatus>

    abstract suspend fun replaceSystemMessage(messageId: String, type: SystemMessageType, text: String)

    abstract suspend fun insertSystemMessage(conversationId: String, type: SystemMessageType)

    abstract suspend fun updateSyncState(messageId: String)

    abstract suspend fun insertStatuses(statuses: List<MessageStatusEntity>)

    // The reads and writes of the generated DAO (MessageDao_Impl) that the message repositories
    // call, newest first where the query orders by date.

    abstract suspend fun findMessagesByMarkers(conversationId: String, markers: List<String>): List<MessageWithStatus>

    abstract suspend fun findMessageByPhotoId(photoId: String): List<MessageWithStatus>

    abstract suspend fun findRepliesTo(messageMarker: String): List<MessageWithStatus>

    abstract suspend fun findMessagesByType(conversationId: String, messageType: SystemMessageType): List<MessageWithStatus>

    /**
     * The id here is a Long, unlike the String ids taken by deleteMessages and findMessage.
     */
    abstract suspend fun findMessageById(conversationId: String, id: Long): MessageWithStatus?

    abstract suspend fun findMessageByMarker(conversationId: String, marker: String): MessageWithStatus?

    abstract suspend fun findOldestMessage(conversationId: String): MessageWithStatus?

    abstract suspend fun findMessagesByIds(conversationId: String, ids: List<Long>): List<MessageWithStatus>

    abstract suspend fun findUndeletedByDeleteStatus(deletionState: DeletionState): List<MessageWithStatus>

    /**
     * Filters by MessageStatus2 values, while getStatusesBySyncStatus takes a SyncState, so the
     * two status types are not interchangeable.
     */
    abstract suspend fun findMessagesBySyncStatuses(syncStates: List<MessageStatus2>): List<MessageWithStatus>

    abstract suspend fun findMessagesSentAfter(conversationId: String, startDate: Date, limit: Int): List<MessageWithStatus>

    abstract suspend fun findMessagesSentBefore(conversationId: String, startDate: Date, limit: Int): List<MessageWithStatus>

    abstract suspend fun searchConversationFiles(conversationId: String, messageType: SystemMessageType, query: String): List<MessageWithStatus>

    /**
     * Unlike the other find methods, this one observes: it returns a Flow without suspending, and
     * results arrive as it is collected.
     */
    abstract fun findMessagesByDeleteStatus(deletionState: DeletionState, conversationId: String, query: String): Flow<List<MessageWithStatus>>

    abstract suspend fun deleteStatuses(messagesWithStatus: List<MessageWithStatus>)

    abstract suspend fun insertMessageStatuses(messagesWithStatus: List<MessageWithStatus>)

    abstract suspend fun updateMessages(messagesWithStatus: List<MessageWithStatus>)

    /**
     * The status rows in [syncState] across all conversations and creators ("SELECT * FROM
     * MessageStatusEntity WHERE syncStatus=?", MessageDao_Impl.getStatusesBySyncStatus).
     */
    abstract suspend fun getStatusesBySyncStatus(syncState: SyncState): List<MessageStatusEntity>

    /** Empties the message table ("DELETE from MessageEntity", MessageDeleteStatement kind 2). */
    abstract suspend fun clear()

    /** The stored message with [marker], in any conversation; null when there is none. */
    abstract suspend fun queryByMarker(marker: String): MessageWithStatus?
}
