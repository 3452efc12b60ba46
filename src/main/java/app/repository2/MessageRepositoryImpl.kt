/*
 * Keeps a conversation's messages in local Room storage in step with the backend. Storage has a
 * permanent store and an in-memory cache. The main path runs as follows: fetchRemoteMessages gets
 * messages from the backend, then updateLocalStorage merges them with the stored copies so that a
 * local deletion is kept. It writes them to both stores, then updates the matching conversation
 * rows, the reply previews of deleted messages and the activity feed. Deletion is a small state
 * machine kept in each message: deleteMessage sets Deleting, then Deleted or ToBeDeleted.
 * getMessagesToBeDeleted and getPendingMessages read those states back for retrying. Every direct
 * DAO read goes through repositoryWithCache, so localDataSource must be that concrete
 * implementation.
 */
package app.repository2

import app.logging.AppLogger
import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import reporting.CrashReporter
import app.connection.ActivityFeedDataSource
import app.conversation.ActivityFeedRepository
import app.connection.CacheScope
import app.connection.ConversationLocalDataSource
import app.connection.LocalMessageDataSource
import app.connection.RemoteMessageDataSource
import app.connection.SocketConnectionDataSource
import app.connection.UserInfoLocalDataSource
import app.activityfeed.sync.ActivityFeedItemEntity
import app.data.ConversationEntity
import app.data.EventType
import app.data.MessageDraftEntity
import app.data.MessageEntityMention
import app.data.copy
import app.tasks.SharedStatementTask
import app.data.MessageMetadataEntity
import app.data.MessageWithStatus
import app.database.ConversationDao2
import app.database.ConversationLoader5
import app.database.MessageDaoCallable
import app.database.DatabaseTask
import app.database.MessageRemoteKeyDaoHolder
import timber.log.Timber
import app.model.state.DeletionState
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import app.support.AppHelpers
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.MediaWrapper
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.domain.toMessage
import nz.co.dravonia.app.infrastructure.models.domain.toMessageRequestModel
import nz.co.dravonia.app.infrastructure.models.request.GetMessagesRequest
import nz.co.dravonia.app.infrastructure.models.rpc.GetMessagesCondition
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageDraft
import nz.co.dravonia.app.infrastructure.utils.toMessage
import nz.co.dravonia.app.infrastructure.utils.toStatusEntities
import nz.co.dravonia.app.infrastructure.utils.toMessageWithStatus
import nz.co.dravonia.app.infrastructure.utils.createPlaceholderMedia
import media.getLastMessage

/**
 * Implements three repository interfaces over one set of data sources. repositoryWithCache casts
 * localDataSource on each access, so passing any other LocalMessageDataSource makes every
 * DAO-based method throw ClassCastException.
 */
class MessageRepositoryImpl(
    val localDataSource: LocalMessageDataSource,
    private val remoteDataSource: RemoteMessageDataSource,
    private val conversationLocalDatasource: ConversationLocalDataSource,
    private val activityFeedDatasource: ActivityFeedDataSource,
    private val socketConnectionDataSource: SocketConnectionDataSource,
    messageListRemoteKeyDao: MessageRemoteKeyDaoHolder,
    val userInfoLocalDataSource: UserInfoLocalDataSource,
    private val crashReport: CrashReporter,
    private val appHelpers: AppHelpers?,
) : MessageRepository, SyncRepository, repository.MessageRepository {

    /**
     * Groups the incoming messages by their own conversationId, handles each group as a unit and
     * returns all prepared messages flattened. The group order is the order in which each
     * conversation first appears, and messages keep their input order within a group.
     */
    override suspend fun updateLocalStorage(
        conversationId: String?,
        messages: List<Message>,
        eventType: EventType,
    ): List<MessageWithStatus> {
        AppLogger.instance.log("updateLocalStorage")

        // An empty batch, or a null or empty conversationId, returns an empty list without
        // touching storage. conversationId is only passed to toMessageWithStatus; the grouping key
        // comes from each message.
        if (messages.isEmpty() || conversationId.isNullOrEmpty()) {
            return emptyList()
        } else {
            // groupBy keeps first-appearance order: messages from chats A, B, A give A=[first,
            // third] and B=[second], so the result lists A's two before B's one.
            val messagesPerChat = messages.groupBy { it.conversationId }
            val savedMessages = messagesPerChat.map { (chatId, chatMessages) ->
                val currentMessageIds = chatMessages.map { it.marker }
                // One permanent-store query per chat fetches every stored copy with these markers,
                // instead of one query per message.
                val messagesInStorage =
                    repositoryWithCache.permanentDao.findMessagesByMarkers(chatId, currentMessageIds)
                val preparedMessages = chatMessages.map {
                    it.toMessageWithStatus(conversationId, eventType)
                }.map { preparedMessage ->
                    val messageInStorage =
                        messagesInStorage.firstOrNull { preparedMessage.message.marker == it.message.marker }?.message
                    // Stored copies are matched by marker, and the first match wins. With no
                    // stored copy the status counts as None, so the server's version is used
                    // unchanged.
                    val messageStatus =
                        messageInStorage?.deletionSyncStatus ?: DeletionState.None
                    if (messageInStorage != null) {
                        // When a deletion is pending or done locally, the stored text and mentions
                        // are kept over the server's, so a placeholder written by
                        // updateMessageDeletionStatus is not overwritten by the old text.
                        if (DeletionState.None != messageStatus) {
                            val messageItself = preparedMessage.message
                            // A positive incoming retry count is used as it stands, otherwise the
                            // stored one is kept: incoming 0 with stored 3 gives 3, and incoming 2
                            // with stored 3 gives 2.
                            val retryCount = if (messageItself.retryCount > 0) {
                                messageItself.retryCount
                            } else {
                                messageInStorage.retryCount
                            }
                            val deletedMessage = messageItself.copy(
                                messageText = messageInStorage.messageText,
                                mentions = messageInStorage.mentions,
                                retryCount = retryCount,
                                deletionSyncStatus = messageStatus,
                            )
                            preparedMessage.copy(message = deletedMessage)
                        } else {
                            preparedMessage
                        }
                    } else {
                        preparedMessage
                    }
                }
                // Written to both stores before the steps below, because
                // updateMessageDeletionStatus reads the row back from permanent storage and would
                // find nothing without this write.
                localDataSource.create(
                    data = preparedMessages,
                    scope = CacheScope.ALL,
                )
                // Conversations whose marker matches a stored message get it as their last message.
                preparedMessages.map { it.message }.forEach { message ->
                    val conversationSource = conversationLocalDatasource as app.conversation.ConversationChangeRepository
                    val conversationDao = conversationSource.conversationDao as ConversationDao2
                    // Finds the conversation whose marker column equals this message's marker. The
                    // statement takes exactly one bound argument.
                    val query = RoomSQLiteQuery.acquire("SELECT * from ConversationEntity WHERE marker = ?", 1)
                    query.bindString(1, message.marker)
                    val cancellationSignal = CancellationSignal()
                    // With inTransaction false the query runs off the caller's thread and
                    // suspends. A null result means no conversation has this marker, and the
                    // message is then skipped.
                    val conversation = CoroutinesRoom.execute(
                        conversationDao.database,
                        false,
                        cancellationSignal,
                        ConversationLoader5(conversationDao, query),
                    ) as ConversationEntity?
                    if (conversation != null) {
                        // Upsert replaces the existing conversation row with the copy that carries
                        // this message, rather than adding a second row.
                        conversationSource.conversationDao.upsert(ConversationEntity.copy(conversation, null, message, 0x40 or 0x20000))
                    }
                }
                // A message the server reports with deletedOnUtc gets the local placeholder with
                // state Deleted. Its retry count is left unchanged, and the same rewrite reaches
                // the stored replies that quote it.
                preparedMessages.filter { it.message.deletedOnUtc != null }.forEach { deletedMessage ->
                    updateMessageDeletionStatus(
                        chatId,
                        deletedMessage.message.marker,
                        DeletionState.Deleted,
                        false,
                    )
                }
                // Only messages whose deletion state is not None change the feed; the others pass
                // through updateActivityFeed untouched.
                updateActivityFeed(preparedMessages)
                preparedMessages
            }
            return savedMessages.flatten()
        }
    }

    /**
     * Converts and stores the messages in the given scope without reading stored copies first.
     * Unlike updateLocalStorage, any stored text and deletion state are replaced by the incoming
     * values.
     */
    override suspend fun saveMessages(
        conversationId: String?,
        messages: List<Message>,
        scope: CacheScope,
        eventType: EventType,
    ) {
        val preparedMessages =
            messages.map { it.toMessageWithStatus(conversationId, eventType) }
        localDataSource.create(
            data = preparedMessages,
            scope = scope,
        )
    }

    /**
     * Attaches the patient to every stored message that shows this photo and writes the result
     * back to both stores. Returns an empty list when no message has the photo.
     */
    override suspend fun getMessagesWithPatientData(
        photoId: String,
        patientData: PatientData,
    ): MutableList<MessageWithStatus> {
        val preparedMessages = repositoryWithCache.permanentDao.findMessageByPhotoId(photoId).map { messageObject ->
            val message = messageObject.message
            val metadata = message.messageMetadata
            // The new metadata keeps only the patient uid, photoId, fileId, fileName and
            // fileDescription. The six remaining fields are set to null, so any other stored
            // metadata is dropped.
            val preparedMessage = message.copy(
                messageMetadata = MessageMetadataEntity(
                    patientData.uid,
                    metadata?.photoId,
                    metadata?.fileId,
                    metadata?.fileName,
                    metadata?.fileDescription,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
            )
            messageObject.copy(message = preparedMessage)
        }.toMutableList()
        localDataSource.create(
            data = preparedMessages,
            scope = CacheScope.ALL,
        )
        return preparedMessages
    }

    /**
     * Turns a stored message into its deletion placeholder and rewrites every stored reply that
     * quotes it the same way. When the message itself is not in permanent storage, its replies are
     * still rewritten.
     */
    suspend fun updateMessageDeletionStatus(
        conversationId: String,
        messageId: String,
        status: DeletionState,
        updateRetryCount: Boolean,
    ) {
        AppLogger.instance.log("updateMessageDeletionStatus")

        val persistedMessage =
            localDataSource.queryFromStorage(conversationId, messageId, CacheScope.PERMANENT)
        persistedMessage?.let { holder ->
            val messageToBeUpdate = holder.message
            // Clears the text, metadata, mentions and forward links together so that no part of
            // the deleted content stays on the row. With updateRetryCount true a count of 2
            // becomes 3; with false it stays 2.
            val updatedMsg = messageToBeUpdate.copy(
                messageText = "Message was deleted",
                messageMetadata = null,
                mentions = emptyList(),
                retryCount = if (updateRetryCount) messageToBeUpdate.retryCount + 1 else messageToBeUpdate.retryCount,
                fromConversationId = null,
                fromMessageMarker = null,
                deletionSyncStatus = status,
            )
            val theLatestMessageHolder = holder.copy(message = updatedMsg)
            localDataSource.saveDraft(theLatestMessageHolder)
        }

        // Replies are looked up by message id alone, not limited to conversationId.
        val repliedMessages = repositoryWithCache.permanentDao.findRepliesTo(messageId)
        repliedMessages.forEach { reply ->
            val msg = reply.message.parseReply()
            // A reply whose quoted part parses to null is left unchanged.
            msg?.let { repliedMsg ->
                val repliedMessage = repliedMsg.copy(
                    messageText = "Message was deleted",
                    mentions = emptyList(),
                    fromConversationId = null,
                    fromMessageMarker = null,
                    deletionSyncStatus = status,
                )
                // The quoted message is stored inside the reply as a serialized string, so it is
                // rebuilt and put back into the reply field instead of being updated as a row.
                val preparedReplyMsg = repliedMessage.getMessageAsString()
                val messageEntity =
                    reply.copy(message = reply.message.copy(reply = preparedReplyMsg))
                localDataSource.saveDraft(messageEntity)
            }
        }
    }

    /**
     * Changes only syncStatus on the permanent copy and writes it to both stores. Does nothing
     * when the message is not stored.
     */
    override suspend fun updateMessageSyncStatus(
        conversationId: String,
        messageId: String,
        messageStatus: MessageStatus2,
    ) {
        val persistedMessage =
            localDataSource.queryFromStorage(conversationId, messageId, CacheScope.PERMANENT)
        persistedMessage?.let { holder ->
            val messageToBeUpdate = holder.message
            val updatedMsg = messageToBeUpdate.copy(
                syncStatus = messageStatus,
            )
            val messagesToUpdate = listOf(holder.copy(message = updatedMsg))
            localDataSource.create(
                data = messagesToUpdate,
                scope = CacheScope.ALL,
            )
        }
    }

    /**
     * Builds a new holder from the stored message and the server's statuses. This replaces the
     * stored status list entirely and takes the deletion state from the incoming message; all
     * other fields come from storage.
     */
    suspend fun updateMessageStatuses(message: Message) {
        val conversationId = message.conversationId
        val messageId = message.marker
        val persistedMessage =
            localDataSource.queryFromStorage(conversationId, messageId, CacheScope.PERMANENT)
        persistedMessage?.let { holder ->
            val statuses = message.statuses.toStatusEntities()

            val updatedMsg = holder.message.copy(
                deletionSyncStatus = message.deletionSyncStatus,
            )
            val updatedHolder = MessageWithStatus(
                updatedMsg,
                statuses,
            )
            val preparedData = listOf(updatedHolder)
            localDataSource.create(
                data = preparedData,
                scope = CacheScope.ALL,
            )
        }
    }

    /**
     * Only clears stores and fetches nothing.
     */
    suspend fun syncWithRemote(
        scope: CacheScope,
    ) {
        val dataSource = repositoryWithCache
        when (scope) {
            CacheScope.PERMANENT -> dataSource.permanentDao.clear()

            CacheScope.IN_MEMORY -> dataSource.inMemoryDao.clear()

            // For ALL, both clears run as concurrent children. coroutineScope returns only after
            // both finish, and it rethrows if either fails. Any other scope value does nothing.
            CacheScope.ALL -> coroutineScope {
                launch { dataSource.permanentDao.clear() }
                launch { dataSource.inMemoryDao.clear() }
            }

            else -> {
            }
        }
    }

    override suspend fun deleteConversation(conversationId: String) {
        val draftDao = repositoryWithCache.draftDao
        // Runs the draft DAO's delete statement, bound to this conversation, inside a transaction
        // (inTransaction true).
        CoroutinesRoom.execute(draftDao.database, true, SharedStatementTask(draftDao.database, draftDao.messageDraftDeleteQuery, conversationId))
    }

    /**
     * Pairs each stored Photo message of the conversation with a placeholder media item. The item
     * is built from the photo id (an empty id when metadata has none), the patient and the
     * message, and it is returned with the message's marker.
     */
    suspend fun getMediaForConversation(
        conversationId: String,
        patientId: String,
    ): List<MediaWrapper> {
        val mediaMessages =
            repositoryWithCache.permanentDao.findMessagesByType(conversationId, SystemMessageType.Photo)
        val mediaList = mediaMessages.map { messageWithStatus ->
            val mediaItem = createPlaceholderMedia(messageWithStatus.message.messageMetadata?.photoId.orEmpty(),
                patientId,
                messageWithStatus.toMessage(),
            )
            MediaWrapper(
                mediaItem,
                messageWithStatus.message.marker,
            )
        }
        return ArrayList(mediaList)
    }

    /**
     * Returns the conversation's first stored draft as a domain draft, or null when there is none.
     */
    suspend fun getDraft(conversationId: String): MessageDraft? {
        val draftDao = repositoryWithCache.draftDao
        val query = RoomSQLiteQuery.acquire("SELECT * from MessageDraftEntity WHERE conversationId = ?", 1)
        query.bindString(1, conversationId)
        val cancellationSignal = CancellationSignal()
        // The result is cast unchecked to a list of draft entities, and only the first element is
        // used.
        val drafts = CoroutinesRoom.execute(
            draftDao.database,
            false,
            cancellationSignal,
            DatabaseTask(draftDao, query, 2),
        ) as List<MessageDraftEntity>
        drafts.firstOrNull()?.let { draft ->
            val text = draft.text
            val replyToMessageId = draft.replyToMessageId
            // The reply target is read from permanent storage. If it is not stored there, the
            // draft comes back with a null reply rather than failing.
            val replyTo =
                if (replyToMessageId != null) {
                    repositoryWithCache.permanentDao.findMessageById(conversationId, replyToMessageId)?.toMessage()
                } else {
                    null
                }
            // Each mention is cast to MessageEntityMention, and any other element type throws
            // ClassCastException.
            val mentions =
                draft.mentions.map { (it as MessageEntityMention).toMessageMention() }
            return MessageDraft(text, replyTo, mentions)
        }
        return null
    }

    /**
     * messageId must be numeric: toLong throws NumberFormatException otherwise. The single id goes
     * through the bulk lookup.
     */
    suspend fun getMessageById(
        conversationId: String,
        messageId: String,
        scope: CacheScope,
    ): Message? {
        return getMessagesByIds(
            conversationId,
            listOf(messageId.toLong()),
            scope,
        ).firstOrNull()
    }

    /**
     * An empty marker returns null without a query.
     */
    suspend fun getMessageByMarker(
        marker: String,
        scope: CacheScope,
    ): Message? {
        if (marker.isEmpty()) return null
        val dataSource = repositoryWithCache
        // IN_MEMORY reads the in-memory table; every other scope, ALL included, reads the
        // permanent one. The other scoped reads below split the same way.
        val message = when (scope) {
            CacheScope.IN_MEMORY -> dataSource.inMemoryDao.queryByMarker(marker)
            else -> dataSource.permanentDao.queryByMarker(marker)
        }
        return message?.toMessage()
    }

    /**
     * Reads storage first and asks the backend only when nothing is stored. A failed remote call
     * gives null through getOrNull, and a fetched message is not written to storage.
     */
    override suspend fun getMessageByConversation(
        conversationId: String,
        messageId: String,
        scope: CacheScope,
    ): Message? {
        val msg = localDataSource.queryFromStorage(
            conversationId,
            messageId,
            scope,
        )
        return msg?.toMessage() ?: remoteDataSource.getMessage(conversationId, messageId).getOrNull()?.toDomainModel()
    }

    suspend fun getMessagesByMarkers(
        conversationId: String,
        markers: List<String>,
        scope: CacheScope,
    ): List<Message> {
        val dataSource = repositoryWithCache
        val messages = when (scope) {
            CacheScope.IN_MEMORY -> dataSource.inMemoryDao.findMessagesByMarkers(conversationId, markers)
            else -> dataSource.permanentDao.findMessagesByMarkers(conversationId, markers)
        }
        return messages.map { it.toMessage() }
    }

    override suspend fun getEarliestMessage(
        conversationId: String,
        scope: CacheScope,
    ): Message? {
        val dataSource = repositoryWithCache
        val oldestMessage = when (scope) {
            // The in-memory read is a raw query ordered by sentOnUtc ascending with LIMIT 1, so it
            // yields the oldest message or null for an empty conversation.
            CacheScope.IN_MEMORY -> {
                val messageDao = dataSource.inMemoryDao
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM MessageEntity WHERE conversationId = ?  ORDER BY sentOnUtc LIMIT 1",
                    1,
                )
                query.bindString(1, conversationId)
                val cancellationSignal = CancellationSignal()
                CoroutinesRoom.execute(
                    messageDao.db,
                    false,
                    cancellationSignal,
                    MessageDaoCallable(messageDao, query, 14),
                ) as MessageWithStatus?
            }

            else -> dataSource.permanentDao.findOldestMessage(conversationId)
        }
        return oldestMessage?.toMessage()
    }

    override suspend fun getMessagesByIds(
        conversationId: String,
        ids: List<Long>,
        scope: CacheScope,
    ): List<Message> {
        val dataSource = repositoryWithCache
        val messages = when (scope) {
            CacheScope.IN_MEMORY -> dataSource.inMemoryDao.findMessagesByIds(conversationId, ids)
            else -> dataSource.permanentDao.findMessagesByIds(conversationId, ids)
        }
        return messages.map { it.toMessage() }
    }

    /**
     * Messages left as ToBeDeleted, the state deleteMessage sets when the backend call fails.
     */
    suspend fun getMessagesToBeDeleted(): List<Message> {
        return repositoryWithCache.permanentDao.findUndeletedByDeleteStatus(DeletionState.ToBeDeleted).map { it.toMessage() }
    }

    /**
     * Unsent or failed messages, capped by retry count: a message with retryCount 4 is returned,
     * while one with 5 or more is left out.
     */
    override suspend fun getPendingMessages(): List<Message> {
        return repositoryWithCache.permanentDao.findMessagesBySyncStatuses(listOf(MessageStatus2.ToBeSent, MessageStatus2.Error))
            .filter { it.message.retryCount < 5 }.map { messageWithStatus ->
                messageWithStatus.toMessage()
            }
    }

    /**
     * On success, stores the fetched messages through updateLocalStorage and returns the same
     * Result. On failure it returns before storing anything.
     */
    override suspend fun fetchRemoteMessages(request: GetMessagesRequest): Result<List<Message>> {
        // A successful call without a body counts as no messages.
        val result = remoteDataSource.getMessages(request).map { messages ->
            messages.orEmpty().map { it.toDomainModel() }
        }
        if (result.isFailure) return result
        // Cannot throw here, because a failure has already returned.
        val messages = result.getOrThrow()
        val eventType = EventType.Api
        // The stored user's id is passed as the conversation id argument. When no user info row
        // exists, the id is null and updateLocalStorage stores nothing.
        val userInfo = (userInfoLocalDataSource as app.conversation.UserInfoRepository).userInfoDao.fetch()
        updateLocalStorage(userInfo?.userId, messages, eventType)
        return result
    }

    /**
     * Only reads: returns the conversation's stored PhotoUpload messages that match this photo
     * path.
     */
    suspend fun uploadPhoto(
        conversationId: String,
        photoPath: String,
    ): List<Message> {
        val messages = repositoryWithCache.permanentDao.searchConversationFiles(
            conversationId,
            SystemMessageType.PhotoUpload,
            photoPath,
        ).map { it.toMessage() }
        return messages
    }

    /**
     * Returns every stored PhotoUpload message of the conversation, reading storage only.
     */
    override suspend fun uploadAttachment(conversationId: String): List<Message> {
        val messages = repositoryWithCache.permanentDao.findMessagesByType(
            conversationId,
            SystemMessageType.PhotoUpload,
        ).map { it.toMessage() }
        return messages
    }

    /**
     * messageId is looked up as a marker in the permanent store.
     */
    suspend fun getMessage(
        messageId: String,
    ): Message? {
        return repositoryWithCache.permanentDao.queryByMarker(messageId)?.toMessage()
    }

    /**
     * Reads up to limit messages sent after date from permanent storage and copies them into the
     * in-memory cache before returning them.
     */
    suspend fun getMessagesSince(
        conversationId: String,
        date: Date,
        limit: Int,
    ): List<Message> {
        val messages = repositoryWithCache.permanentDao.findMessagesSentAfter(
            conversationId,
            date,
            limit,
        )
        localDataSource.create(
            data = messages,
            scope = CacheScope.IN_MEMORY,
        )
        return messages.map { it.toMessage() }
    }

    /**
     * The placeholder is written as Deleting before the network call, so the text disappears
     * locally even if the call then fails.
     */
    suspend fun deleteMessage(
        conversationId: String,
        messageId: String,
    ): Result<Unit> {
        updateMessageDeletionStatus(conversationId, messageId, DeletionState.Deleting, false)
        // map { } drops the payload. onSuccess and onFailure run before the Result is returned, so
        // the final state is stored by the time the caller sees it.
        return remoteDataSource.acknowledgeMessage(conversationId, messageId).map { }
            .onSuccess {
                updateMessageDeletionStatus(conversationId, messageId, DeletionState.Deleted, false)
            }
            .onFailure {
                // On failure the message is marked ToBeDeleted with its retry count raised by one,
                // which getMessagesToBeDeleted and the retry cap in getPendingMessages depend on.
                updateMessageDeletionStatus(conversationId, messageId, DeletionState.ToBeDeleted, true)
            }
    }

    suspend fun observeMessages(
        conversationId: String,
        query: String,
    ): Flow<List<Message>> {
        val conversation = (conversationLocalDatasource as app.conversation.ConversationChangeRepository)
            .conversationDao.fetchConversation(conversationId)
        val participants = conversation?.participantIds
        // Only messages in deletion state None that match the query are emitted, and the Flow
        // emits again whenever the DAO's Flow does.
        val messages = repositoryWithCache.permanentDao.findMessagesByDeleteStatus(DeletionState.None, conversationId, query)
        return messages.map { entities -> entities.map { it.toMessage() } }
    }

    override suspend fun sendMessages(
        conversationId: String,
        messages: List<Message>,
        enqueue: Boolean,
    ): Result<List<Message>> {
        // Messages are sent in ascending createdOnUtc order whatever order the caller gives.
        val result = remoteDataSource.fetchMessagesWithRetry(
            conversationId,
            messages.map { it.toMessageRequestModel() }.sortedBy { it.createdOnUtc },
            enqueue,
        )
        // A successful response without a body becomes an empty list. The sent messages are not
        // stored here.
        return result.map { sent -> sent.orEmpty().map { it.toDomainModel() } }
    }

    override suspend fun sendMessage(message: Message): Result<List<Message>> {
        val result = remoteDataSource.searchMessages(
            message.conversationId,
            listOf(message.toMessageRequestModel()),
        )
        return result.map { sent -> sent.orEmpty().map { it.toDomainModel() } }
    }

    override suspend fun updateMessage(
        message: Message,
        messageId: String?,
    ): Result<Message> {
        val result = remoteDataSource.sendMessage(
            message.conversationId,
            message.toMessageRequestModel(),
            messageId.toString(),
        )
        // !! inside mapCatching turns a missing body into a failed Result holding a
        // NullPointerException instead of throwing.
        return result.mapCatching { it!!.toDomainModel() }
    }

    suspend fun sendNewMessage(
        conversationId: String,
        userId: String,
        message: String,
    ): Result<Message> {
        // A missing body becomes a failed Result through mapCatching, as in updateMessage.
        val result = remoteDataSource.getMessage(userId, message).mapCatching { it!!.toDomainModel() }
        val error = result.exceptionOrNull()
        if (error != null) Timber.e(error.localizedMessage)
        // Only a successful result is stored, under conversationId, in both stores.
        result.onSuccess { newMessage ->
            localDataSource.create(
                data = listOf(newMessage.toMessageWithStatus(conversationId, EventType.Api)),
                scope = CacheScope.ALL,
            )
        }
        return result
    }

    // Loads the stored message together with up to five messages before and after it.
    suspend fun loadMessagePage(
        conversationId: String,
        messageId: String,
    ): List<Message> {
        val currentMessage = localDataSource.queryFromStorage(
            conversationId,
            messageId,
            CacheScope.PERMANENT,
        ) ?: return emptyList()

        // A stored message without createdOnUtc has no point to page around, so the result is
        // empty.
        val createdOnUtc = currentMessage.message.createdOnUtc ?: return emptyList()

        val limit = 5
        val before = repositoryWithCache.permanentDao.findMessagesSentBefore(
            conversationId,
            createdOnUtc,
            limit,
        )
        val after = repositoryWithCache.permanentDao.findMessagesSentAfter(conversationId, createdOnUtc, limit)

        // The neighbours are sorted together with the current message into ascending time,
        // whatever order each DAO call returns. For example, five earlier, the message and three
        // later give nine messages, oldest first.
        return (before + currentMessage + after)
            .sortedBy { it.message.createdOnUtc }
            .map { it.toMessage() }
    }

    /**
     * The createdOnUtc argument is sent as the request's marker condition with a count of 10, and
     * the answer is stored by fetchRemoteMessages.
     */
    suspend fun fetchMessages(
        conversationId: String,
        createdOnUtc: String,
    ): Result<List<Message>> {
        val request = GetMessagesRequest(
            conversationId,
            GetMessagesCondition(
                marker = createdOnUtc,
                count = 10,
            ),
        )
        return fetchRemoteMessages(request)
    }

    /**
     * For each message whose deletion state is not None and that has a messageId, finds its feed
     * item. If the item's metadata is message metadata, it rewrites content, deletedBy and
     * deletedOnUtc and saves the item; feed items with other metadata are left as they are.
     */
    private suspend fun updateActivityFeed(messages: List<MessageWithStatus>) {
        messages.map { messageWithStatus ->
            val message = messageWithStatus.message
            if (DeletionState.None != message.deletionSyncStatus) {
                message.messageId?.toString()?.let { messageId ->
                    val feedItem = activityFeedDatasource.getActivityFeedItem(messageId)
                    feedItem?.let {
                        val messageMetrics =
                            it.metadata as? ActivityFeedMetaData.Message
                        messageMetrics?.let { metrics ->
                            val messageText = message.messageText.orEmpty()
                            val updatedFeed = ActivityFeedItemEntity.withMessage(
                                it, metrics.copy(
                                    content = messageText,
                                    deletedBy = message.deletedBy,
                                    deletedOnUtc = message.deletedOnUtc,
                                ),
                            )
                            (activityFeedDatasource as app.conversation.ActivityFeedRepository).activityFeedDao.save(updatedFeed)
                        }
                    }
                }
            }
        }
    }

    /**
     * The stored messages of one conversation as a paging source, newest sortDate first, from the
     * store the scope names: IN_MEMORY reads the in-memory table, every other scope the permanent
     * one (the split of the other scoped reads here). A new source is made for each call, as the
     * Pager asks for one after every invalidation.
     */
    fun messagesPagingSource(conversationId: String, scope: CacheScope): PagingSource<Int, MessageWithStatus> =
        when (scope) {
            CacheScope.IN_MEMORY -> repositoryWithCache.inMemoryDao.getCursorMapper(conversationId)
            else -> repositoryWithCache.permanentDao.getCursorMapper(conversationId)
        }

    // The SyncRepository members (the message sync, sync.MessageSyncManager) that have no method of
    // their own above: each is made of this repository's own reads and fetches.

    /**
     * The newest stored message of the conversation in [scope] (by sortDate); null when none is
     * stored. This is the media upload's read of it (media.getLastMessage, MediaUploadStore.kt).
     */
    override suspend fun getLatestMessage(
        conversationId: String,
        scope: CacheScope,
    ): Message? = getLastMessage(conversationId, scope)

    /**
     * Up to [limit] stored messages sent before [before] (now when null), newest first. They are
     * read from permanent storage and copied into the in-memory cache, which the conversation's
     * pages read (MessageSyncManager.queryMessageFlow): the counterpart of getMessagesSince.
     */
    override suspend fun fetchMessagesBefore(
        conversationId: String,
        before: Date?,
        limit: Int,
    ): List<Message> {
        val messages = repositoryWithCache.permanentDao.findMessagesSentBefore(
            conversationId,
            before ?: Date(),
            limit,
        )
        localDataSource.create(
            data = messages,
            scope = CacheScope.IN_MEMORY,
        )
        return messages.map { it.toMessage() }
    }

    /**
     * Fetches up to [limit] messages sent before [before] (the newest when null) from the backend
     * and stores them in all caches (fetchRemoteMessages). A failed fetch stores nothing and is
     * only logged.
     */
    override suspend fun syncMessagesBefore(
        conversationId: String,
        before: Date?,
        limit: Int,
    ) {
        val request = GetMessagesRequest(
            conversationId,
            GetMessagesCondition(before, null, limit, null),
        )
        fetchRemoteMessages(request).onFailure { Timber.e(it, "syncMessagesBefore") }
    }

    /**
     * The message [messageId] (its marker) with the messages around it, as SyncProfessionsCoroutine
     * gets them: the stored page (loadMessagePage) when the message is stored, else the messages
     * around its marker fetched from the backend and stored (fetchMessages; empty when that
     * fails). A failure of the stored reads comes back as a failed Result.
     */
    override suspend fun fetchConversationDetails(
        conversationId: String,
        messageId: String,
    ): Result<Any> = runCatching {
        // The object is invoked as a function, and runCatching also catches CancellationException,
        // so cancellation comes back as a failed Result too.
        SyncProfessionsCoroutine(this, conversationId, messageId)()
    }

    /**
     * Fetches the message [third] of the conversation [second] again from the backend and stores
     * it, with its current statuses, for the user [first] (sendNewMessage). A failure is logged
     * and returned.
     */
    override suspend fun syncLatestStatus(
        first: String,
        second: String,
        third: String,
    ): Result<Unit> = sendNewMessage(first, second, third).map { }

    // The local source's implementation, whose DAOs are queried directly.
    // The members of repository.MessageRepository (the message sending's and the chat box's reads)
    // that have no method of their own above.

    /**
     * The newest stored message of [conversationId] (by sortDate), read again whenever the stored
     * messages change; null while none is stored.
     */
    override fun getLatestConversationMessage(conversationId: String): Flow<Message?> =
        CoroutinesRoom.createFlow(
            repositoryWithCache.permanentDao.db,
            false,
            arrayOf("MessageStatusEntity", "MessageEntity"),
            java.util.concurrent.Callable { Unit },
        ).map { getLastMessage(conversationId, CacheScope.PERMANENT) }

    /** Gives the stored message whose server id is [messageId] the marker [marker] (a draft's reply). */
    override suspend fun updateMessageMarker(messageId: String, marker: String) {
        // A messageId that is not numeric returns without writing.
        val id = messageId.toLongOrNull() ?: return
        val database = repositoryWithCache.permanentDao.db
        // The update runs as raw SQL on the writable database inside a transaction (inTransaction
        // true), not through a DAO method.
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            database.openHelper.writableDatabase.execSQL(
                "UPDATE MessageEntity SET marker = ? WHERE id = ?",
                arrayOf<Any>(marker, id),
            )
        })
    }

    /** The stored conversation [conversationId] (its listing's row), or null. */
    override suspend fun getStoredConversation(conversationId: String): nz.co.dravonia.app.infrastructure.models.Conversation? =
        conversationLocalDatasource.findById(conversationId)
            ?.let { nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt.toDomainModel(it) }

    /**
     * Evaluated on every access. It throws ClassCastException when localDataSource is not this
     * implementation, and every DAO read in this class depends on it.
     */
    private val repositoryWithCache get() = (localDataSource as app.conversation.MessageRepositoryImpl)
}
