package app.audio

import app.logging.AppLogger
import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope

class AudioPanelShower(
    val viewModel: T1_2,
) {
    /**
     * Shows the sheet as it is, without refreshing the device list first.
     */
    suspend fun showPanel(scope: CoroutineScope) {
        AppLogger.d("show")
        viewModel.d()
    }
}
