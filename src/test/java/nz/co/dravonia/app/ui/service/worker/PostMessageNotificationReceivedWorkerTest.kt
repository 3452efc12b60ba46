/*
 * Runs PostMessageNotificationReceivedWorker with input built from key/value pairs, a real
 * NotificationController over null-returning proxies and a MessageNotificationManager proxy. The
 * proxy records the first argument of each handleMesageNotification call. A complete notice yields
 * success and exactly one call, for user u1. The same notice without its body yields failure,
 * output flags showing neither delivery confirmed nor notification displayed, and no call.
 */
package nz.co.dravonia.app.ui.service.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.device.error.SignalRRepository
import app.notifications2.MessageNotificationManager
import app.sync2.NotificationController
import app.sync2.NotificationLogRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Pending notifications: a complete message notice is handed on for its user; an incomplete one fails. */
@RunWith(RobolectricTestRunner::class)
class PostMessageNotificationReceivedWorkerTest {
    /**
     * Dynamic proxy for interface T whose methods all return null; fills the dependencies not
     * exercised here.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val direct = Executor { it.run() }
    private val handled = mutableListOf<String>()
    /**
     * Every method returns Unit; only handleMesageNotification is recorded, with its first
     * argument cast to String, which the test expects to be the notification's user id.
     */
    private val manager = Proxy.newProxyInstance(MessageNotificationManager::class.java.classLoader,
        arrayOf(MessageNotificationManager::class.java)) { _, method, args ->
        if (method.name == "handleMesageNotification") handled += args[0] as String
        Unit
    } as MessageNotificationManager

    /**
     * Builds and runs a fresh worker for each input, blocking until doWork returns its Result.
     */
    private fun run(vararg input: Pair<String, String>) = runBlocking {
        PostMessageNotificationReceivedWorker(
            ApplicationProvider.getApplicationContext(),
            WorkerParameters(UUID.randomUUID(), workDataOf(*input), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), unused(), unused()),
            manager,
            NotificationController(unused<NotificationLogRepository>(), unused<SignalRRepository>()),
            unused<CrashReporter>(),
        ).doWork()
    }

    /**
     * The six extras a complete notice carries; tests pass them as vararg pairs, or filter out a
     * key to build an incomplete notice.
     */
    private val complete = arrayOf(
        "extra.conversation_id" to "c1", "extra.message_id" to "m1", "extra.notification_id" to "n1",
        "extra.notification_user_id" to "u1", "extra.remote_notification_title" to "Ana",
        "extra.remote_notification_body" to "Bed 4 needs a review",
    )

    @Test
    fun completeNoticeIsHandledForItsUser() {
        assertEquals(Result.success(), run(*complete))
        assertEquals(listOf("u1"), handled)
    }

    @Test
    fun missingBodyFailsWithNothingDeliveredOrShown() {
        // Removes only the body key, so the notice fails on that one missing field.
        val result = run(*complete.filter { it.first != "extra.remote_notification_body" }.toTypedArray())
        // Result equality includes the output Data, so both flags must be present and false.
        assertEquals(Result.failure(workDataOf("confirmedDelivery" to false, "displayedNotification" to false)), result)
        assertEquals(emptyList<String>(), handled)
    }
}
