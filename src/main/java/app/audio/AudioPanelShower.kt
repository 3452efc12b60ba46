/*
 * Logs, then opens the modal bottom sheet by suspending in its show call.
 */
package app.audio

import timber.log.Timber
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class AudioPanelShower(
    val viewModel: ModalBottomSheetState,
) {
    suspend fun showPanel(scope: CoroutineScope) {
        Timber.d("show")
        viewModel.show()
    }
}
