package app.auth2

/**
 * Sends the user's chat messages.
 */
interface ChatConversation {
    /**
     * Sends the messages still queued locally; source names the caller for logging, and
     * showExceptionNotification tells whether a failure is shown to the user.
     */
    suspend fun sendPending(source: String, showExceptionNotification: Boolean)

    /**
     * Sends text as a new message from userId to the conversation (a reply typed in a
     * notification); logTag names the caller for logging.
     */
    suspend fun sendMessage(conversationId: String, userId: String, messageId: String, logTag: String)
}
