package profile

import app.repository2.UserInfoRepository
import app.repository2.UserInfoRepositoryImpl

/**
 * Stores [enabled] as the user's workspace notification preference: the server's notification
 * settings first, then the local row once the server accepts (UserInfoRepositoryImpl's
 * setWorkspaceNotificationEnabled, which the interface does not carry). The cast throws for any
 * other implementation, as NotificationStateUpdater's does.
 */
suspend fun UserInfoRepository.updateWorkspaceNotificationPreference(enabled: Boolean) {
    (this as UserInfoRepositoryImpl).setWorkspaceNotificationEnabled(enabled)
}
