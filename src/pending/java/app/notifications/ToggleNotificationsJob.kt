package app.notifications

internal suspend inline fun NotificationPreviewViewModel.toggleNotifications() {
    with(currentState()) {
        val enabled = isWorkspaceNotificationEnabled.not()
        // Both the stored value and the new state take the inverse of the same snapshot.
        userInfoRepo.setMentionNotificationEnabled(enabled)
        setState(copy(isWorkspaceNotificationEnabled = enabled))
    }
}
