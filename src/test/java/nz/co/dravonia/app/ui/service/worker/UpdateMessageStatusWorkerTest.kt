/*
 * Runs UpdateMessageStatusWorker with a ConversationSyncCallback that only counts its calls; every
 * other dependency is a null-returning proxy. The worker must succeed after exactly one sync with
 * the server.
 */
package nz.co.dravonia.app.ui.service.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.repository2.ConversationSyncCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Message status update: the worker syncs the message statuses with the server before it succeeds. */
@RunWith(RobolectricTestRunner::class)
class UpdateMessageStatusWorkerTest {
    /**
     * Dynamic proxy for interface T whose methods all return null; fills the unused updaters and
     * the crash reporter.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun statusesAreSyncedOnce() = runBlocking {
        var syncs = 0
        val direct = Executor { it.run() }
        val worker = UpdateMessageStatusWorker(
            ApplicationProvider.getApplicationContext(),
            WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
                WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), unused(), unused()),
            ConversationSyncCallback { syncs++; Unit },
            unused<CrashReporter>(),
        )

        assertEquals(Result.success(), worker.doWork())
        // Exactly one: a skipped sync or a repeated one fails the test.
        assertEquals(1, syncs)
    }
}
