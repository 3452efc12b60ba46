/*
 * Reads and writes the preview notification setting. The stored toggle only counts when the token
 * repository reports the feature as enabled. Writes always go straight to the feature repository.
 */
package sync

import app.auth2.TeamListener
import domain.PreviewNotificationInteractor
import nz.co.dravonia.app.infrastructure.models.FeatureType
import app.feature.FeatureRepository
import app.repository2.TokenRepository

/**
 * Handles logic for preview notification use cases.
 */
class PreviewNotificationUseCase(
    val tokenRepository: TokenRepository,
    val featureRepository: FeatureRepository,
) : PreviewNotificationInteractor, TeamListener {

    override suspend fun checkPreviewNotification(): Boolean {
        // If the token repository does not enable the feature, the result is false whatever the
        // stored toggle holds, even after setPreviewNotification(true).
        if (tokenRepository.isFeatureEnabled(FeatureType.PreviewNotification)) {
            return featureRepository.isEnabled(FeatureType.PreviewNotification)
        }

        return false
    }

    override suspend fun setPreviewNotification(state: Boolean) {
        featureRepository.setEnabled(FeatureType.PreviewNotification, state)
    }
}
