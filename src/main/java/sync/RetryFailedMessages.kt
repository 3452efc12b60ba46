/*
 * Goes through messages awaiting deletion that carry a non-empty marker, asking the repository to
 * delete each again, or recording a deletion error once retries run out.
 */
package sync

import app.model.state.DeletionState
import app.repository2.MessageRepositoryImpl
import logging.AppLogger

internal suspend fun SendMessageInteractor.retryFailedMessages() {
    val localRepo = messageRepository as MessageRepositoryImpl
    localRepo.getMessagesToBeDeleted().filter {
        !it.marker.isNullOrEmpty()
    }.forEach {
        // Retry counts 0 to 4 retry; a count of 5 or more goes to the Error branch instead.
        if (it.retryCount < 5) {
            AppLogger.logger.log("recall message ${it.messageText}")
            localRepo.deleteMessage(it.conversationId, it.marker!!)
        } else {
            AppLogger.logger.log("updateMessageStatus DeletionSyncStatus.Error")
            localRepo.updateMessageStatuses(it.copy(deletionSyncStatus = DeletionState.Error))
        }
    }
}
