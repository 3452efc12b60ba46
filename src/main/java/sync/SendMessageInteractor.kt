/*
 * Builds, stores and sends the user's outgoing chat messages, and records failed sends on the
 * stored copy. createAndSaveMessage builds a photo, patient-file or text/forward message and
 * writes it to local storage. It then either queues the message as ToBeSent when offline or hands
 * it to sendMessage, which picks a send path by message type. Successful responses go through
 * updateCache, which writes the server's version locally and refreshes the conversation. Failures
 * go through handleSendError, which marks the stored message Error. sendPending resends queued
 * messages one at a time under a mutex.
 */
package sync

import app.connection.CacheScope
import app.conversation6.ConversationChangeRepository
import reporting.CrashReporter
import sync.MediaUploadRepository
import domain.MessageSendingInteractor
import app.data.EventType
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import app.repository2.ConversationRepository
import app.repository2.MediaRepository
import repository.MessageRepository
import app.repository2.NetworkStatusRepository
import app.repository2.UserInfoRepository
import retrofit2.HttpException
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import timber.log.Timber
import java.util.UUID

class SendMessageInteractor(
    val messageRepository: MessageRepository,
    private val userInfoRepo: UserInfoRepository,
    private val conversationRepository: ConversationRepository,
    private val conversationChangeRepo: ConversationChangeRepository,
    private val mediaRepository: MediaRepository,
    private val networkStatusRepository: NetworkStatusRepository,
    private val mediaLibraryInteractor: MediaUploadRepository,
    private val coroutineScope: CoroutineScope,
    private val crashReport: CrashReporter
) : MessageSendingInteractor {

    companion object {
        /**
         * Returns true when the forwarded or replied message, looked up in the permanent cache,
         * was sent by userId and is neither Sent nor FromServer; the forwarded one is checked
         * first and a hit returns at once, so a pending forward with status Error gives true
         * without the reply being read.
         */
        suspend fun hasPendingForwardOrReply(userId: String, interactor: SendMessageInteractor, message: Message): Boolean {
            val forwardedMessage = interactor.getForwardedMessage(message)
            forwardedMessage?.let {
                Timber.d("forwardedMessage = ${it.messageText} ${it.syncStatus}")
                if (it.isMyMessage(userId) && it.syncStatus != MessageStatus2.Sent && it.syncStatus != MessageStatus2.FromServer) {
                    return true
                }
            }
            val repliedMessage = interactor.getRepliedMessage(message)
            repliedMessage?.let {
                Timber.d("repliedMessage = ${it.messageText} ${it.syncStatus}")
                if (it.isMyMessage(userId) && it.syncStatus != MessageStatus2.Sent && it.syncStatus != MessageStatus2.FromServer) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Only sendPending takes this mutex, so direct calls to createAndSaveMessage or sendMessage
     * are not serialised by it.
     */
    private val lock = Mutex()

    /**
     * Both forward fields must be non-null to look anything up; empty strings are not filtered
     * here, unlike in createAndSaveMessage.
     */
    suspend fun getForwardedMessage(message: Message): Message? {
        val id = message.forwardFromConversationId
        val marker = message.forwardFromMessageId
        return if (id != null && marker != null)
            messageRepository.getMessageByConversation(id, marker, CacheScope.PERMANENT)
        else null
    }

    /**
     * Either reply field being null, or no reply at all, ends the lookup with null before the
     * repository is queried.
     */
    suspend fun getRepliedMessage(message: Message): Message? {
        val id = message.reply?.conversationId ?: return null
        val marker = message.reply?.marker ?: return null

        return messageRepository.getMessageByConversation(id, marker, CacheScope.PERMANENT)
    }

    suspend fun handleSendError(isForwarding: Boolean, userId: String, message: Message, throwable: Throwable) {
        // The message must already carry a marker; a null marker throws NullPointerException here
        // before any error handling runs.
        val localMarker = message.marker!!
        when (throwable) {
            is HttpException -> {
                // On a 404 the conversation is fetched again and the message is marked Error only
                // if that fetch fails; if the conversation still exists, the message keeps
                // whatever status it had.
                if (throwable.code() == 404) {
                    // check if conversation exists:
                    conversationRepository.getConversation(message.conversationId)
                        .onFailure {
                            // conversation could not be fetched, mark message as error
                            markMessageAsError(message.conversationId, localMarker)
                        }
                } else {
                    markMessageAsError(message.conversationId, localMarker)
                }
            }
            is CustomHttpException -> {
                val statusCode = throwable.statusCode
                val errorMessage = throwable.message

                when (statusCode) {
                    // Both coded cases report the metadata and server message to the crash
                    // reporter, then force a resend of the linked message whatever its status; the
                    // text argument fills the conversationName slot.
                    400011 -> {
                        crashReport.recordException2(IllegalStateException("metadata = ${message.metadata}, $errorMessage"))
                        resolveForwardedMessage(true, isForwarding, message, userId, "forwarded message does not exist")
                    }
                    400013 -> {
                        crashReport.recordException2(IllegalStateException("metadata = ${message.metadata}, $errorMessage"))
                        resolveRepliedMessage(true, isForwarding, message, userId, "replied message does not exist")
                    }
                }

                // Reached after either coded case and for any other status code, so a
                // CustomHttpException always leaves the message marked Error, even if the forced
                // resend of the linked message succeeded.
                markMessageAsError(message.conversationId, localMarker)
            }
            else -> {
                markMessageAsError(message.conversationId, localMarker)
            }
        }
    }

    /**
     * Reads the message from the permanent cache and does nothing if it is absent; otherwise it
     * saves a copy to every cache scope with status Error and the retry count raised by one, e.g.
     * 2 becomes 3.
     */
    suspend fun markMessageAsError(conversationId: String, marker: String) {
        val oldMessage = messageRepository.getMessageByConversation(conversationId, marker, CacheScope.PERMANENT)
        oldMessage ?: return

        val userId = userInfoRepo.getUserId()
        val message = oldMessage.copy(
            syncStatus = MessageStatus2.Error,
            retryCount = oldMessage.retryCount + 1
        )
        messageRepository.saveMessages(userId, listOf(message), CacheScope.ALL, EventType.ComposeMessage)
    }

    suspend fun processForwardedMessage(userId: String, conversationName: String?, message: Message, isForwarding: Boolean): Result<Message?> {
        // The replied message is tried first; the forwarded one is only tried when the reply step
        // returned null, meaning nothing was resent. A null from both becomes success(null), so
        // failure only comes from a resend that failed.
        val result = resolveRepliedMessage(false, isForwarding, message, userId, conversationName)
            ?: resolveForwardedMessage(false, isForwarding, message, userId, conversationName)
        return result ?: Result.success(null)
    }

    suspend fun createAndSaveMessage(
        conversationId: String, userId: String, messageText: String,
        replyTo: Message?,
        selectedMedia: MediaModel?,
        patientFileDetails: PatientFileDetails?,
        conversationIdToForward: String?,
        messageMarkerToForward: String?,
        forwardRecipients: List<String>?,
        conversationNameToForward: String?
    ): Result<Unit> {
        // A missing conversation, or one the current user is no longer active in, fails before
        // anything is stored.
        val conversation = conversationRepository.getOrFetchConversation(conversationId)
        if (conversation == null || !conversation.isCurrentUserStillActive()) {
            return Result.failure(IllegalArgumentException())
        }

        // Forwarding needs both the source conversation id and the marker to be non-empty.
        val isForwarding = !conversationIdToForward.isNullOrEmpty() && !messageMarkerToForward.isNullOrEmpty()

        // The branches are checked in order: media with an id, then a patient file, then non-empty
        // text or a forward. A photo with typed text therefore becomes a Photo message with empty
        // text, and the reply target is not attached to it.
        val message = if (selectedMedia?.id != null) {
            // new message media message
            Timber.d("new message media message")
            Message(
                null,
                conversationId,
                userId,
                getCurrentUtcDate(),
                getCurrentUtcDate(),
                "",
                UUID.randomUUID().toString(),
                emptyList(),
                MessageStatus2.Sending,
                isFromSignalR = false,
                deletedOnUtc = null,
                deletedBy = null,
                type = SystemMessageType.Photo,
                metadata = MessageMetadata(uid = selectedMedia.patientData?.uid, photoId = selectedMedia.id)
            )
        } else if (patientFileDetails != null) {
            // new message patientFileDetails message
            Timber.d("new message patientFileDetails message")
            Message(
                null,
                conversationId,
                userId,
                getCurrentUtcDate(),
                getCurrentUtcDate(),
                "",
                UUID.randomUUID().toString(),
                emptyList(),
                MessageStatus2.Sending,
                isFromSignalR = false,
                deletedOnUtc = null,
                deletedBy = null,
                type = SystemMessageType.PatientFile,
                metadata = MessageMetadata(
                    uid = patientFileDetails.patientData?.uid,
                    fileId = patientFileDetails.id,
                    fileName = patientFileDetails.fileName
                ),
                reply = replyTo,
                fromConversationId = patientFileDetails.fromConversationId,
                fromMessageMarker = patientFileDetails.fromMessageMarker
            )
        } else if (messageText.isNotEmpty() || isForwarding) {
            // new message text message
            Timber.d("new message text message, isForwarding=$isForwarding")
            // Text messages get forward metadata only when forwarding, but the two forward fields
            // are copied as given, so they may hold null or empty values.
            Message(
                null,
                conversationId,
                userId,
                getCurrentUtcDate(),
                getCurrentUtcDate(),
                messageText,
                UUID.randomUUID().toString(),
                emptyList(),
                MessageStatus2.Sending,
                isFromSignalR = false,
                deletedOnUtc = null,
                deletedBy = null,
                type = null,
                reply = replyTo,
                forwardRecipients = forwardRecipients,
                metadata = if (isForwarding) MessageMetadata(forwardFromConversationId = conversationIdToForward, forwardFromMessageId = messageMarkerToForward) else null,
                forwardFromConversationId = conversationIdToForward,
                forwardFromMessageId = messageMarkerToForward
            )
        } else {
            // new message unknown
            Timber.d("new message unknown")
            null
        }

        // No media, no patient file, empty text and no forward gives a failure without storing
        // anything.
        val finalMessage = message ?: return Result.failure(IllegalArgumentException())

        Timber.d("updateLocalStorage")
        // The message is stored and the conversation refreshed before the network check, so it
        // shows in the chat even when it cannot be sent yet.
        messageRepository.updateLocalStorage(userId, listOf(finalMessage), EventType.ComposeMessage)
        emitConversationUpdate(conversationId)

        return if (!networkStatusRepository.isConnected()) {
            // Offline sends are marked ToBeSent rather than Error, and the NoInternetException
            // lets callers tell offline apart from a server rejection.
            messageRepository.updateMessageSyncStatus(conversationId, finalMessage.marker, MessageStatus2.ToBeSent)
            Result.failure(NoInternetException())
        } else {
            messageRepository.updateMessageSyncStatus(conversationId, finalMessage.marker, MessageStatus2.Sending)
            // The send result is mapped to Unit; conversationNameToForward is passed as the
            // conversation name.
            sendMessage(conversationNameToForward, finalMessage, false).map { }
        }
    }

    suspend fun sendMessage(conversationName: String?, message: Message, isForwarding: Boolean): Result<Any?> {
        val userId = message.sentBy
        val conversationId = message.conversationId

        Timber.d("sendMessages() userId:$userId conversationId:$conversationId")

        // PatientFile and Photo go to their own endpoints. PhotoUpload sends as a photo once it
        // has a photo id; otherwise it uploads the media. Every other type, including null for
        // text, goes through the reply and forward check.
        return when (message.type) {
            SystemMessageType.PatientFile -> sendMessageToServer(userId, message, isForwarding)
            SystemMessageType.Photo -> {
                sendPhotoMessage(message, isForwarding)
            }
            SystemMessageType.PhotoUpload -> {
                if (message.metadata?.photoId?.isNotEmpty() == true) {
                    sendPhotoMessage(message, isForwarding)
                } else {
                    // Any missing link yields "Media does not exist": no fileName, no patient data
                    // for it in this conversation, or an empty upload result. Otherwise the first
                    // upload result is returned.
                    message.metadata?.fileName?.let { fileName ->
                        mediaRepository.getPatientDataForMedia(fileName, conversationId)
                            ?.let { patientData ->
                                mediaLibraryInteractor.uploadAllMedia(isForwarding, patientData)
                            }
                    }?.firstOrNull() ?: Result.failure(IllegalArgumentException("Media does not exist"))
                }

            }
            else -> {
                // resend a pending replied or forwarded message first
                val result = processForwardedMessage(userId, conversationName, message, isForwarding)
                // If a pending replied or forwarded message could not be resent, this message is
                // not sent either; it is marked as failed and that failure is returned.
                if (result.isFailure) {
                    message.marker?.let { markMessageAsError(message.conversationId, it) }
                    return result
                }
                // conversationName is handed to sendAndFetchReply's conversationId parameter and
                // from there to updateMessage.
                sendAndFetchReply(userId, conversationName, message, isForwarding)
            }
        }

    }

    suspend fun sendPhotoMessage(message: Message, isForwarding: Boolean): Result<Message?> {
        val conversationId = message.conversationId
        val userId = message.sentBy

        // Sends a batch of one without fetching the conversation; on success the whole returned
        // list is cached, and the result is narrowed to its first element, or null if the list is
        // empty.
        return messageRepository.sendMessages(conversationId, listOf(message), getConversation = false)
            .onSuccess {
                Timber.d("sendPhotos onSuccess")
                updateCache(conversationId, it)
            }
            .onFailure {
                Timber.e(it)
                handleSendError(isForwarding, userId, message, it)
            }
            .map { it.firstOrNull() }
    }

    suspend fun sendMessageToServer(userId: String, message: Message, isForwarding: Boolean): Result<List<Message>> {
        // The full list returned by the server is written to local storage on success; on failure
        // the stored message is marked through handleSendError.
        return messageRepository.sendMessage(message)
            .onSuccess {
                updateCache(message.conversationId, it)
            }
            .onFailure {
                handleSendError(isForwarding, userId, message, it)
            }
            .also {
                Timber.d("response:$it")
            }
    }

    suspend fun sendAndFetchReply(userId: String, conversationId: String?, message: Message, isForwarding: Boolean): Result<Message> {
        // On success the single returned message is cached under the original message's
        // conversationId, not under the second argument passed to updateMessage.
        return messageRepository.updateMessage(message, conversationId)
            .onSuccess {
                updateCache(message.conversationId, listOf(it))
            }
            .onFailure {
                handleSendError(isForwarding, userId, message, it)
            }
    }

    suspend fun resolveForwardedMessage(forceResend: Boolean, isForwarding: Boolean, message: Message, userId: String, conversationName: String?): Result<Message>? {
        // Null means nothing was resent: there is no forwarded message, it is someone else's, or,
        // unless forced, its status is neither Error nor ToBeSent. A message still in Sending is
        // not resent unless forced, while a forced call resends even a Sent one.
        val forwardedMessage = getForwardedMessage(message) ?: return null
        if (!forwardedMessage.isMyMessage(userId)) return null
        // only resend failed or waiting messages unless forced
        if (!forceResend && forwardedMessage.syncStatus != MessageStatus2.Error && forwardedMessage.syncStatus != MessageStatus2.ToBeSent) return null

        return sendAndFetchReply(userId, conversationName, forwardedMessage, isForwarding)
    }

    suspend fun resolveRepliedMessage(forceResend: Boolean, isForwarding: Boolean, message: Message, userId: String, conversationName: String?): Result<Message>? {
        // Same rules as resolveForwardedMessage, applied to the message being replied to.
        val repliedMessage = getRepliedMessage(message) ?: return null
        if (!repliedMessage.isMyMessage(userId)) return null
        // only resend failed or waiting messages unless forced
        if (!forceResend && repliedMessage.syncStatus != MessageStatus2.Error && repliedMessage.syncStatus != MessageStatus2.ToBeSent) return null

        return sendAndFetchReply(userId, conversationName, repliedMessage, isForwarding)
    }

    suspend fun updateCache(conversationId: String, messages: List<Message>) {
        Timber.d("SendMessageInteractor.updateCache() conversationId:$conversationId messages.size:${messages.size}")
        // An empty list returns before anything is stored or emitted. The messages are stored
        // under the current user id, or the JWT subject, not under their sender.
        val userId = messages.firstOrNull()?.sentBy ?: return
        val finalMessages = messages.toMutableList()
        val currentUserId = userInfoRepo.getCurrentUserIdOrJwtSubject()
        messageRepository.updateLocalStorage(currentUserId, finalMessages, EventType.ComposeMessage)
        emitConversationUpdate(conversationId)
    }

    /**
     * Sends the user's queued and failed messages (ToBeSent, Error; fewer than five retries), oldest
     * first, one send at a time under [lock], so a message is not sent twice by two callers (the chat
     * box and the sync worker). A failure marks the message as failed (handleSendError) and the next
     * one is tried; [source] names the caller in the log.
     */
    override suspend fun sendPending(source: String, showExceptionNotification: Boolean) {
        // The whole batch runs under the lock, so a second caller waits until the first has gone
        // through every pending message.
        lock.withLock {
            val pending = messageRepository.getPendingMessages().sortedBy { it.createdOnUtc }
            Timber.d("sendPending source=$source count=${pending.size}")
            for (message in pending) {
                // Each message is set to Sending just before its send. A failure has already been
                // marked Error inside sendMessage, so here it is only logged and the loop moves
                // on.
                messageRepository.updateMessageSyncStatus(message.conversationId, message.marker, MessageStatus2.Sending)
                sendMessage(null, message, false)
                    .onFailure { Timber.e(it, "sendPending $source showExceptionNotification=$showExceptionNotification") }
            }
        }
    }

    /**
     * Sends [messageId], the text of a reply typed in a notification or the pop-up (the receiver and
     * the pop-up hand the typed text on under this name), as a new message from [userId] to
     * [conversationId], stored and sent as the chat box's text is; [logTag] names the caller in the log.
     */
    override suspend fun sendMessage(conversationId: String, userId: String, messageId: String, logTag: String) {
        Timber.d("$logTag sendMessage user=$userId")
        // Only the text path applies. Empty text with no media, file, reply or forward stores
        // nothing and only logs the resulting failure.
        createAndSaveMessage(conversationId, userId, messageId, null, null, null, null, null, null, null)
            .onFailure { Timber.e(it, "$logTag sendMessage") }
    }

    suspend fun emitConversationUpdate(conversationIdT: String?) {
        // A null id, or no stored conversation for it, ends without an update; otherwise the
        // stored conversation is pushed to conversationRepository paired with an empty message
        // list.
        val conversationId = conversationIdT ?: return
        // refresh conversation from cache
        val localConversation = messageRepository.getStoredConversation(conversationId)
        val returnValue = (localConversation ?: return) to emptyList<Message>()
        conversationRepository.update(returnValue)
    }
}
