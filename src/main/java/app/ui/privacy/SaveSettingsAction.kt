package app.ui.privacy

import app.repository2.PrivacyRepository
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.PrivacyType

/**
 * The save that PrivacySettingsViewModel.saveSettings runs: stores the phone privacy controls with
 * the given settings and sends them, at once when online or later through the repository's worker.
 */
class SaveSettingsAction(
    private val viewModel: PrivacySettingsViewModel,
    private val settings: Map<PrivacyKey, Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The injected repository is the privacy controls repository, seen here through its marker.
        (viewModel.repo as PrivacyRepository).updatePrivacyControls(
            viewModel.networkStatus.isConnected(),
            PrivacyControls(PrivacyType.Phone, settings),
        )
    }
}
