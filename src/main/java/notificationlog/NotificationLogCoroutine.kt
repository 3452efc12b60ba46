package notificationlog

import app.conversation.SignalRConnection
import app.sync2.NotificationController
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Logs a received push in the on-device notification log (what CloudMessagingService launches in
 * the controller's scope while logging is on): its ids, the user it was meant for, its title and
 * body, and whether the realtime connection was up when it came.
 */
class NotificationLogCoroutine(
    private val message: RemoteMessage,
    private val controller: NotificationController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = message.data
        val connection = controller.signalRRepository.socketDataSource as? SignalRConnection
        controller.logRepository.insertNotificationLog(
            data["notificationId"],
            data["conversationId"],
            data["messageId"],
            data["userId"],
            message.notification?.title ?: data["title"],
            message.notification?.body ?: data["body"],
            connection?.hubConnection?.connectionState == com.microsoft.signalr.HubConnectionState.CONNECTED,
        )
    }
}
