package app.messaging

import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService
import kotlinx.coroutines.CoroutineScope

suspend fun notificationDispatchCoroutine(
    service: CloudMessagingService,
    userId: String,
    notificationId: String,
    messageId: String,
    conversationId: String,
) {
    service.messageNotificationManager.showFallbackNotification(
        userId,
        notificationId,
        messageId,
        conversationId,
    )
}

/**
 * What CloudMessagingService launches for a message push while an update is forced: runs
 * [notificationDispatchCoroutine] with the four strings it was built with.
 */
class NotificationDispatchCoroutine(
    private val service: CloudMessagingService,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = notificationDispatchCoroutine(service, first, second, third, fourth)
}
