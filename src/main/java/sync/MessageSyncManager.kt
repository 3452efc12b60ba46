/*
 * Coordinates message paging, syncing, new-message notification and read or delivered status for
 * conversations by delegating to SyncRepository and the other injected repositories. Paged reads
 * come from the in-memory cache through a Pager, while sync calls fetch 50 or 150 messages before
 * a chosen date and then run the repository sync through sharedValueHolder. Incoming messages go
 * through sendMessages, which writes local storage and then calls notifyNewMessage to emit the
 * latest cached message on the conversation repository's event stream. Status changes are written
 * to the permanent store marked ToBeSync. Several methods cast the injected repositories to
 * concrete implementations, and those casts throw ClassCastException when other implementations
 * are supplied.
 */
package sync

import app.connection.CacheScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.conversation.MessageRepositoryImpl as LocalMessageStore
import timber.log.Timber
import app.auth2.MessageInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.device.error.ActivityFeedRepository
import app.model.state.ReadStatus
import app.model.state.SyncState
import app.model.state.SystemMessageType
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.GetMessagesCondition
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageStatus
import nz.co.dravonia.app.infrastructure.utils.SharedValueHolder
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.utils.toMessage
import nz.co.dravonia.app.infrastructure.utils.toStatusEntities
import app.repository2.ConversationRepository
import app.repository2.ConversationRepositoryImpl
import app.repository2.MessageRepositoryImpl
import app.repository2.NetworkStatusRepository
import app.repository2.SyncRepository
import app.repository2.UserInfoRepository
import app.data.EventType
import reporting.CrashReporter
import java.util.Date

class MessageSyncManager(
    val messageRepository: SyncRepository,
    val conversationRepository: ConversationRepository,
    val userInfoRepo: UserInfoRepository,
    val activityFeedRepository: ActivityFeedRepository,
    val networkStatusRepository: NetworkStatusRepository,
    val crashReport: CrashReporter,
) : MessageInteractor, app.auth2.NotificationListener {
    /**
     * One holder per manager instance, shared by every syncMessagesForConversation call whatever
     * the conversation.
     */
    val sharedValueHolder = SharedValueHolder()

    /**
     * Passes the repository's Result through unchanged, so failures reach the caller as
     * Result.failure rather than as exceptions.
     */
    override suspend fun fetchMessages(request: GetMessagesRequest): Result<List<Message>> {
        return messageRepository.fetchRemoteMessages(request)
    }

    /**
     * Each page is 50 items and prefetching starts 50 items from the edge, with placeholders for
     * unloaded positions. The Pager lambda builds a new in-memory paging source whenever the old
     * one is invalidated, and every item is converted with toMessage.
     */
    override suspend fun queryMessageFlow(conversationId: String): Flow<PagingData<Message>> {
        userInfoRepo.fetchUserInfo()?.userId
        val repository = messageRepository as MessageRepositoryImpl
        val target = CacheScope.IN_MEMORY
        val config = PagingConfig(pageSize = 50, prefetchDistance = 50, enablePlaceholders = true)
        val pager = Pager(config) { repository.messagesPagingSource(conversationId, target) }
        return pager.flow.map { pagingData -> pagingData.map { it.toMessage() } }
    }

    /**
     * Looks the message up only by messageId in the permanent store.
     */
    override suspend fun hasMessages(conversationId: String, messageId: String): Boolean {
        val repository = messageRepository as MessageRepositoryImpl
        // The permanent store is asked whether it holds the message.
        return (repository.localDataSource as LocalMessageStore).permanentDao.findMessage(messageId)
    }

    /**
     * Wraps the from/to window and limit into a GetMessagesRequest and hands it to fetchMessages,
     * whose Result this method does not return.
     */
    override suspend fun loadMessagesSince(
        conversationId: String, from: Date, to: Date, limit: Int
    ) {
        val condition = GetMessagesCondition(from, to, limit)
        val request = GetMessagesRequest(
            conversationId, condition
        )
        fetchMessages(request)
    }

    override suspend fun syncMessagesForConversation(
        conversationId: String, message: Message?, loadMore: Boolean
    ) {
        // The cutoff date is picked from the first of these that applies: the current UTC time for
        // a full sync; otherwise the oldest in-memory message's sentOnUtc; otherwise the given
        // message's sentOnUtc; otherwise the current UTC time.
        val since: Date?
        if (!loadMore) {
            since = getCurrentUtcDate()
        } else {
            val oldest = messageRepository.getEarliestMessage(conversationId, CacheScope.IN_MEMORY)
            since = oldest?.sentOnUtc ?: if (message != null) message.sentOnUtc else getCurrentUtcDate()
        }
        // A full sync fetches three pages, loading more fetches one.
        val limit = (if (loadMore) 1 else 3) * 50
        // With loadMore the limit is 1 * 50 = 50, and without it the limit is 3 * 50 = 150. The
        // same since and limit are used for both this fetch and the sync below.
        val messages = messageRepository.fetchMessagesBefore(conversationId, since, limit)
        messages.size
        sharedValueHolder.getOrStart {
            messageRepository.syncMessagesBefore(conversationId, since, limit)
        }
    }

    /**
     * Returns quietly when there is no user id. Any exception goes to the crash reporter and is
     * not rethrown, so the caller never sees a failure.
     */
    override suspend fun markDelivered(messages: List<Message>) {
        try {
            val userId = userInfoRepo.getUserId() ?: return
            saveMessageStatuses(messages.toList(), ReadStatus.Delivered, userId)
        } catch (e: Exception) {
            crashReport.recordException2(e)
        }
    }

    /**
     * Does nothing for an empty list or a null or empty user id. Otherwise it saves Read statuses
     * first and then marks the activity-feed entry for each message, keyed by the message id as a
     * string.
     */
    override suspend fun markMessagesRead(messages: List<Message>) {
        val userId = userInfoRepo.fetchUserInfo()?.userId
        if (messages.isEmpty() || userId.isNullOrEmpty()) return
        saveMessageStatuses(messages, ReadStatus.Read, userId)
        for (message in messages) {
            activityFeedRepository.markAsRead(message.id.toString())
        }
    }

    override suspend fun fetchConversationDetails(conversationId: String, messageId: String): Result<Any> {
        return messageRepository.fetchConversationDetails(conversationId, messageId)
    }

    /**
     * Saves the Delivered statuses before the messages are stored and announced as a SignalR
     * event.
     */
    override suspend fun sendSignalRUpdate(messages: List<Message>) {
        markDelivered(messages)
        sendMessages(messages, EventType.SignalR, CacheScope.ALL)
    }

    override suspend fun syncLatestStatus(
        first: String, second: String, third: String
    ): Result<Unit> {
        // When offline, returns NoInternetException as a failure without calling the repository.
        if (!networkStatusRepository.isConnected()) {
            Timber.d("Skip sync msg for the latest status as network is unavailable")
            return Result.failure(NoInternetException())
        }
        Timber.d("Sync msg for the latest status")
        return messageRepository.syncLatestStatus(first, second, third)
    }

    override suspend fun notifyNewMessage(
        conversationId: String?, eventType: EventType, messages: List<Message>
    ) {
        // No event is emitted without a conversation id, for any event type other than the three
        // listed, or when the in-memory cache has no latest message.
        conversationId ?: return
        if (eventType != EventType.ComposeMessage && eventType != EventType.SignalR &&
            eventType != EventType.Notification
        ) return
        val message = messageRepository.getLatestMessage(conversationId, CacheScope.IN_MEMORY) ?: return
        // Only live updates carry the ids of messages received from other users.
        val receivedIds: List<Long> = if (eventType != EventType.SignalR && eventType != EventType.Notification) {
            emptyList()
        } else {
            messages.filter { it.sentBy != LoggedInUser.userId }.mapNotNull { it.id }
        }
        val repository = conversationRepository as ConversationRepositoryImpl
        // The emitted pair holds the latest cached message, not the messages passed in, plus the
        // received ids.
        repository.newMessageEvents.tryEmit(Pair(message, receivedIds))
    }

    /**
     * Local storage is updated before notifying, so notifyNewMessage reads the new latest message
     * from the cache. An empty list gives a null conversation id, so no event is sent.
     */
    override suspend fun sendMessages(messages: List<Message>, eventType: EventType, scope: CacheScope) {
        val userId = userInfoRepo.getUserId()
        messageRepository.updateLocalStorage(userId, messages, eventType)
        val first = messages.firstOrNull()
        notifyNewMessage(first?.conversationId, eventType, messages)
    }

    /**
     * Takes the conversation id from the first updated message; when no message matches photoId it
     * is null.
     */
    override suspend fun updatePhotoDetails(photoId: String, data: PatientData) {
        val updated = messageRepository.getMessagesWithPatientData(photoId, data)
        val conversationId = updated.firstOrNull()?.message?.conversationId
        notifyNewMessage(conversationId, EventType.PhotoDetailsUpdate, updated.map { it.toMessage() })
    }

    /**
     * Reads the messages from the permanent scope and saves statuses only when at least one
     * matched.
     */
    override suspend fun updateStatuses(
        conversationId: String, messageIds: ArrayList<Long>, status: ReadStatus, userId: String
    ) {
        val messages = messageRepository.getMessagesByIds(conversationId, messageIds, CacheScope.PERMANENT)
        if (messages.isNotEmpty())
            saveMessageStatuses(messages, status, userId)
    }

    suspend fun saveMessageStatuses(messages: List<Message>, status: ReadStatus, userId: String) {
        // System messages, photo uploads and the user's own messages get no status.
        val statuses = messages.filter {
            "SYSTEM" != it.sentBy && SystemMessageType.PhotoUpload != it.type
                    && it.sentBy != userId && it.id != null
        }.map {
            // Example: if the input holds a SYSTEM message, one sent by userId and one from
            // another sender with an id, only the last yields a status. That status is stamped
            // with the current UTC time and SyncState.ToBeSync.
            MessageStatus(
                it.conversationId, it.marker, it.id, userId,
                getCurrentUtcDate(), status, SyncState.ToBeSync
            )
        }
        // This cast needs both MessageRepositoryImpl and its local store
        // (app.conversation.MessageRepositoryImpl), or it throws ClassCastException.
        val repository = messageRepository as MessageRepositoryImpl
        (repository.localDataSource as LocalMessageStore).permanentDao
            .saveStatuses(statuses.toStatusEntities())
    }
}
