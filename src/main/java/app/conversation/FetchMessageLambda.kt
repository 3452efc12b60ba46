/*
 * Fetches one message of a conversation through the remote data source's REST adapter and returns
 * it as a domain model.
 */
package app.conversation

import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

class FetchMessageLambda(
    private val repository: MessageRemoteDataSource,
    private val conversationId: String,
    private val messageId: String
) {
    suspend operator fun invoke() = repository.restAdapter.getMessage(conversationId, messageId).toDomainModel()
}
