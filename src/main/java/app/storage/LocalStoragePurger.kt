/*
 * Clears the app's local storage in response to session events. Construction launches
 * DeviceSpecsObserverJob on defaultCoroutineScope to follow session state. purgeLocalStorage then
 * chooses by event which jobs to start: the cache jobs through purgeCaches, PurgeUserDataJob and
 * PurgeAppDataJob. Each job is launched as its own coroutine on ioDispatcher, so they run
 * concurrently in no set order, and purgeLocalStorage returns before any of them finishes. The
 * jobs reach their dependencies through this object's public properties.
 */
package app.storage

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import app.conversation6.ServiceRefHolder
import app.media.upload.MediaRepository
import app.logging.AppLogger
import app.repository2.Configurable
import app.repository2.LoginStatusRepository
import app.repository2.TokenRevokedState
import app.repository2.UserInfoRepository
import app.security.DataClearRepository
import app.work.WorkManagerGateway
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LocalStoragePurger(
    @JvmField
    val context: Context,
    val loginStatusRepository: LoginStatusRepository,
    val secureLibraryRepo: MediaRepository,
    val settingsRepository: Configurable,
    val deviceSpecsRepo: ServiceRefHolder,
    val userInfoRepo: UserInfoRepository,
    val localStoragePurger: DataClearRepository,
    @JvmField
    val workManagerGateway: WorkManagerGateway,
    @JvmField
    val defaultCoroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
) : LocalStorageInteractor {
    @JvmField
    var purgeJob: Job? = null

    /**
     * Observation starts as soon as the purger is built, with no separate start call, and lasts as
     * long as defaultCoroutineScope.
     */
    init {
        defaultCoroutineScope.launch {
            DeviceSpecsObserverJob(this@LocalStoragePurger).run()
        }
    }

    /**
     * Reads once the state of the first work item tagged LocalStoragePurgeWorker, logs it and
     * returns. first() suspends until the LiveData emits a list, and if no work has that tag the
     * logged state is null.
     */
    suspend fun observeWorkState() {
        val workState = WorkManager.getInstance(context)
            .getWorkInfosByTagLiveData("LocalStoragePurgeWorker")
            .asFlow()
            .map { workInfos -> workInfos.firstOrNull() }
            .map { workInfo -> workInfo?.state }
            .first()
        AppLogger.log("workState: $workState")
    }

    /**
     * Starts the three cache jobs as separate coroutines. clearAll affects only CacheCleanupJob:
     * with true, no upload file names are kept in the cache.
     */
    fun purgeCaches(clearAll: Boolean) {
        defaultCoroutineScope.launch(ioDispatcher) {
            ImageCacheClearJob(this@LocalStoragePurger).run()
        }
        defaultCoroutineScope.launch(ioDispatcher) {
            CacheCleanupJob(clearAll, this@LocalStoragePurger).run()
        }
        defaultCoroutineScope.launch(ioDispatcher) {
            PhotoTempPurgeJob(this@LocalStoragePurger).run()
        }
    }

    override fun purgeLocalStorage(sessionEvent: SessionEvent) {
        AppLogger.log("purgeLocalStorage for $sessionEvent")
        // Any event other than the three handled here leaves storage untouched.
        when (sessionEvent) {
            // When the inactivity period is reached the user has to authenticate again; cache
            // files belonging to stored uploads are kept.
            SessionEvent.InactivityTimePeriodReached ->
                purgeCaches(false)

            // After a logout or a remote wipe, the whole cache, sensitive user data and all app
            // data are cleared in parallel.
            SessionEvent.UserLoggedOut, SessionEvent.RemoteWipe -> {
                // A remote wipe also ends the session, as the server's revocation of its token
                // does: its token and PIN go and the signed-in screens close.
                if (sessionEvent == SessionEvent.RemoteWipe) defaultCoroutineScope.launch(ioDispatcher) {
                    loginStatusRepository.logout(TokenRevokedState.TOKEN_REVOKED)
                }
                purgeCaches(true)
                // ensure local user and patient data is purged
                AppLogger.log("Purge local user and patient data")
                defaultCoroutineScope.launch(ioDispatcher) {
                    PurgeUserDataJob(this@LocalStoragePurger).run()
                }
                AppLogger.log("Purge application data")
                defaultCoroutineScope.launch(ioDispatcher) {
                    PurgeAppDataJob(this@LocalStoragePurger).run()
                }
            }

            // Unlike logout and remote wipe, app launch does not start PurgeAppDataJob.
            SessionEvent.AppLaunched -> {
                purgeCaches(true)
                AppLogger.log("Purge local user and patient data")
                defaultCoroutineScope.launch(ioDispatcher) {
                    PurgeUserDataJob(this@LocalStoragePurger).run()
                }
            }

            else -> {}
        }
    }

    /**
     * Runs the sensitive-data purge in the caller's coroutine, so it returns only after clearData
     * returns, unlike the jobs launched in purgeLocalStorage.
     */
    override suspend fun clearUserData() {
        PurgeUserDataJob(this).run()
    }

    companion object {
        val PRESERVED_DIR_NAMES = listOf("media")
        /**
         * File names CacheCleanupJob puts first in its preserved set.
         */
        val LOCK_FILE_NAMES = setOf("PlainDatabase.1.lck", "SafeRoomDatabase.2.lck")
    }
}
