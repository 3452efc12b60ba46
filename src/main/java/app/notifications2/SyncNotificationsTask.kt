/*
 * Dismisses the conversation's notifications in the notification store, passing 0 as the system
 * notification id instead of one looked up from stored notifications.
 */
package app.notifications2

import app.auth2.NotificationStore
import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver

class SyncNotificationsTask(
    private val receiver: NotificationBroadcastReceiver,
    private val params: NotificationBroadcastData,
) {

    suspend fun run() {
        val appId = params.conversationId
        (receiver.searchListener as NotificationStore)
            .dismissNotification(0, appId)
    }
}
