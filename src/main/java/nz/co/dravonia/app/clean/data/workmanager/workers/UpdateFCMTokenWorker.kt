/*
 * Runs as a background job that fetches the current push token and, when one is returned, hands it
 * to the device registration service to be saved. A missing token or a failed fetch ends the job
 * as failed, and the job does not ask to retry.
 */
package nz.co.dravonia.app.clean.data.workmanager.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.device.error.DeviceRegistrationService
import app.device.error.TokenProvider
import reporting.CrashReporter
import logging.AppLogger

class UpdateFCMTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val deviceRepository: DeviceRegistrationService,
    private val fcmRepository: TokenProvider,
    private val crashReport: CrashReporter
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        crashReport.log2(UpdateFCMTokenWorker::class.java.simpleName)

        AppLogger.log("doWork")
        // getOrNull turns a failed fetch into null, so errors fall into the failure branch below.
        val newToken = fcmRepository.fetchToken().getOrNull()
        return if (newToken != null) {
            // The token itself is kept out of the log
            AppLogger.log("token received")
            deviceRepository.saveFcmToken(newToken)
            Result.success()
        } else {
            Result.failure()
        }
    }
}
