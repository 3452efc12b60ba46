/*
 * Request body for sending a message, turned into JSON by Gson; two fields are sent under
 * different JSON keys than their property names.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MessageRequestModel(
    val content: String,
    val marker: String,
    val mediaId: String? = null,
    val fileId: String? = null,
    val createdOnUtc: Date? = null,
    @field:SerializedName("replyTo")
    val replyToMarker: String?,
    val forwardFromMessageId: String?,
    val forwardFromConversationId: String?,
    val mentions: List<MessageMention> = listOf(),
    val fromConversationId: String?,
    @field:SerializedName("fromMessageId")
    val fromMessageMarker: String?,
)
