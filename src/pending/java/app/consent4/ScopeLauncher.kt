/*
 * Zero-argument action that launches one suspending block in scope, chosen by id. Each block is
 * built around the same ModalBottomSheetState. Id 0 runs SyncContinuation, which shows the sheet.
 * Ids 1 to 4 and any other id pick other blocks. invoke returns as soon as the coroutine is
 * started.
 */
package app.consent4

import androidx.compose.material.ModalBottomSheetState
import app.chat2.RefreshSuspendLambda
import app.contacts4.RefreshSuspendAction
import app.contacts4.ReloadSuspendAction
import app.conversation4.ParticipantLoadAction
import app.sheetactions.SheetStateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLauncher(
    private val id: Int,
    private val dataSource: ModalBottomSheetState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> launch(SyncContinuation(dataSource))
            1 -> launch(ParticipantLoadAction(dataSource, null))
            2 -> launch(RefreshSuspendAction(dataSource, null))
            3 -> launch(ReloadSuspendAction(dataSource, null))
            4 -> launch(SheetStateAction(dataSource, null))
            else -> launch(RefreshSuspendLambda(dataSource, null))
        }
    }
    /**
     * The Job returned by launch is dropped, so nothing here waits for the block or cancels it.
     * Each invoke starts another coroutine.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }
}
