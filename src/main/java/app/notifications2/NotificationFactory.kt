package app.notifications2

import android.app.Notification

/**
 * Builds the notification shown while background work runs in the foreground
 * (WorkerNotificationFactory; MediaUploadWorker asks for it).
 */
interface NotificationFactory {
    /** A notification titled channelId, with contentText as its body when there is one. */
    fun buildNotification(channelId: String, contentText: String?): Notification
}
