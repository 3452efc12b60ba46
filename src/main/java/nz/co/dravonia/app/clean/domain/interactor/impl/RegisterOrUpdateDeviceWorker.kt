/*
 * Runs as a background job that asks the device interactor to refresh the device token. A
 * successful result ends the job as succeeded, and any failure asks WorkManager to retry it later.
 */
package nz.co.dravonia.app.clean.domain.interactor.impl

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import reporting.CrashReporter
import app.storage.DeviceInteractor

class RegisterOrUpdateDeviceWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val deviceInteractor: DeviceInteractor,
    private val crashReport: CrashReporter
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * The fully qualified class name, computed once on first use.
         */
        val name by lazy { RegisterOrUpdateDeviceWorker::class.java.name }
    }

    override suspend fun doWork(): Result {
        crashReport.log2(RegisterOrUpdateDeviceWorker::class.java.simpleName)
        return deviceInteractor.refreshDeviceToken().fold({
            Result.success()
        }, {
            Result.retry()
        })
    }
}
