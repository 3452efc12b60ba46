/*
 * Runs the conversation and message sync as a WorkManager coroutine job and serialises concurrent
 * runs. The companion object is also a Mutex through delegation, so every worker instance locks
 * the same object and runs runConversationSyncStep one at a time. enqueueImmediateRun schedules a
 * one-time run that waits for a connected network. Any exception from the step is logged and
 * turned into a failure result rather than escaping doWork.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.conversation6.ConversationChangeRepository
import reporting.CrashReporter
import app.auth2.ChatConversation
import logging.AppLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.repository2.SessionMarker
import app.worker.continuation.runConversationSyncStep

class ConversationAndMessageSyncWorker(
    appContext: Context,
    params: WorkerParameters,
    val conversationChangeRepo: ConversationChangeRepository,
    val sendMessageInteractor: ChatConversation,
    val userInfoRepo: SessionMarker,
    val crashReport: CrashReporter
) :
    CoroutineWorker(appContext, params) {

    /**
     * There is one companion per class, so delegating Mutex here gives all instances one shared
     * lock without a separate field.
     */
    companion object : Mutex by Mutex() {
        /**
         * Runs the sync once, as soon as a network connection is available.
         */
        fun enqueueImmediateRun(context: Context) {
            val request = OneTimeWorkRequestBuilder<ConversationAndMessageSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            // The request is enqueued without a unique name, so repeated calls queue separate
            // runs, and the shared mutex makes them run in turn.
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    override suspend fun doWork(): Result {
        crashReport.log2("ConversationAndMessageSyncWorker")
        return try {
            // withLock resolves to the companion's Mutex, so a second run suspends until the first
            // one releases the lock.
            withLock {
                runConversationSyncStep()
            }
        } catch (e: Exception) {
            AppLogger.error(e, "failure")
            // This is a failure result, not a retry, so WorkManager does not reschedule this
            // request after an exception.
            Result.Failure()
        }
    }
}
