package nz.co.dravonia.app.clean.data.workmanager.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import crashreport.CrashReporter
import logging.AppLogger
import repository.DeviceRepository
import repository.FcmRepository

class UpdateFCMTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val deviceRepository: DeviceRepository,
    private val fcmRepository: FcmRepository,
    private val crashReport: CrashReporter
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        crashReport.log(UpdateFCMTokenWorker::class.java.simpleName)

        AppLogger.log("doWork")
        // Any fetch error becomes null here, so its cause is not passed on.
        val newToken = fcmRepository.fetchToken().getOrNull()
        return if (newToken != null) {
            // The token itself is kept out of the log
            AppLogger.log("token received")
            deviceRepository.saveFcmToken(newToken)
            Result.success()
        } else {
            // This returns failure rather than retry, so WorkManager does not run this request
            // again when no token arrives.
            Result.failure()
        }
    }
}
