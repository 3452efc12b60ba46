/*
 * A shared two-argument conversation callback that ignores both arguments and does nothing.
 */
package app.ui.conversationpicker

import nz.co.dravonia.app.infrastructure.models.Conversation

object NoopConversationAction : (Int, Conversation) -> Unit {
    override fun invoke(
        p0: Int,
        p1: Conversation
    ) {
        // no action
    }
}
