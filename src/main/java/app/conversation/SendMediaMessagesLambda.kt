package app.conversation

import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.rpc.MessageRequestModel

class SendMediaMessagesLambda(
    private val repository: MessageRemoteDataSource,
    private val conversationId: String,
    private val mediaList: List<MessageRequestModel>
) {
    /**
     * Logs first, then sends the whole list in one API call and returns its result.
     */
    suspend operator fun invoke() = run {
        Timber.d("sendMediaMessages")
        repository.restAdapter.sendMediaMessages(
            conversationId,
            mediaList
        )
    }
}
