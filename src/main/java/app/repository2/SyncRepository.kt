package app.repository2

import app.connection.CacheScope
import app.data.EventType
import app.data.MessageWithStatus
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import java.util.Date

/**
 * The message store as the message sync (sync.MessageSyncManager) uses it: remote fetches and
 * syncs, the stored messages of a conversation and saving incoming ones. MessageRepositoryImpl
 * is the graph's implementation.
 */
interface SyncRepository {
    suspend fun fetchRemoteMessages(request: GetMessagesRequest): Result<List<Message>>

    /** The oldest stored message of the conversation in [scope]; null when none is stored. */
    suspend fun getEarliestMessage(conversationId: String, scope: CacheScope): Message?

    /** The newest stored message of the conversation in [scope]; null when none is stored. */
    suspend fun getLatestMessage(conversationId: String, scope: CacheScope): Message?

    /**
     * Up to [limit] stored messages sent before [before], newest first, copied into the in-memory
     * cache the conversation's pages read.
     */
    suspend fun fetchMessagesBefore(conversationId: String, before: Date?, limit: Int): List<Message>

    /** Fetches up to [limit] messages sent before [before] and stores them. */
    suspend fun syncMessagesBefore(conversationId: String, before: Date?, limit: Int)

    /** The message (by marker) with the messages around it: stored ones, else fetched and stored. */
    suspend fun fetchConversationDetails(conversationId: String, messageId: String): Result<Any>

    /** Fetches message [third] of conversation [second] again and stores it, with its statuses, for user [first]. */
    suspend fun syncLatestStatus(first: String, second: String, third: String): Result<Unit>

    /** Stores messages that arrived through [eventType] for the user [conversationId] (callers pass the user id). */
    suspend fun updateLocalStorage(conversationId: String?, messages: List<Message>, eventType: EventType): List<MessageWithStatus>

    /** Applies the patient data to the messages of photo [photoId]; gives the updated messages. */
    suspend fun getMessagesWithPatientData(photoId: String, patientData: PatientData): MutableList<MessageWithStatus>

    suspend fun getMessagesByIds(conversationId: String, ids: List<Long>, scope: CacheScope): List<Message>
}
