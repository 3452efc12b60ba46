/*
 * Inverts the workspace notification flag, saves it through the user repository, then mirrors the
 * new value in view state.
 */
package app.notifications

import app.repository.UserRepositoryImpl

internal suspend inline fun NotificationPreviewViewModel.toggleNotifications() {
    with(currentState()) {
        val enabled = isWorkspaceNotificationEnabled.not()
        (userInfoRepo as UserRepositoryImpl).setWorkspaceNotificationEnabled(enabled)
        setState(copy(isWorkspaceNotificationEnabled = enabled))
    }
}
