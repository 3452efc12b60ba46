/*
 * Handles a received message notification by running postMessageNotificationHandleJob on the IO
 * dispatcher, and doWork returns the result of that job.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import reporting.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sync2.NotificationController
import app.notifications2.MessageNotificationManager
import app.worker.continuation.postMessageNotificationHandleJob

/**
 * When new message notification is received, we can deal with it here
 */
class PostMessageNotificationReceivedWorker(
    appContext: Context,
    val params: WorkerParameters,
    val messageNotificationManager: MessageNotificationManager,
    val notificationLogManager: NotificationController,
    val crashReport: CrashReporter
) : CoroutineWorker(appContext, params) {

    /**
     * Switching to Dispatchers.IO keeps the job's blocking work off WorkManager's default
     * dispatcher, and the return type is inferred from the job.
     */
    override suspend fun doWork() = withContext(Dispatchers.IO) {
        postMessageNotificationHandleJob()
    }
}
