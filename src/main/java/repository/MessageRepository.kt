package repository

import app.connection.CacheScope
import app.data.EventType
import app.data.MessageWithStatus
import app.model.state.MessageStatus2
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.rpc.Message

/**
 * The messages of the app's conversations, kept locally (in memory and in the database) and
 * synced with the backend. Its implementation is app.repository2.MessageRepositoryImpl.
 */
interface MessageRepository {
    /** The newest message of [conversationId], emitted again each time a newer one is stored. */
    fun getLatestConversationMessage(conversationId: String): Flow<Message?>

    /** The message with [marker] in [conversationId], looked up in [scope], else fetched from the backend; null when absent. */
    suspend fun getMessageByConversation(conversationId: String, marker: String, scope: CacheScope): Message?

    /** Gives the stored message [messageId] the marker [marker]. */
    suspend fun updateMessageMarker(messageId: String, marker: String)

    /** Removes the stored messages of [conversationId]. */
    suspend fun deleteConversation(conversationId: String)

    /** Stores [messages] of the user [userId] in [scope]; [eventType] names what produced them. */
    suspend fun saveMessages(userId: String?, messages: List<Message>, scope: CacheScope, eventType: EventType)

    /** Writes [messages] of the user [userId] to every local store (memory and database); the rows written. */
    suspend fun updateLocalStorage(userId: String?, messages: List<Message>, eventType: EventType): List<MessageWithStatus>

    /** Sets the sync status of the stored message [marker] in [conversationId]. */
    suspend fun updateMessageSyncStatus(conversationId: String, marker: String, status: MessageStatus2)

    /** Sends [messages] to [conversationId] on the backend; the messages as the server stored them. */
    suspend fun sendMessages(conversationId: String, messages: List<Message>, getConversation: Boolean): Result<List<Message>>

    /** Sends one message; the messages the server answers with. */
    suspend fun sendMessage(message: Message): Result<List<Message>>

    /** Sends [message] as a text message ([logTag] names the caller in the log); the message as the server stored it. */
    suspend fun updateMessage(message: Message, logTag: String?): Result<Message>

    /** The user's messages still to be sent (queued or failed), fewer than five retries each. */
    suspend fun getPendingMessages(): List<Message>

    /** The conversation [conversationId] as stored (read to refresh its listing after a send); null when absent. */
    suspend fun getStoredConversation(conversationId: String): Conversation?
}
