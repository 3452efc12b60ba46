package app.welcome.workspace

import kotlinx.coroutines.coroutineScope

suspend fun scopedRunCoroutine(scope: WorkspaceDetailsViewModel, other: String) {
    // coroutineScope waits for any children launched inside it, and join then also waits on the
    // returned job.
    val job = coroutineScope(StartLoading(scope, other))
    job.join()
}
