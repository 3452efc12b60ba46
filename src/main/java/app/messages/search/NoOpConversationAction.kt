/*
 * A conversation row action that ignores every position and conversation.
 */
package app.messages.search

import nz.co.dravonia.app.infrastructure.models.Conversation

object NoOpConversationAction : (Int, Conversation) -> Unit {
    override fun invoke(position: Int, conversation: Conversation) {
    }
}
