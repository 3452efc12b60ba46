/*
 * Saves two privacy settings and checks what reaches the repository. The repository object
 * implements both PrivacyRepository and ConversationObserver, returns empty flows, and records
 * each update with its online flag. The network interactor reports no connection, so the recorded
 * flag must be false. The view model runs on Dispatchers.Unconfined, so the save completes before
 * the assertion.
 */
package app.ui.privacy

import app.auth.session.ConnectionChecker
import app.repository2.ConversationObserver
import app.repository2.PrivacyRepository
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.PrivacyType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Privacy settings: a toggled phone setting is saved as the whole phone control set, with the online flag. */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsViewModelTest {
    private val saved = mutableListOf<Pair<Boolean, PrivacyControls>>()
    /**
     * One object serves both interfaces the view model takes through this parameter.
     */
    private val repo = object : PrivacyRepository, ConversationObserver {
        override fun observePrivacyControls(): Flow<Boolean> = emptyFlow()
        override fun observeAllPrivacyControls(): Flow<List<PrivacyControls>> = emptyFlow()
        override suspend fun syncPrivacyControls() = Unit
        override suspend fun updatePrivacyControls(isOnline: Boolean, privacyControls: PrivacyControls) {
            saved += isOnline to privacyControls
        }
    }

    @Test
    fun savedSettingsReachTheRepositoryAsPhoneControls() {
        val viewModel = PrivacySettingsViewModel(repo, object : NetworkStatusInteractor {
            // Reported as disconnected; this is the value expected as the saved online flag.
            override fun isConnected() = false
            override fun getState(): Flow<ConnectionChecker.Status> = emptyFlow()
        }, Dispatchers.Unconfined)
        val settings = mapOf(PrivacyKey.myConnections to true, PrivacyKey.otherDepartments to false)

        viewModel.saveSettings(settings)

        // One save, with the settings map wrapped unchanged as Phone controls.
        assertEquals(listOf(false to PrivacyControls(PrivacyType.Phone, settings)), saved)
    }
}
