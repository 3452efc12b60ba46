/*
 * Suspending step, run in a launched coroutine, that opens the modal bottom sheet through show.
 */
package app.consent4

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SyncContinuation(
    private val syncer: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncer.show()
    }
}
