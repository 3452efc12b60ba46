package nz.co.dravonia.app.ui.service.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.network.CeloApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Identity verification status poll (job 26): the worker asks the backend to check the identity, and fails (no retry) when the backend refuses the check. */
@RunWith(RobolectricTestRunner::class)
class IdentityVerificationWorkerTest {
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val calls = mutableListOf<String>()

    private fun worker(checkFails: Boolean): IdentityVerificationWorker {
        val direct = Executor { it.run() }
        val api = fake<CeloApiService> { name ->
            calls += name
            if (checkFails) throw HttpException(Response.error<Unit>(503, "".toResponseBody())) else Unit
        }
        return IdentityVerificationWorker(ApplicationProvider.getApplicationContext(),
            WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
                WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), fake { null }, fake { null }),
            api, fake<CrashReporter> { null })
    }

    @Test
    fun identityIsCheckedOnceAndTheWorkSucceeds() = runBlocking {
        assertEquals(Result.success(), worker(checkFails = false).doWork())
        assertEquals(listOf("checkIdentity"), calls)
    }

    @Test
    fun aFailedCheckFailsTheWork() = runBlocking {
        assertEquals(Result.failure(), worker(checkFails = true).doWork())
    }
}
