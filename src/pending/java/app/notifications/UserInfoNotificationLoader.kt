package app.notifications

import extensions.loadUserInfo

/** Refreshes the workspace and mention notification settings from the user info */
class UserInfoNotificationLoader(
    private val receiver: NotificationPreviewViewModel
) {

    suspend operator fun invoke() {
        val user = receiver.userInfoRepo.loadUserInfo()
        // With no user info the state is left as it is; otherwise only the two flags change.
        if (user != null) {
            receiver.setState(
                receiver.currentState().copy(
                    isWorkspaceNotificationEnabled = user.isWorkspaceNotificationEnabled,
                    isMentionNotificationEnabled = user.isMentionNotificationEnabled
                )
            )
        }
    }

}
