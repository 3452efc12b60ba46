package app.worker.continuation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker

/**
 * Starts the seven post-sign-in tasks of the worker, each in its own child coroutine of the
 * caller's scope, and returns once all of them have finished. A task that throws cancels the
 * others and the exception leaves invoke.
 */
class PostLocalAuthSuccessLambda(private val worker: PostLocalAuthenticationSuccessWorker) {
    suspend operator fun invoke() {
        coroutineScope {
            launch { worker.runPostAuthProfileSyncStep() }
            launch { worker.runPostAuthDataSyncStep() }
            launch { worker.runPostAuthEventStep() }
            launch { worker.runPostAuthKeyStep() }
            launch { worker.runPostAuthLogStep() }
            launch { worker.postLocalAuthenticationSuccessSyncJob() }
            launch { worker.postLocalAuthenticationSuccessTask() }
        }
    }
}
