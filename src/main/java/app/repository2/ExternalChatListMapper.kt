/*
 * Logs a page of external chats, then maps each one to a domain model tagged with the current user
 * id and stores the page in the conversation repository.
 */
package app.repository2

import app.data.SyncInfoEntity
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel

// Logs the fetched external chats, maps them to domain `Conversation` models
// and stores them.
class ExternalChatListMapper(
    private val tag: String,
    private val syncState: SyncInfoEntity,
    private val repository: ConversationRepositoryImpl
) {
    suspend fun map(conversations: List<ConversationResponseModel>) {
        // Timber.tag sets the tag only for the next logging call, so it is set again before the
        // second Timber.d.
        Timber.tag("syncExternalChat_by")
        Timber.d(
            "$tag since=$syncState, got ${conversations.size} external chat(s)"
        )
        Timber.tag("syncExternalChat_by")
        Timber.d("external chats = $conversations")
        // getCurrentUserId(null) is evaluated once per chat; an empty page logs a count of 0 and
        // still calls updateConversations with an empty list.
        val mappedConversations = conversations.map {
            it.toDomainModel(repository.getCurrentUserId(null))
        }
        repository.updateConversations(mappedConversations)
    }
}
