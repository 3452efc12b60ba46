package app.conversation6

/**
 * Conversation changes made offline (participants added or removed) that still have to reach the
 * server.
 */
interface ConversationChangeRepository {
    /**
     * Sends the stored pending changes to the server.
     */
    suspend fun processPendingChanges()
}
