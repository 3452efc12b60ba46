package app.sync2

import app.data.NotificationStatus2
import app.model.state.SystemMessageType
import java.util.Date

/**
 * The on-device log of received push notifications and what became of each (NotificationLogStore).
 */
interface NotificationLogRepository {
    /** Logs a received notification, with a status saying whether its ids are complete and meant for the signed-in user. */
    suspend fun insertNotificationLog(
        notificationId: String?,
        conversationId: String?,
        messageId: String?,
        receivedUserId: String?,
        title: String?,
        body: String?,
        isSignalRConnected: Boolean,
    )

    /** Adds the shown title and body to the logged notification of the message. */
    suspend fun backfillEntry(conversationId: String?, messageId: String?, richTitle: String?, richBody: String?)

    /** Updates the logged notification with its new status and the given details; null details are left as they are. */
    suspend fun updateNotificationStatus(
        notificationId: String?,
        status: NotificationStatus2?,
        receivedByUserId: String?,
        receivedByUserDisplayName: String?,
        displayedOnUtc: Date?,
        messageBody: String?,
        messageType: SystemMessageType?,
        statusInfo: String?,
    )
}
