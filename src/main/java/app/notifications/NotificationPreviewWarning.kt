package app.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Sends the warning shown before notification previews are turned on to the screen's event flow;
 * suspends until the screen has taken it.
 */
internal suspend fun NotificationPreviewViewModel.showPreviewWarning(event: ShowNotificationPreviewWarning) {
    sendEvent(event)
}

/** The user accepted the warning: previews are turned on and stored. */
internal fun NotificationPreviewViewModel.onPositiveNotificationPreviewWarningResponse() {
    viewModelScope.launch { enableNotifications() }
}

/**
 * The user declined the warning: the switch, flipped on before the warning was shown, goes back off;
 * nothing is stored, as previews stayed off.
 */
internal fun NotificationPreviewViewModel.onNegativeNotificationPreviewWarningResponse() {
    setState(currentState().copy(isNotificationPreviewEnabled = false))
}
