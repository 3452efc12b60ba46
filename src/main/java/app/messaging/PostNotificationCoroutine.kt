/*
 * Handles a message push by asking the notification manager to handle it. When that fails, it logs
 * and reports the error, then queues a one-time WorkManager job. That job is tagged
 * PostMessageNotificationReceivedWorker, carries the push's values and runs only while a network
 * is connected. PostNotificationCoroutine holds those values and runs the function as a launchable
 * suspend lambda that ignores its scope.
 */
package app.messaging

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService
import nz.co.dravonia.app.ui.service.worker.PostMessageNotificationReceivedWorker
import kotlinx.coroutines.CoroutineScope

suspend fun postNotificationCoroutine(
    service: CloudMessagingService,
    userId: String,
    notificationId: String,
    messageId: String,
    conversationId: String,
    remoteTitle: String,
    remoteBody: String,
    isSilent: String?,
) {
    // messageId is passed as null when it is not a whole number, e.g. "abc" gives null while "42"
    // gives 42L; the returned result's onFailure and onSuccess branches decide what follows.
    service.messageNotificationManager.handleNotifications(
        userId,
        notificationId,
        messageId.toLongOrNull(),
    ).onFailure {
        AppLogger.tag("HandleMessaging").error("failed to handle notifications: ${it::class.java.name}, ${it.localizedMessage}")
        service.crashReport.recordException(it)
        // These are the worker's input keys; is_silent is stored as a Boolean that is true only
        // for the exact string "true", so null or "TRUE" give false.
        val params = arrayOf<Pair<String, Any?>>(
            "extra.conversation_id" to conversationId,
            "extra.message_id" to messageId,
            "extra.notification_id" to notificationId,
            "extra.remote_notification_title" to remoteTitle,
            "extra.remote_notification_body" to remoteBody,
            "extra.notification_user_id" to userId,
            "extra.is_silent" to (isSilent == "true"),
        )

        // Hand the notification over to a background worker that runs once a network is available
        val tag = AppLogger.tag("HandleMessaging")
        val workManager = WorkManager.getInstance(service)
        // get() blocks the coroutine's thread until WorkManager answers; the unfinished count only
        // feeds the next log line and does not change whether a job is queued.
        val unfinishedJobs = workManager.getWorkInfosByTag("PostMessageNotificationReceivedWorker").get().filter { !it.state.isFinished }
        tag.info("enqueue with unfinished jobs ${unfinishedJobs.size}")
        workManager.enqueue(
            OneTimeWorkRequestBuilder<PostMessageNotificationReceivedWorker>()
                .addTag("PostMessageNotificationReceivedWorker")
                .setInputData(
                    workDataOf(*params)
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }.onSuccess {
        AppLogger.tag("HandleMessaging").info("CloudMessagingService CloudMessagingService handle successfully")
    }
}

/** What CloudMessagingService launches for a message push: runs [postNotificationCoroutine] with the push's values. */
class PostNotificationCoroutine(
    private val service: CloudMessagingService,
    private val userId: String,
    private val notificationId: String,
    private val messageId: String,
    private val conversationId: String,
    private val remoteTitle: String,
    private val remoteBody: String,
    private val isSilent: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        postNotificationCoroutine(service, userId, notificationId, messageId, conversationId, remoteTitle, remoteBody, isSilent)
}
