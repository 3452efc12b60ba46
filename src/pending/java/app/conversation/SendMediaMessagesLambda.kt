package app.conversation

import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel

class SendMediaMessagesLambda(
    private val repository: MessageRemoteDataSource,
    private val conversationId: String,
    private val mediaList: List<MediaDetailsModel>
) {
    /**
     * Logs first, then sends the whole list in one API call and returns its result.
     */
    suspend operator fun invoke() = run {
        Timber.d("sendMediaMessages")
        repository.api.sendMediaMessages(
            conversationId,
            mediaList
        )
    }
}
