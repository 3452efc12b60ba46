package app.messaging

import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService
import kotlinx.coroutines.CoroutineScope

suspend fun clearNotificationCoroutine(
    service: CloudMessagingService,
    userId: String,
    notificationId: String,
    messageId: String,
    conversationId: String,
) {
    // All four ids are passed through as plain strings, with no parsing.
    service.messageNotificationManager.showFallbackNotification(
        userId,
        notificationId,
        messageId,
        conversationId,
    )
}

/**
 * What CloudMessagingService.showNotification launches for a payload it can't route: runs
 * [clearNotificationCoroutine] with the four strings it was built with.
 */
class ClearNotificationCoroutine(
    private val service: CloudMessagingService,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearNotificationCoroutine(service, first, second, third, fourth)
}
