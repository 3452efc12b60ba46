package app.messaging

import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService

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
