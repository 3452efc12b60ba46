/*
 * Sends a batch of media message requests for one conversation through the remote data source's
 * REST adapter, logging the call first and returning the adapter's result.
 */
package app.conversation

import app.logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.rpc.MessageRequestModel

class SendMediaMessagesLambda(
    private val repository: MessageRemoteDataSource,
    private val conversationId: String,
    private val mediaList: List<MessageRequestModel>
) {
    suspend operator fun invoke() = run {
        AppLogger.log("sendMediaMessages")
        repository.restAdapter.sendMediaMessages(
            conversationId,
            mediaList
        )
    }
}
