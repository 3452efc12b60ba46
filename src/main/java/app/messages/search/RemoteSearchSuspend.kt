/*
 * Returns whatever getConversationEntities gives for the search query. The repository must be a
 * ConversationRepositoryImpl, or the cast throws.
 */
package app.messages.search

import app.repository2.ConversationRepositoryImpl
import app.repository2.getConversationEntities
import nz.co.dravonia.app.infrastructure.models.Conversation

class RemoteSearchSuspend(private val search: ConversationSearchSource) {
    suspend fun invoke(): List<Conversation> =
        (search.conversationRepository as ConversationRepositoryImpl)
            .getConversationEntities(search.query)
}
