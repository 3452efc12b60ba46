/*
 * Carries out the work that follows a successful local authentication by passing this worker to
 * PostLocalAuthSuccessLambda and invoking it inside a coroutineScope. The constructor's
 * repositories, interactor and crash reporter are public properties, so they are reachable through
 * that worker reference. If invoke completes, the result is always success with empty output data.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import reporting.CrashReporter
import app.auth2.ChatListener
import kotlinx.coroutines.coroutineScope
import logging.AppLogger
import androidx.work.Data
import app.repository2.Configurable
import app.repository2.ConversationListener2
import app.repository2.ConversationObserver
import app.repository2.ConversationObserver2
import app.repository2.ConversationRepository
import app.repository2.SessionMarker
import app.worker.continuation.PostLocalAuthSuccessLambda

class PostLocalAuthenticationSuccessWorker(
    appContext: Context,
    params: WorkerParameters,
    val privacyRepo: ConversationObserver,
    val workspaceRepo: ConversationObserver2,
    val userInfoRepo: SessionMarker,
    val settingsRepository: Configurable,
    val conversationRepository: ConversationRepository,
    val updateMediaDetailsInteractor: ChatListener,
    val userBadgesRepository: ConversationListener2,
    val crashReport: CrashReporter

) : CoroutineWorker(appContext, params) {
    companion object {
        const val DEFAULT_COUNT = 0
    }

    override suspend fun doWork(): Result {
        AppLogger.log("running")
        crashReport.log2("PostLocalAuthenticationSuccessWorker")

        // coroutineScope returns only after every coroutine launched inside it finishes, so
        // success is not reported while child work is still running, and a thrown exception
        // propagates out of doWork.
        coroutineScope {
            PostLocalAuthSuccessLambda(
                this@PostLocalAuthenticationSuccessWorker
            ).invoke()
        }
        // Empty Data is returned, so dependent work receives no output values from this worker.
        return Result.Success(Data.Builder().build())
    }
}
