package app.repository2

import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.PrivacyControls

/**
 * The user's privacy controls (implemented by PrivacyControlsRepository): stored locally, synced
 * with the server.
 */
interface PrivacyRepository {
    /** Whether the user is discoverable, from the stored Discoverability control. */
    fun observePrivacyControls(): Flow<Boolean>

    /** Every stored privacy control. */
    fun observeAllPrivacyControls(): Flow<List<PrivacyControls>>

    /** Replaces the stored controls with the server's; a failed fetch leaves them as they are. */
    suspend fun syncPrivacyControls()

    /** Stores the control and sends it, at once when online or later through a worker. */
    suspend fun updatePrivacyControls(isOnline: Boolean, privacyControls: PrivacyControls)
}
