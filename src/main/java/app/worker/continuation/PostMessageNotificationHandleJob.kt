/*
 * Handles one message notification in a work request. It reads six string extras from the worker's
 * input data, logs them, and fails the run if any is missing or empty. Otherwise it marks the
 * notification as picked from the queue, passes the notification user id to the message
 * notification manager, and reports success. A failed run returns output data with delivery
 * unconfirmed and the notification not displayed.
 */
package app.worker.continuation

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.data.NotificationStatus2
import logging.AppLogger
import nz.co.dravonia.app.ui.service.worker.PostMessageNotificationReceivedWorker

suspend fun PostMessageNotificationReceivedWorker.postMessageNotificationHandleJob(): ListenableWorker.Result {
    crashReport.log2("PostMessageNotificationReceivedWorker")
    AppLogger.tag("HandleMessaging")
    AppLogger.info("start handleNotifications by PostMessageNotificationReceivedWorker")

    // These keys must match the ones the enqueuing side writes, because a missing key reads as
    // null.
    val conversationId = params.inputData.getString("extra.conversation_id")
    val messageId = params.inputData.getString("extra.message_id")

    val notificationId = params.inputData.getString("extra.notification_id")
    val notificationUserId = params.inputData.getString("extra.notification_user_id")
    val remoteNotificationTitle = params.inputData.getString("extra.remote_notification_title")
    val remoteNotificationBody = params.inputData.getString("extra.remote_notification_body")

    AppLogger.tag("HandleMessaging")
    AppLogger.info(
        "PostMessageNotificationReceivedWorker.doWork() (1/2) " +
                "conversationId:$conversationId messageId:$messageId  messageId:$messageId " +
                "notificationId:$notificationId notificationUserId:$notificationUserId " +
                "remoteNotificationTitle:$remoteNotificationTitle remoteNotificationBody:$remoteNotificationBody"
    )

    // All six values are required, so a null or empty string in any of them ends the run before
    // either manager is called.
    if (
        notificationId.isNullOrEmpty() ||
        notificationUserId.isNullOrEmpty() ||
        conversationId.isNullOrEmpty() ||
        messageId.isNullOrEmpty() ||
        remoteNotificationTitle.isNullOrEmpty() ||
        remoteNotificationBody.isNullOrEmpty()
    ) {
        AppLogger.tag("HandleMessaging")
        AppLogger.debug("PostMessageNotificationReceivedWorker.doWork() (2/2) one ore more conditioned failed")
        return ListenableWorker.Result.failure(
            workDataOf(
                "confirmedDelivery" to false,
                "displayedNotification" to false,
            )
        )
    }

    AppLogger.tag("HandleMessaging")
    AppLogger.info("PostMessageNotificationReceivedWorker.doWork() (2/2) call messageNotificationManager to handle")

    // The log status is written before the manager runs, so the notification shows as picked even
    // if handling then throws.
    notificationLogManager.handleNotification(notificationId, NotificationStatus2.PICKED_FROM_QUEUE)
    messageNotificationManager.handleMesageNotification(notificationUserId)

    return ListenableWorker.Result.success()
}
