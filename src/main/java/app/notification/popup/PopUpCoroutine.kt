package app.notification.popup

import app.auth2.NotificationStore
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity

/**
 * Coroutine that passes the position and the conversation id of the pop-up to the notifications interactor.
 */
class PopUpCoroutine(
    private val activity: PopUpNotificationActivity,
    private val conversation: Conversation,
    private val position: Int
) {
    suspend operator fun invoke() {
        // The activity's SearchListener is the notification store.
        val interactor = activity.analyticsTracker
        // A conversation without an id throws NullPointerException here. An interactor that is not
        // a NotificationStore throws ClassCastException on the next line.
        val id = conversation.id!!
        (interactor as NotificationStore).dismissNotification(position, id)
    }
}
