/*
 * Checks that ConversationAndMessageSyncWorker, in a signed-in session, first processes pending
 * conversation changes, then sends queued messages, and reports success. Both fakes append a tag
 * to the shared calls list, so the list records the order in which the worker reached them. The
 * worker is built directly from WorkerParameters whose executors run work on the calling thread.
 * doWork is then awaited inside runBlocking, so no scheduling or waiting is involved.
 */
package nz.co.dravonia.app.ui.service.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.ChatConversation
import app.conversation6.ConversationChangeRepository
import app.activityfeed.sync.ConversationChangeType
import app.repository2.SessionMarker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor

/** Conversation & message sync: pending conversation changes go out before queued messages. */
@RunWith(RobolectricTestRunner::class)
class ConversationAndMessageSyncWorkerTest {
    /**
     * Builds a dynamic proxy for interface T whose every method returns null. It fills the
     * parameters this path is not expected to use; since Proxy can only implement interfaces, T
     * must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Runs each task at once on the calling thread, so WorkManager's executors do no hand-off and
     * the test needs no waiting.
     */
    private val direct = Executor { it.run() }
    /**
     * Shared by both fakes; entries appear in call order, which the final assertion compares.
     */
    private val calls = mutableListOf<String>()

    /**
     * Only processPendingChanges records a call; the other members return neutral results.
     */
    private val changes = object : ConversationChangeRepository {
        override suspend fun processPendingChanges() { calls += "changes" }
        override suspend fun processParticipantChange(conversationId: String, changeType: ConversationChangeType,
                                                      participants: List<String>) = Unit
        override suspend fun addParticipantsRemote(conversationId: String, participants: List<String>) =
            kotlin.Result.success<Any?>(Unit)
        override suspend fun removeParticipantsRemote(conversationId: String, participants: List<String>) =
            kotlin.Result.success<Any?>(Unit)
    }

    private val messages = object : ChatConversation {
        // Records the source and the notification flag, so the test can check which values the
        // worker passes.
        override suspend fun sendPending(source: String, showExceptionNotification: Boolean) {
            calls += "send $source $showExceptionNotification"
        }
        override suspend fun sendMessage(conversationId: String, userId: String, messageId: String, logTag: String) = Unit
    }

    @Test
    fun signedInRunSendsChangesThenQueuedMessages() = runBlocking {
        // SessionMarker returning "u1" gives the worker a user id, which is the signed-in case
        // this test covers.
        val worker = ConversationAndMessageSyncWorker(
            ApplicationProvider.getApplicationContext(),
            WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
                WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), unused(), unused()),
            changes, messages, SessionMarker { "u1" }, unused<CrashReporter>(),
        )

        assertEquals(Result.success(), worker.doWork())
        // Changes must come before the send; the reverse order, a missing call or an extra call
        // fails this comparison.
        assertEquals(listOf("changes", "send Worker true"), calls)
    }
}
