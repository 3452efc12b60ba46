package app.notifications2

/**
 * Handles the message push notifications of the signed-in user: fetches the notifications waiting
 * on the server, stores their messages, confirms their delivery and shows them
 * (PushNotificationHandler implements it).
 */
interface MessageNotificationManager {
    /**
     * Fetches and shows the pending notifications of the user; a failed Result when none could be
     * fetched or handled (the caller then hands the notification to a background worker).
     */
    suspend fun handleNotifications(userId: String, notificationId: String, newLastMessageId: Long?): Result<Unit>

    /** Handles the pending message notifications of the user from a background worker. */
    suspend fun handleMesageNotification(userId: String)

    /** Fetches the pending notifications of the user and shows them. */
    suspend fun getNotificationWithName(userId: String)

    /**
     * Shows a plain notification for a push that could not be routed or whose messages could not
     * be fetched: its conversation id and notification id (either may be ""), title and body.
     */
    suspend fun showFallbackNotification(conversationId: String, notificationId: String, title: String, body: String)

    /**
     * The text a notification shows for message in conversation, as seen by currentUserId (the
     * pop-up notification shows it too).
     */
    fun getNotificationText(
        conversation: nz.co.dravonia.app.infrastructure.models.Conversation,
        message: nz.co.dravonia.app.infrastructure.models.rpc.Message,
        currentUserId: String,
    ): String
}
