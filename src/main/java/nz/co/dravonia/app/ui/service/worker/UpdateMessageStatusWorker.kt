/*
 * Uploads locally saved message statuses in a one-off background job. enqueue builds a tagged
 * request that WorkManager holds until a network is connected, and doWork logs, then hands off to
 * the sync repository.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import timber.log.Timber
import reporting.CrashReporter
import app.repository2.ConversationSyncCallback

class UpdateMessageStatusWorker(
    appContext: Context,
    params: WorkerParameters,
    private val messageStatusSyncRepository: ConversationSyncCallback,
    private val crashReport: CrashReporter
) : CoroutineWorker(appContext, params)  {

    companion object {
        /** Uploads the message statuses saved to sync (a read in the chat) once a network is available. */
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequestBuilder<UpdateMessageStatusWorker>()
                .addTag("UpdateMessageStatusWorker")
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // This is a plain enqueue, not unique work, so each call adds another request and
            // repeated calls can queue several runs.
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    override suspend fun doWork(): Result {
        crashReport.log2("UpdateMessageStatusWorker")
        Timber.d("doWork")
        messageStatusSyncRepository.syncMessageStatuses()
        // Returns success once the sync call returns, so WorkManager never schedules a retry from
        // this result.
        return Result.success()
    }
}
