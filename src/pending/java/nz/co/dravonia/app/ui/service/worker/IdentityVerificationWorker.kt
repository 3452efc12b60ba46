package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import reporting.CrashReporter
import app.either.Left
import app.either.Right
import network.ApiService
import nz.co.dravonia.app.infrastructure.utils.runEither
import app.worker.continuation.IdentityVerificationRetryStep

class IdentityVerificationWorker(
    appContext: Context,
    params: WorkerParameters,
    val restAdapter: ApiService,
    val crashReport: CrashReporter
) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        crashReport.log2("IdentityVerificationWorker")
        // A Right from the step maps to success and a Left maps to failure. Neither asks
        // WorkManager for a retry.
        return when (runEither {
            IdentityVerificationRetryStep(this@IdentityVerificationWorker).invoke()
        }) {
            is Right -> Result.success()
            is Left -> Result.Failure()
        }
    }
}
