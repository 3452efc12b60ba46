/*
 * Holds the arguments of a pop-up action and passes them to PopUpNotificationActivity.handleAction
 * when invoked.
 */
package app.notification.popup

import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity

/**
 * Coroutine that wraps the suspend call to PopUpNotificationActivity.handleAction().
 */
class PopUpActionCoroutine(
    private val activity: PopUpNotificationActivity,
    private val title: String,
    private val body: String,
    private val notificationId: Int?,
    private val messageId: String,
    private val senderName: String
) {
    suspend operator fun invoke() {
        // notificationId must be set by now, since a null value throws NullPointerException here.
        PopUpNotificationActivity.handleAction(activity, title, body, notificationId!!, messageId, senderName)
    }
}
