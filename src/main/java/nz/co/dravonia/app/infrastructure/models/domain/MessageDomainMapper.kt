/*
 * Converts messages between server response models, stored entities, the rpc Message type and the
 * outgoing request model. A response message is mapped together with its statuses, metadata,
 * mentions and reply through the converters further down. Each status is handed the parent's
 * conversation id, marker and id. Server messages are marked FromServer and their statuses Synced,
 * while stored messages keep their stored sync and deletion states. For the request, the content
 * is chosen by message type, and a reply is sent only as its marker.
 */
package nz.co.dravonia.app.infrastructure.models.domain

import app.data.MessageEntity
import nz.co.dravonia.app.infrastructure.models.response.MessageMentionResponseModel
import nz.co.dravonia.app.infrastructure.models.response.MessageMetadataResponseModel
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel
import nz.co.dravonia.app.infrastructure.models.response.MessageStatusResponseModel
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata
import nz.co.dravonia.app.infrastructure.models.rpc.MessageRequestModel
import nz.co.dravonia.app.infrastructure.models.rpc.MessageStatus
import nz.co.dravonia.app.infrastructure.utils.toMessageMetadata
import app.model.state.DeletionState
import app.model.state.MessageStatus2
import app.model.state.SyncState
import app.model.state.SystemMessageType
import validation.decimalNumberRegex

/**
 * The nested reply goes through the same response converter, so a chain of replies is mapped
 * recursively down to the first null reply.
 */
private fun Message.setReply(model: MessageResponseModel): Message {
    return copy(reply = model.reply?.toDomainModel())
}

/**
 * The message is built with reply set to null, and setReply then fills it in. Null statuses or
 * mentions become empty lists. A null or empty deletedBy gives DeletionState.None, and any other
 * value gives Deleted.
 */
fun MessageResponseModel.toDomainModel(): Message {
    return Message(
        id = id,
        conversationId = conversationId,
        sentBy = sentBy,
        createdOnUtc = createdOnUtc,
        sentOnUtc = sentOnUtc,
        messageText = messageText,
        marker = marker,
        statuses = statuses?.map { it.toDomainModel(conversationId, marker, id) } ?: emptyList(),
        syncStatus = MessageStatus2.FromServer,
        unreadCount = unreadCount,
        type = type,
        metadata = metadata?.toDomainModel(),
        reply = null,
        isFromSignalR = false,
        mediaType = mediaType,
        mentions = mentions?.map { it.toDomainModel() } ?: emptyList(),
        forwardFromMessageId = forwardFromMessageId,
        forwardFromConversationId = forwardFromConversationId,
        deletedOnUtc = deletedOnUtc,
        deletedBy = deletedBy,
        deletionSyncStatus = if (deletedBy.isNullOrEmpty()) DeletionState.None else DeletionState.Deleted,
    )
        .setReply(model = this)
}

/**
 * Stored messages carry no statuses here, so statuses are always empty. Both forward fields come
 * from the stored metadata.
 */
fun MessageEntity.toMessage(): Message {
    // Unlike the response path, syncStatus, deletionSyncStatus, retryCount and the
    // from-conversation fields are copied from the stored row rather than set to fixed values.
    // isFromSignalR is still false.
    return Message(
        id = messageId,
        conversationId = conversationId,
        sentBy = sentBy,
        createdOnUtc = createdOnUtc,
        sentOnUtc = sentOnUtc,
        messageText = messageText,
        marker = marker,
        statuses = emptyList(),
        syncStatus = syncStatus,
        type = type,
        metadata = messageMetadata?.toMessageMetadata(),
        mediaType = mediaType,
        reply = parseReply(),
        isFromSignalR = false,
        mentions = mentions.map { it.toMessageMention() },
        forwardFromConversationId = messageMetadata?.forwardFromConversationId,
        forwardFromMessageId = messageMetadata?.forwardFromMessageId,
        messageSource = messageSource,
        retryCount = retryCount,
        fromConversationId = fromConversationId,
        fromMessageMarker = fromMessageMarker,
        deletedOnUtc = deletedOnUtc,
        deletedBy = deletedBy,
        deletionSyncStatus = deletionSyncStatus,
    )
}


fun Message.toMessageRequestModel(): MessageRequestModel {
    // Photo and PhotoUpload send the metadata's file description, PatientFile always sends an
    // empty string, and every other type sends the message text. A null source falls back to an
    // empty string.
    val messageText: String = when (type) {
        SystemMessageType.Photo, SystemMessageType.PhotoUpload ->
            metadata?.fileDescription ?: ""

        SystemMessageType.PatientFile -> ""
        else -> this.messageText ?: ""
    }

    // mediaId and fileId are null when there is no metadata. The reply is sent only as its marker.
    return MessageRequestModel(
        content = messageText,
        marker = marker,
        mediaId = metadata?.photoId,
        fileId = metadata?.fileId,
        createdOnUtc = createdOnUtc,
        replyToMarker = reply?.marker,
        forwardFromMessageId = forwardFromMessageId,
        forwardFromConversationId = forwardFromConversationId,
        mentions = mentions,
        fromConversationId = fromConversationId,
        fromMessageMarker = fromMessageMarker
    )
}

/**
 * messageId is nullable and is passed through unchanged, so a status can carry a null id.
 */
fun MessageStatusResponseModel.toDomainModel(
    conversationId: String,
    messageMarker: String,
    messageId: Long?
): MessageStatus {
    return MessageStatus(
        messageId = messageId,
        messageMarker = messageMarker,
        conversationId = conversationId,
        createdBy = createdBy,
        createdOnUtc = createdOnUtc,
        status = status,
        syncStatus = SyncState.Synced
    )
}

/**
 * Every field is copied as is except the call duration, which is turned from text into a Double.
 */
fun MessageMetadataResponseModel.toDomainModel(): MessageMetadata {
    return MessageMetadata(
        photoId = photoId,
        fileId = fileId,
        fileName = fileName,
        fileDescription = fileDescription,
        forwardFromMessageId = forwardFromMessageId,
        forwardFromConversationId = forwardFromConversationId,
        resourceId = resourceId,
        resourceType = resourceType,
        resourceStatus = resourceStatus,
        resourceCallDurationInSeconds = resourceCallDurationInSeconds?.let {
            try {
                // Only parse values that are plain decimal numbers
                if (decimalNumberRegex.toPattern().matcher(it).matches()) {
                    it.toDouble()
                } else {
                    null
                }
            } catch (exception: NumberFormatException) {
                null
            }
        },
        uid = uid
    )
}

/**
 * Copies the id, type, name and index across unchanged.
 */
fun MessageMentionResponseModel.toDomainModel(): MessageMention {
    return MessageMention(
        id = id,
        type = type,
        name = name,
        index = index
    )
}
