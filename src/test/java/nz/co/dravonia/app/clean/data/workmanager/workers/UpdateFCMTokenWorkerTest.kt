/*
 * Builds UpdateFCMTokenWorker directly from hand-made WorkerParameters. A
 * DeviceRegistrationService records every token it is asked to save, and a TokenProvider returns a
 * fixed Result. doWork runs once with a fetched token and once with a failed fetch. The shared
 * saved list then shows which run reached registration.
 */
package nz.co.dravonia.app.clean.data.workmanager.workers

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.device.error.DeviceRegistrationService
import app.device.error.TokenProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** FCM token refresh: a fetched token is registered with the server; no token, no registration. */
@RunWith(RobolectricTestRunner::class)
class UpdateFCMTokenWorkerTest {
    /**
     * Null-returning proxy for the worker parameters' collaborators and the crash reporter.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Runs every task on the caller's thread, so the worker needs no background threads.
     */
    private val direct = Executor { it.run() }
    private val saved = mutableListOf<String>()

    /**
     * Each call makes a new worker with a random id and zero run attempts, sharing the saved list.
     */
    private fun worker(token: kotlin.Result<String>) = UpdateFCMTokenWorker(
        ApplicationProvider.getApplicationContext(),
        WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), unused(), unused()),
        object : DeviceRegistrationService {
            override suspend fun updateDeviceStatus(pin: String) = kotlin.Result.success(Unit)
            // Records the token and succeeds, echoing it back.
            override suspend fun saveFcmToken(fcmToken: String): kotlin.Result<String> {
                saved += fcmToken
                return kotlin.Result.success(fcmToken)
            }
            override suspend fun deregisterDevice() = kotlin.Result.success(Unit)
        },
        object : TokenProvider {
            override suspend fun fetchToken() = token
        },
        unused<CrashReporter>(),
    )

    @Test
    fun fetchedTokenIsSavedAndAFailedFetchEndsTheWork() = runBlocking {
        assertEquals(Result.success(), worker(kotlin.Result.success("tok-1")).doWork())
        // A failed fetch ends the work with failure.
        assertEquals(Result.failure(), worker(kotlin.Result.failure(IllegalStateException("no play services"))).doWork())
        // Only tok-1 is listed, so the failed run never called saveFcmToken.
        assertEquals(listOf("tok-1"), saved)
    }
}
