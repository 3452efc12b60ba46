/*
 * Gathers the notification settings from the ringtone manager, the feature and token repositories,
 * device prefs and the user info repository. It then publishes them together as one
 * NotificationPreviewViewState, and nothing is published until every source has been read.
 */
package app.notifications

import app.notifications2.SharedPrefsRingtoneManager
import app.repository2.UserInfoRepository
import nz.co.dravonia.app.infrastructure.models.FeatureType
import preferences.DevicePrefs
import sync.PreviewNotificationUseCase

/** Loads all notification settings and publishes them as a new view state */
class NotificationSettingsLoader(
    private val receiver: NotificationPreviewViewModel
) {

    suspend operator fun invoke() {
        // A ringtone without a name is shown as an empty string.
        val ringtoneName =
            (receiver.celoRingtoneManager as SharedPrefsRingtoneManager).getSelectedRingtone().name ?: ""
        var workspaceEnabled = false
        var mentionEnabled = false
        val previewEnabled = (receiver.featureInteractor as PreviewNotificationUseCase)
            .featureRepository.isEnabled(FeatureType.PreviewNotification)
        // Pop-up notifications count as off when the key was never stored.
        val popupEnabled = (receiver.deviceSettingsProvider as DevicePrefs)
            .prefs.getBoolean("key-pop-up-notifications-enabled", false)
        val previewFeatureEnabled = (receiver.featureInteractor as PreviewNotificationUseCase)
            .tokenRepository.isFeatureEnabled(FeatureType.PreviewNotification)
        val user = (receiver.userInfoRepo as UserInfoRepository).fetchUserInfo()
        // With no user info, the workspace and mention flags keep their false defaults instead of
        // failing.
        if (user != null) {
            workspaceEnabled = user.isWorkspaceNotificationEnabled
            mentionEnabled = user.isMentionNotificationEnabled
        }
        receiver.setState(
            NotificationPreviewViewState(
                ringtoneName,
                workspaceEnabled,
                mentionEnabled,
                previewEnabled,
                popupEnabled,
                previewFeatureEnabled
            )
        )
    }

}
