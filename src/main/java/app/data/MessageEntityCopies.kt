package app.data

import app.model.state.DeletionState
import app.model.state.MessageStatus2
import app.model.state.SyncState

/*
 * Data-class style copy() for the Java message rows, for Kotlin callers (as EntityCopies.kt does
 * for the workspace and user rows): the named values replace those fields, every other field is
 * kept. The parameters of MessageEntity.copy are the nine fields its decompiled copy$default lets
 * a copy change.
 */

fun MessageEntity.copy(
    messageText: String? = this.messageText,
    syncStatus: MessageStatus2 = this.syncStatus,
    messageMetadata: MessageMetadataEntity? = this.messageMetadata,
    reply: String? = this.reply,
    mentions: List<MessageEntityMention> = this.mentions,
    retryCount: Int = this.retryCount,
    fromConversationId: String? = this.fromConversationId,
    fromMessageMarker: String? = this.fromMessageMarker,
    deletionSyncStatus: DeletionState = this.deletionSyncStatus,
): MessageEntity =
    MessageEntity(
        messageId, createdOnUtc, sentOnUtc, type, mediaType, conversationId, sentBy, messageText,
        syncStatus, marker, messageMetadata, replyMessageMarker, reply, unreadCount, messageSource,
        sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy,
        deletionSyncStatus,
    )

/** The same statuses with another message row (MessageWithStatus.copyWithMessage). */
fun MessageWithStatus.copy(message: MessageEntity = this.message): MessageWithStatus =
    MessageWithStatus.copyWithMessage(this, message)

/** The same status row in another sync state. */
fun MessageStatusEntity.copy(syncStatus: SyncState = this.syncStatus): MessageStatusEntity =
    MessageStatusEntity(conversationId, messageMarker, messageId, createdBy, createdOnUtc, status, syncStatus)
