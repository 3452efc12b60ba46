/*
 * Restores a saved draft into the view model in order: mentions, then text, then the reply
 * target's marker. It stops early when there is no draft or no reply.
 */
package app.chat

import app.repository2.ConversationRepositoryImpl
import app.repository.MessageRepositoryImpl

suspend fun ComposeViewModel.loadDraft() {
    val conversationRepository = conversationRepository as ConversationRepositoryImpl
    conversationRepository.observeConversation(conversationId)
    val draft = (messageRepository as MessageRepositoryImpl).getDraft(conversationId)
    if (draft == null) {
        return
    }
    mentions = draft.mentions
    val text = draft.text
    if (text != null) {
        // The cursor goes to the end of the text, so a draft "hello" reopens with selection 5.
        updateQuery(
            selection = text.length,
            text = text,
        )
    }
    val replyToMessage = draft.replyToMessage
    if (replyToMessage == null) {
        return
    }
    val marker = replyToMessage.marker
    if (marker != null) {
        onMarker(marker)
    }
}
