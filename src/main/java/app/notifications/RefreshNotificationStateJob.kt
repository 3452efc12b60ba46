/*
 * Flips the preview flag in view state. Turning previews off cancels all shown notifications and
 * stores false, while turning them on shows a warning whose two callbacks handle the user's reply.
 */
package app.notifications

internal suspend inline fun NotificationPreviewViewModel.refreshNotificationState() {
    val state = currentState()
    val wasEnabled = state.isNotificationPreviewEnabled
    setState(state.copy(isNotificationPreviewEnabled = !wasEnabled))
    if (wasEnabled) {
        celoNotificationManager.notificationManager.cancelAll()
        featureInteractor.setPreviewNotification(false)
    } else {
        // Turning previews on has to be confirmed by the user first
        showPreviewWarning(
            ShowNotificationPreviewWarning(
                ::onPositiveNotificationPreviewWarningResponse,
                ::onNegativeNotificationPreviewWarningResponse
            )
        )
    }
}
