/*
 * Fetches notifications in a background worker by running runGetNotificationStep on the IO
 * dispatcher and returning the result that step gives. The companion holds one prebuilt request
 * for this worker, tagged "GetNotificationWorker", delayed by ten seconds and held until a network
 * connection is present.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import reporting.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notifications2.MessageNotificationManager
import app.worker.continuation.runGetNotificationStep
import java.util.concurrent.TimeUnit

class GetNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    val messageNotificationManager: MessageNotificationManager,
    val crashReport: CrashReporter
) : CoroutineWorker(appContext, params) {

    /**
     * The return type is inferred from runGetNotificationStep, which must produce the WorkManager
     * Result.
     */
    override suspend fun doWork() = withContext(Dispatchers.IO) {
        runGetNotificationStep()
    }

    /**
     * The request is built once, when the companion is first used, and every access returns that
     * same WorkRequest object with the same id.
     */
    companion object {
        //
        // The request for the worker
        //
        val request = OneTimeWorkRequestBuilder<GetNotificationWorker>()
            .addTag("GetNotificationWorker")
            .setInitialDelay(10, TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
    }
}
