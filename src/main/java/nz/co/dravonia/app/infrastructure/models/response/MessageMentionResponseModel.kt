/*
 * Holds one message mention: its id, conversation scope, name and an index.
 */
package nz.co.dravonia.app.infrastructure.models.response

import app.model.state.ConversationScope

data class MessageMentionResponseModel(
    val id: String,
    val type: ConversationScope,
    val name: String,
    val index: Int
)
