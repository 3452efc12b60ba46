/*
 * Wraps the push and email flags, in that order, in one NotificationSettingsRequest for
 * updateNotificationSettings, and discards the call's result.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.NotificationSettingsRequest

class UpdateNotificationSettingsCoroutine (private val repository: UserInfoRepositoryImpl, private val pushEnabled: Boolean, private val emailEnabled: Boolean) {
    suspend operator fun invoke() {
        repository.restAdapter.updateNotificationSettings(
            NotificationSettingsRequest(pushEnabled, emailEnabled)
        )
    }
}
