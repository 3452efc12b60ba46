/*
 * Suspending wrapper that passes the conversation straight to selectConversation.
 */
package app.ui.conversationpicker

import nz.co.dravonia.app.infrastructure.models.Conversation

suspend fun ConversationPickerFragment.selectConversation(conversation: Conversation) {
    selectConversation(conversation)
}
