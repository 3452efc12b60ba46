package app.notifications

import app.auth2.TeamListener
import domain.PreviewNotificationInteractor

/**
 * The screen's current state, or a default one when the state is not (yet) the settings state
 * (the view model's own access$currentState, which its Java actions use).
 */
internal fun NotificationPreviewViewModel.currentState(): NotificationPreviewViewState =
    NotificationPreviewViewModel.`access$currentState`(this)

/**
 * A copy with the given fields changed (the data class copy the Java actions reach through
 * copy$default); showEnablePreviewNotification carries over unchanged, as there.
 */
internal fun NotificationPreviewViewState.copy(
    currentRingtoneName: String = this.currentRingtoneName,
    isWorkspaceNotificationEnabled: Boolean = this.isWorkspaceNotificationEnabled,
    isMentionNotificationEnabled: Boolean = this.isMentionNotificationEnabled,
    isNotificationPreviewEnabled: Boolean = this.isNotificationPreviewEnabled,
    isPopupNotificationsEnabled: Boolean = this.isPopupNotificationsEnabled,
): NotificationPreviewViewState = NotificationPreviewViewState(
    currentRingtoneName,
    isWorkspaceNotificationEnabled,
    isMentionNotificationEnabled,
    isNotificationPreviewEnabled,
    isPopupNotificationsEnabled,
    showEnablePreviewNotification,
)

/**
 * Stores whether notification previews are shown. The view model's feature interactor is the
 * preview notification use case (the pop-up reads its check the same way).
 */
internal suspend fun TeamListener.setPreviewNotification(state: Boolean) =
    (this as PreviewNotificationInteractor).setPreviewNotification(state)
