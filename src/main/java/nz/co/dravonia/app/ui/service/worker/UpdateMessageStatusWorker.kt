package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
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

    /**
     * Reports success whenever the sync returns. A thrown exception fails the work instead, and no
     * retry is ever requested.
     */
    override suspend fun doWork(): Result {
        crashReport.log2("UpdateMessageStatusWorker")
        Timber.d("doWork")
        messageStatusSyncRepository.syncMessageStatuses()
        return Result.success()
    }
}
