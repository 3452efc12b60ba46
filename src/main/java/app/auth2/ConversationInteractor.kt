package app.auth2

import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant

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

    /** The stored conversation with this id (the callers name it fetchUser). */
    suspend fun fetchUser(conversationId: String): Conversation?

    /** The conversation from local storage, else from the backend. */
    suspend fun fetchConversation(conversationId: String): Conversation?

    /** Fetches a participant from the backend and stores it; null when there is none. */
    suspend fun fetchParticipant(conversationId: String, userId: String): Participant?
}
