/*
 * Logs the run to the crash reporter, then fetches notifications for the logged-in user; an empty
 * user id skips the fetch, and success is returned either way.
 */
package app.worker.continuation

import androidx.work.ListenableWorker.Result
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.ui.service.worker.GetNotificationWorker

suspend fun GetNotificationWorker.runGetNotificationStep(): Result {
    crashReport.log2("GetNotificationWorker")

    if (LoggedInUser.userId.isNotEmpty()) {
        messageNotificationManager.getNotificationWithName(LoggedInUser.userId)
    }

    return Result.success()
}
