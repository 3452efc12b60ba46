/*
 * Looks up a conversation's stored notifications, dismisses its system notification, then marks
 * the messages behind all of those notifications as read for the given user.
 */
package app.notifications2

import app.auth2.MessageInteractor
import app.auth2.NotificationStore
import app.model.state.ReadStatus
import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver

class MarkMessagesReadTask(
    private val receiver: NotificationBroadcastReceiver,
    private val params: NotificationBroadcastData,
) {

    suspend fun run() {
        val notificationsInteractor = receiver.searchListener as NotificationStore
        val appId = params.conversationId
        val notifications = notificationsInteractor.getNotificationsByConversation(appId)

        // With no stored notifications there is nothing to dismiss or mark, so neither store is
        // touched.
        if (notifications.isEmpty()) return

        // Only the first entry's system notification id is dismissed.
        val systemNotificationId = notifications.first().systemNotificationId
        notificationsInteractor.dismissNotification(systemNotificationId, appId)

        val messageListInteractor = receiver.notificationListener as MessageInteractor
        val messageIds = notifications.map { it.messageId }
        messageListInteractor.updateStatuses(appId, ArrayList(messageIds), ReadStatus.Read, params.userId)
    }
}
