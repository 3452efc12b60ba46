package repository

import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * Conversations kept by the app and fetched from the backend.
 */
interface ConversationRepository {
    /**
     * Fetches one conversation from the backend; a failed request gives a failed Result.
     */
    suspend fun getConversationRemote(conversationId: String): Result<Conversation>
}
