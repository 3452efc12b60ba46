package app.repository2

import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * The app's conversations: the stored copy, fetched from the backend when it is not stored yet.
 */
interface ConversationRepository {
    /**
     * Gives the conversation with this id from local storage, else fetches it from the backend;
     * null when neither has it.
     */
    suspend fun getOrFetchConversation(conversationId: String): Conversation?
}
