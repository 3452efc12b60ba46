package app.conversation

import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel

/**
 * The block that fetchMessagesWithRetry hands to retryWithDefaults: fetches each of [messageIds]
 * of [conversationId] by id, in the given order. A failure of any one fetch fails the attempt, so
 * the whole list is fetched again on retry.
 */
class FetchMessagesRetryLambda(
    private val repository: MessageRemoteDataSource,
    private val conversationId: String,
    private val messageIds: List<String>
) : suspend () -> List<MessageResponseModel> {
    override suspend fun invoke(): List<MessageResponseModel> =
        messageIds.map { repository.restAdapter.getConversationMessageById(conversationId, it) }
}
