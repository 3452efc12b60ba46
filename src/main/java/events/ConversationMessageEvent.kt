package events

/**
 * Sticky bus event asking the conversation list to open [conversationId]. The main screen posts it
 * on resume for a conversation whose notification was opened while the screen was hidden; the
 * conversation list removes it and opens the conversation.
 */
data class ConversationMessageEvent(val conversationId: String)
