/*
 * Models one chat message read by Gson from a response: its sender, send and creation times, text,
 * marker, statuses, unread count, system message type, metadata, mentions, forward source and
 * deletion details.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import app.model.state.SystemMessageType
import java.util.Date

/**
 * reply holds the replied-to message in this same shape, so nested replies are read recursively.
 * Annotated fields accept a PascalCase key or camelCase alternate, while mediaType, mentions and
 * the forward and deletion fields match only their property names. The forward ids also appear on
 * MessageMetadataResponseModel, so both places can carry them.
 */
data class MessageResponseModel(
    @SerializedName(value = "Id", alternate = ["id"])
    val id: Long? = null,
    @SerializedName(value = "ConversationId", alternate = ["conversationId"])
    val conversationId: String,
    @SerializedName(value = "SentBy", alternate = ["sentBy"])
    val sentBy: String,
    @SerializedName(value = "CreatedOnUtc", alternate = ["createdOnUtc"])
    val createdOnUtc: Date?,
    @SerializedName(value = "SentOnUtc", alternate = ["sentOnUtc"])
    val sentOnUtc: Date,
    @SerializedName(value = "Content", alternate = ["content"])
    val messageText: String?,
    @SerializedName(value = "Marker", alternate = ["marker"])
    val marker: String,
    @SerializedName(value = "Statuses", alternate = ["statuses"])
    val statuses: List<MessageStatusResponseModel>?,
    @SerializedName(value = "UnreadCount", alternate = ["unreadCount"])
    val unreadCount: Int = 0,
    @SerializedName(value = "Type", alternate = ["type"])
    val type: SystemMessageType? = null,
    @SerializedName(value = "Metadata", alternate = ["metadata"])
    val metadata: MessageMetadataResponseModel? = null,
    @SerializedName(value = "ReplyToMessage", alternate = ["replyToMessage"])
    val reply: MessageResponseModel? = null,
    val mediaType: MediaType? = null,
    val mentions: List<MessageMentionResponseModel>?,
    val forwardFromMessageId: String? = null,
    val forwardFromConversationId: String? = null,
    val deletedOnUtc: Date? = null,
    val deletedBy: String? = null
)
