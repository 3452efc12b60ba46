package app.auth2

import androidx.paging.PagingData
import app.connection.CacheScope
import app.data.EventType
import app.model.state.ReadStatus
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import java.util.Date

/**
 * What the chat, media and sync code ask of the messages: fetch and page them, sync them with the
 * server, save incoming ones and record their delivered/read statuses.
 * The graph provides sync.MessageSyncManager for it.
 */
interface MessageInteractor {
    suspend fun fetchMessages(request: GetMessagesRequest): Result<List<Message>>

    /** The conversation's messages, paged from the in-memory store. */
    suspend fun queryMessageFlow(conversationId: String): Flow<PagingData<Message>>

    suspend fun hasMessages(conversationId: String, messageId: String): Boolean

    suspend fun loadMessagesSince(conversationId: String, from: Date, to: Date, limit: Int)

    suspend fun syncMessagesForConversation(conversationId: String, message: Message?, loadMore: Boolean)

    suspend fun markDelivered(messages: List<Message>)

    suspend fun markMessagesRead(messages: List<Message>)

    suspend fun fetchConversationDetails(conversationId: String, messageId: String): Result<Any>

    /** Messages that arrived over SignalR: marked delivered, then saved. */
    suspend fun sendSignalRUpdate(messages: List<Message>)

    suspend fun syncLatestStatus(first: String, second: String, third: String): Result<Unit>

    suspend fun notifyNewMessage(conversationId: String?, eventType: EventType, messages: List<Message>)

    suspend fun sendMessages(messages: List<Message>, eventType: EventType, scope: CacheScope)

    suspend fun updatePhotoDetails(photoId: String, data: PatientData)

    suspend fun updateStatuses(conversationId: String, messageIds: ArrayList<Long>, status: ReadStatus, userId: String)
}
