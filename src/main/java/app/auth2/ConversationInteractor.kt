package app.auth2

/**
 * Conversation reads and updates for the conversation screens (implemented by
 * sync.ParticipantRepository).
 */
interface ConversationInteractor {
    /**
     * Uploads the image at [uri] as the picture of [conversationId] and returns the upload
     * result; the local file is deleted afterwards when [removeExternal] is true.
     */
    suspend fun createConversation(conversationId: String, uri: String, removeExternal: Boolean): Result<Any?>
}
