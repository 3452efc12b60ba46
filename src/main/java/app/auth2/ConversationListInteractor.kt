package app.auth2

import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * What the conversation list screens ask of the conversations: watch the stored list, sync with
 * the server, mark one as read and make sure one exists on the server.
 * The graph provides sync.ConversationSyncManager for it.
 */
interface ConversationListInteractor {
    /** The stored conversations of the list, re-emitted whenever they change. */
    fun observeConversations(channelId: String): Flow<List<Conversation>>

    /** Marks the conversation as read. */
    suspend fun saveConversation(conversation: Conversation): Result<Unit>

    /** Syncs the conversations with the server (the home screen passes "HomeViewModel.init" as [reason]). */
    suspend fun syncConversation(reason: String)

    /** Makes sure the conversation exists on the server. */
    suspend fun refreshConversation(conversation: Conversation): Result<Unit>
}
