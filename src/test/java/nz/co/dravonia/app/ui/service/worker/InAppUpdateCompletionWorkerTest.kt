/*
 * Runs InAppUpdateCompletionWorker under Robolectric with a real AppUpdateHelperImpl and a
 * CrashReporter fake that keeps every logged message. The fake throws on any recordException2
 * call, so an exception reported by the worker surfaces as a test failure. The test expects
 * success and exactly one log entry, the worker's name.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.update.AppUpdateHelperImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Complete in-app update install: the worker hands completion to Play and succeeds, here without Play's install service. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateCompletionWorkerTest {
    /**
     * Dynamic proxy for interface T whose methods all return null; used for the progress and
     * foreground updaters, which this worker is not expected to call.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val direct = Executor { it.run() }

    @Test
    fun completionIsHandedToPlayAndTheWorkSucceeds() = runBlocking {
        val logged = mutableListOf<String>()
        val worker = InAppUpdateCompletionWorker(context,
            WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), unused(), unused()),
            AppUpdateHelperImpl(context), object : CrashReporter {
                override fun log2(message: String) { logged += message }
                // error() throws IllegalStateException, so a reported exception fails the test
                // instead of passing unnoticed.
                override fun recordException2(throwable: Throwable) = error("nothing is recorded: $throwable")
            })

        assertEquals(Result.success(), worker.doWork())
        // Exactly one entry: a second log line or none at all fails the comparison.
        assertEquals(listOf("InAppUpdateCompletionWorker"), logged)
    }
}
