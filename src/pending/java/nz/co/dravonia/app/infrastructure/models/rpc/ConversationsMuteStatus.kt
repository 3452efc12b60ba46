package nz.co.dravonia.app.infrastructure.models.rpc

import Y7.b_2

/**
 * Pairs a conversation id with its mute interval. The unit of the interval is not set here.
 */
data class ConversationsMuteStatus (

    @b_2("ConversationId")
    val conversationId: String,

    @b_2("MuteInterval")
    val muteInterval: Int,
)
