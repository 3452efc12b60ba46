/*
 * Gson-mapped pair of a conversation id and its mute interval, serialised under the keys
 * ConversationId and MuteInterval.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import com.google.gson.annotations.SerializedName

data class ConversationsMuteStatus (

    @SerializedName("ConversationId")
    val conversationId: String,

    @SerializedName("MuteInterval")
    val muteInterval: Int,
)
