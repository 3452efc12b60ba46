package app.conversation4

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class SyncCoroutine(private val source: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; show() suspends in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.show()
    }
}
