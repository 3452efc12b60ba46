package app.audio

import timber.log.Timber
import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope

class AudioPanelShower(
    val viewModel: T1_2,
) {
    /**
     * Shows the sheet as it is, without refreshing the device list first.
     */
    suspend fun showPanel(scope: CoroutineScope) {
        Timber.d("show")
        viewModel.d()
    }
}
