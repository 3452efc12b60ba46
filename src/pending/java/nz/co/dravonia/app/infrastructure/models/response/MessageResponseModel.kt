package nz.co.dravonia.app.infrastructure.models.response

import Y7.b_2
import app.model.state.SystemMessageType
import java.util.Date

/**
 * The Content key fills messageText. reply is itself a MessageResponseModel, so replies can nest
 * to any depth. conversationId, sentBy, sentOnUtc and marker are non-null with no default.
 * mentions has no default either, while unreadCount falls back to 0.
 */
data class MessageResponseModel(
    @b_2(value = "Id", alternate = ["id"])
    val id: Long? = null,
    @b_2(value = "ConversationId", alternate = ["conversationId"])
    val conversationId: String,
    @b_2(value = "SentBy", alternate = ["sentBy"])
    val sentBy: String,
    @b_2(value = "CreatedOnUtc", alternate = ["createdOnUtc"])
    val createdOnUtc: Date?,
    @b_2(value = "SentOnUtc", alternate = ["sentOnUtc"])
    val sentOnUtc: Date,
    @b_2(value = "Content", alternate = ["content"])
    val messageText: String?,
    @b_2(value = "Marker", alternate = ["marker"])
    val marker: String,
    @b_2(value = "Statuses", alternate = ["statuses"])
    val statuses: List<MessageStatusResponseModel>?,
    @b_2(value = "UnreadCount", alternate = ["unreadCount"])
    val unreadCount: Int = 0,
    @b_2(value = "Type", alternate = ["type"])
    val type: SystemMessageType? = null,
    @b_2(value = "Metadata", alternate = ["metadata"])
    val metadata: MessageMetadataResponseModel? = null,
    @b_2(value = "ReplyToMessage", alternate = ["replyToMessage"])
    val reply: MessageResponseModel? = null,
    val mediaType: MediaType? = null,
    val mentions: List<MessageMentionResponseModel>?,
    val forwardFromMessageId: String? = null,
    val forwardFromConversationId: String? = null,
    val deletedOnUtc: Date? = null,
    val deletedBy: String? = null
)
