/*
 * Turns a page of conversation responses into domain models for the conversation repository,
 * tagging each one with the current user id.
 */
package app.repository2

import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel

// Logs the fetched conversations, maps them to domain models and stores them.
class ConversationListMapper(
    private val repository2: ConversationRepositoryImpl
) {
    suspend fun map(conversations: List<ConversationResponseModel>) {
        Timber.d("conversations = $conversations")
        repository2.updateConversations(
            conversations.map {
                // getCurrentUserId(null) is called once per conversation; an empty list still
                // reaches updateConversations as an empty list.
                it.toDomainModel(repository2.getCurrentUserId(null))
            }
        )
    }
}
