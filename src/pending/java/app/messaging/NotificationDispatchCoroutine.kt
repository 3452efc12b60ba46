package app.messaging

import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService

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
