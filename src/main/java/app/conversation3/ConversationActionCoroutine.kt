package app.conversation3

import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

/**
 * Both arguments are Strings, so the compiler cannot catch swapped messageId and conversationId.
 */
internal suspend fun ConversationViewModel.conversationAction(messageId: String, conversationId: String) {
    // Delegate to the message interactor with both identifiers.
    messageInteractor.fetchConversationDetails(messageId, conversationId)
}
