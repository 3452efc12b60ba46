package app.security

import android.content.Context
import app.cache.AppCacheHolder
import app.database.MessageSyncStore
import app.notifications2.CeloNotificationManager
import app.permissions.TimeoutManager
import app.repository2.AuthRepository
import app.storage.LocalStorageInteractor
import app.work.WorkManagerGateway
import app.util4.CacheCleaner
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Navigator
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService
import preferences.DeviceSettingsProvider
import timber.log.Timber

class SecurityHub(
    private val context: Context,
    private val deviceSettingsProvider: DeviceSettingsProvider,
    private val celoNotificationManager: CeloNotificationManager,
    private val localStorageInteractor: LocalStorageInteractor,
    internal val loginRepo: AuthRepository,
    internal val deviceSpecsDao: MessageSyncStore,
    internal val localStoragePurger: DataClearRepository,
    internal val timeoutManager: TimeoutManager,
    private val mediaEncryptedCache: AppCacheHolder,
    private val navigator: Navigator,
    internal val dispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val workManagerGateway: WorkManagerGateway
) {

    /** What clears the stored data of a session (a remote wipe purges it). */
    fun getLocalStorageInteractor(): LocalStorageInteractor = localStorageInteractor

    /** The application context and the navigator, for the remote wipe's way back to sign-in (SignInCoroutine). */
    internal val appContext: Context get() = context
    internal val screenNavigator: Navigator get() = navigator

    suspend fun isLoggedIn(): Boolean {

        val userName = deviceSpecsDao.fetchPendingMessages()
        // True only when the fetched value is neither null nor empty.
        return !userName.isNullOrEmpty()
    }

    suspend fun refreshLocalStorage() {

        // Purges unconditionally, unlike LocalStorageCheck, which first checks the inactivity
        // timeout.
        localStoragePurger.clearData(
            SensitiveData(deviceSpecsDao.fetchPendingMessages())
        )
    }

    /**
     * The PIN screen is showing: local data is checked first (purged when the inactivity period
     * has been exceeded), on the security dispatcher.
     */
    suspend fun onPinScreenPresented() {
        Timber.d("SecurityHub.onPinScreenPresented()")
        withContext(dispatcher) { LocalStorageCheck(this@SecurityHub)() }
    }

    /** Signs out: the server's logout, then the purge of all local data (LogoutCoroutine). */
    fun logout() = coroutineScope.launch(dispatcher, block = LogoutCoroutine(this))

    fun onManualLogOut() {

        try {
            Timber.d("SecurityHub.onManualLogOut()")
            timeoutManager.resetAutoSignInteraction()
        } catch (ex: Exception) {
        }
    }

    fun clearSession() {
        // Steps run in order; an exception stops the remaining steps and is logged, not rethrown.
        try {

            Timber.d("SecurityHub.onNavigationToCredentialsScreen()")

            // Runs on its own IO scope and is not awaited, so it may still be running when this
            // method returns.
            CoroutineScope(Dispatchers.IO + Job()).launch {

                localStorageInteractor.clearUserData()
            }

            timeoutManager.resetAutoSignInteraction()

            // The media cache clear is likewise launched on a separate scope and not awaited.
            CoroutineScope(Dispatchers.Default + Job()).launch {

                mediaEncryptedCache.clear()
            }

            deviceSettingsProvider.setPinLoginEnabled(false)

            (celoNotificationManager.notificationManager).cancelAll()

            CacheCleaner.clearCache(context)

            // Stop the background workers that only make sense while signed in
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag("UpdateFCMTokenWorker")
            workManager.cancelAllWorkByTag("LocalStoragePurgeWorker")

            InboundVideoCallService.stop(context)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
