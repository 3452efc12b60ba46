/*
 * Runs one conversation sync pass: it processes pending conversation changes, then sends pending
 * messages with exception notifications enabled.
 */
package app.worker.continuation

import androidx.work.ListenableWorker.Result
import timber.log.Timber
import nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker

suspend fun ConversationAndMessageSyncWorker.runConversationSyncStep(): Result {
    Timber.d("Starting worker")
    // With no stored user id, nothing syncs, yet success is still returned.
    if (userInfoRepo.getUserId() == null) {
        Timber.d("Done")
        return Result.success()
    }

    conversationChangeRepo.processPendingChanges()
    sendMessageInteractor.sendPending(
        source = "Worker", showExceptionNotification = true
    )
    Timber.d("Done")
    return Result.success()
}
