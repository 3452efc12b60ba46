package nz.co.dravonia.app.clean.data.workmanager.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.permissions.TimeoutManager
import app.storage.LocalStorageInteractor
import app.storage.SessionEvent
import timber.log.Timber

/**
 * The inactivity check InactivityWorkScheduler enqueues (unique work and tag
 * "LocalStoragePurgeWorker"): once the user has been inactive for longer than the inactivity
 * period, local storage is purged for that event.
 */
class CheckInactivityPeriodReachedWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val timeoutManager: TimeoutManager,
    private val localStorageInteractor: LocalStorageInteractor
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val exceeded = timeoutManager.hasExceededInactivityPeriod()
        Timber.d("inactivity period reached: $exceeded")
        if (exceeded) {
            localStorageInteractor.purgeLocalStorage(SessionEvent.InactivityTimePeriodReached)
        }
        return Result.success()
    }
}
