package app.notifications

import app.repository2.UserInfoRepository

/** Refreshes the workspace and mention notification settings from the user info */
class UserInfoNotificationLoader(
    private val receiver: NotificationPreviewViewModel
) {

    suspend operator fun invoke() {
        // The graph hands the user info repository out as a SessionMarker.
        val user = (receiver.userInfoRepo as UserInfoRepository).getUserInfoOrRefresh()
        if (user != null) {
            // Only the two flags (mask 2 and 4 cleared) change; the rest of the state is kept.
            receiver.setState(
                NotificationPreviewViewState.`copy$default`(
                    NotificationPreviewViewModel.`access$currentState`(receiver),
                    null,
                    user.isWorkspaceNotificationEnabled,
                    user.isMentionNotificationEnabled,
                    false,
                    false,
                    1 or 8 or 16,
                )
            )
        }
    }

}
