/*
 * Marks notification previews enabled in view state, then stores that setting.
 */
package app.notifications

internal suspend inline fun NotificationPreviewViewModel.enableNotifications() {
    setState(currentState().copy(isNotificationPreviewEnabled = true))
    featureInteractor.setPreviewNotification(true)
}
