package sync

import app.repository2.ConversationRepository
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.rpc.Message

// The two conversation calls the message sending makes, over the conversation repository's own
// calls.

/**
 * The conversation [conversationId] as a Result: the stored one, else the one fetched from the
 * backend; a failure (NoSuchElementException) when neither has it, e.g. after the conversation was
 * removed on the server.
 */
suspend fun ConversationRepository.getConversation(conversationId: String): Result<Conversation> =
    getOrFetchConversation(conversationId)?.let { Result.success(it) }
        ?: Result.failure(NoSuchElementException("Conversation $conversationId not found"))

/**
 * Stores the conversation of an update (the conversation with the messages that changed it), so
 * the conversation lists, which read the stored conversations, show its new state. The messages
 * themselves are stored by the message repository before the update is made.
 */
suspend fun ConversationRepository.update(update: Pair<Conversation, List<Message>>) {
    insertConversation(update.first)
}
