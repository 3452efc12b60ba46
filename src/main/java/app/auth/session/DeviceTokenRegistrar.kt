/*
 * Registers this device's push token with the backend and fetches a token from the provider when
 * the caller gives none. updateFcmToken is the main path. It requires a signed-in user and
 * registers the token. On failure it schedules a unique WorkManager retry and reports the error,
 * and on success it cancels any pending retry. refreshDeviceToken fetches and registers in the
 * same way but neither schedules nor reports.
 */
package app.auth.session

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.device.error.DeviceRegisterOrUpdateException
import app.device.error.SingletonThrowableB
import app.push.FirebaseTokenProvider
import app.repository.DeviceRegistrar
import app.repository2.SessionMarker
import app.storage.DeviceInteractor
import reporting.CrashReporter
import java.util.concurrent.TimeUnit
import timber.log.Timber
import nz.co.dravonia.app.clean.domain.interactor.impl.RegisterOrUpdateDeviceWorker

class DeviceTokenRegistrar(
    private val fcmTokenStore: DeviceRegistrar,
    private val userInfoRepo: SessionMarker,
    private val deviceRepo: FirebaseTokenProvider,
    private val environment: CrashReporter
) : DeviceInteractor {

    override suspend fun registerDevice(token: String): Result<String> {
        return fcmTokenStore.saveFcmToken(token)
    }

    override suspend fun updateFcmToken(
        context: Context,
        token: String?
    ): Result<Unit> {
        // Without a user id nothing is sent and no retry is scheduled, and the caller gets a
        // failure that carries the exception.
        if (userInfoRepo.getUserId() == null) {
            Timber.tag("HandleFcmToken").d("Give up bcoz there is no signed user")
            return Result.failure(
                DeviceRegisterOrUpdateException(
                    "No signed in user has been found", null, null
                )
            )
        } else {
            // A token supplied by the caller is used as it is, and only null triggers a fetch. A
            // failed fetch makes getOrNull return null, so the method ends with
            // SingletonThrowableB.EMPTY.
            val validFcmToken = token?.let { Result.success(it) } ?: fetchFcmToken()
            // A failed registration still yields success to the caller. The failure is left to the
            // scheduled worker and the crash report, which receives the token along with the
            // error.
            return validFcmToken.getOrNull()?.let { validFcmToken ->
                registerDevice(validFcmToken).fold(
                    onSuccess = {
                        cancelScheduledRegistration(context)
                        Result.success(Unit)
                    }, onFailure = { throwable ->
                        scheduleRegistration(context)
                        environment.recordException2(
                            DeviceRegisterOrUpdateException(
                                "${throwable.javaClass.name}, ${throwable.message ?: ""}",
                                null,
                                validFcmToken
                            )
                        )
                        Result.success(Unit)
                    }
                )
            } ?: Result.failure(SingletonThrowableB.EMPTY)
        }
    }

    override suspend fun fetchFcmToken(): Result<String> = deviceRepo.fetchToken()

    override suspend fun refreshDeviceToken(): Result<Unit> {
        val token = fetchFcmToken().getOrNull()
            ?: return Result.failure(SingletonThrowableB.EMPTY)
        // Only the outcome matters, the registered value is dropped
        return registerDevice(token).map { }
    }

    /**
     * Cancels by the same unique name that scheduleRegistration enqueues under, so a success
     * removes any retry still waiting.
     */
    private fun cancelScheduledRegistration(context: Context) {
        WorkManager.getInstance(context)
            .cancelUniqueWork(RegisterOrUpdateDeviceWorker.name)
    }

    // Retries the registration in the background once a network is available
    private fun scheduleRegistration(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequestBuilder<RegisterOrUpdateDeviceWorker>()
            .setConstraints(constraints)
            .setInitialDelay(5000L, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .addTag(RegisterOrUpdateDeviceWorker.name)
            .build()
        // REPLACE keeps a single pending retry across repeated failures and restarts its 5 s
        // initial delay rather than stacking workers. After that, retries back off linearly from
        // 10 s.
        WorkManager.getInstance(context).enqueueUniqueWork(
            RegisterOrUpdateDeviceWorker.name,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
