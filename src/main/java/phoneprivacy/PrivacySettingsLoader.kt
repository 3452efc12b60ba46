package phoneprivacy

import app.repository2.PrivacyRepository
import app.ui.privacy.PrivacySettingsLoaded
import app.ui.privacy.PrivacySettingsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.PrivacyType

/**
 * The load PhonePrivacyControlsFragment starts on PrivacySettingsViewModel: syncs the privacy
 * controls with the server, then publishes the stored phone settings as PrivacySettingsLoaded, again
 * each time they change (after a save, for instance). A control that is not stored yet shows every
 * switch off.
 */
class PrivacySettingsLoader(private val viewModel: PrivacySettingsViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // The injected repository is the privacy controls repository, seen here through its marker.
        val repository = viewModel.repo as PrivacyRepository
        // A failed sync only logs, and the stored controls are shown.
        repository.syncPrivacyControls()
        repository.observeAllPrivacyControls()
            .map { controls -> controls.firstOrNull { it.name == PrivacyType.Phone }?.settings.orEmpty() }
            .distinctUntilChanged()
            .collect { settings -> viewModel.setState(PrivacySettingsLoaded(settings)) }
    }
}
