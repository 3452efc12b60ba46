/*
 * Runs the identity verification step inside safeApiCall and maps the Either it returns onto a
 * WorkManager result.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import reporting.CrashReporter
import app.either.Left
import app.either.Right
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import app.worker.continuation.runIdentityVerificationStep

class IdentityVerificationWorker(
    appContext: Context,
    params: WorkerParameters,
    val restAdapter: CeloApiService,
    val crashReport: CrashReporter
) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        crashReport.log2("IdentityVerificationWorker")
        // Only Right counts as success, and any other outcome, Left included, becomes a failure
        // that WorkManager does not retry.
        return when (safeApiCall {
            runIdentityVerificationStep()
        }) {
            is Right -> Result.success()
            else -> Result.failure()
        }
    }
}
