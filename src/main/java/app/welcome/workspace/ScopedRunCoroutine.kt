package app.welcome.workspace

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun scopedRunCoroutine(scope: WorkspaceDetailsViewModel, other: String) {
    // coroutineScope waits for any children launched inside it, and join then also waits on the
    // returned job.
    // The four refreshes run side by side in one scope; none waits on another's result and only
    // the company lookup receives the query. The last job is the block's value.
    val job = coroutineScope {
        launch { loadDataCoroutine(scope) }
        launch { refreshCoroutine(scope) }
        launch { syncCoroutine(scope) }
        launch { lookupCoroutine(scope, other) }
    }
    job.join()
}
