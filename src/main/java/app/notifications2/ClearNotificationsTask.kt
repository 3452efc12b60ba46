/*
 * Posts a conversation-clearing event on the default EventBus first, then switches to the
 * receiver's default dispatcher to mark that conversation's notified messages as read.
 */
package app.notifications2

import app.conversations.events.ClearConversationsEvent
import org.greenrobot.eventbus.EventBus
import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver
import kotlinx.coroutines.withContext

class ClearNotificationsTask(
    private val receiver: NotificationBroadcastReceiver,
    private val params: NotificationBroadcastData,
) {

    suspend fun run() {
        EventBus.getDefault().post(ClearConversationsEvent.INSTANCE)
        withContext(receiver.defaultDispatcher) {
            MarkMessagesReadInBackgroundTask(receiver, params).run()
        }
    }
}
