/*
 * Sends a reply typed into a chat notification and then tidies up that notification. The
 * conversation, message and user ids come from the work input, and the worker returns failure
 * before sending if any of them is missing. After the send, it marks as read the messages whose
 * notifications are stored for the conversation, then dismisses the system notification. The two
 * casts below require the injected listeners to also be the store and interactor types.
 */
package nz.co.dravonia.app.ui.service.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import reporting.CrashReporter
import app.auth2.ChatConversation
import app.auth2.NotificationListener
import app.auth2.MessageInteractor
import app.auth2.NotificationStore
import app.auth2.SearchListener
import app.model.state.ReadStatus

class SendMessageInReplyNotificationWorker(
    appContext: Context,
    private val params: WorkerParameters,
    private val sendMessageInteractor: ChatConversation,
    private val notificationsInteractor: SearchListener,
    private val messageInteractor: NotificationListener,
    private val crashReport: CrashReporter
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        crashReport.log2("SendMessageInReplyNotificationWorker")
        val conversationId = params.inputData.getString("extra.conversation_id")
            ?: return Result.failure()

        val messageId = params.inputData.getString("extra.message_id")
            ?: return Result.failure()

        val userId = params.inputData.getString("extra.user_id")
            ?: return Result.failure()

        // Defaults to 0 when absent, and that value is still passed to dismissNotification at the
        // end.
        val systemNotificationId = params.inputData.getInt("extra.system_notification_id", 0)

        sendMessageInteractor.sendMessage(
            conversationId = conversationId,
            userId = userId,
            messageId = messageId,
            logTag = "SendMessageInReplyNotificationWorker"
        )

        // The injected SearchListener must be a NotificationStore, or this cast throws.
        val conversations = (notificationsInteractor as NotificationStore)
            .getNotificationsByConversation(conversationId)

        // Messages that were shown in the notification are marked as read
        if (conversations.isNotEmpty()) {
            // Collects one id per stored notification and copies them into an ArrayList for
            // updateStatuses, for example three stored notifications give three ids.
            val messageIds = conversations.map { it.messageId }
            (messageInteractor as MessageInteractor).updateStatuses(
                conversationId = conversationId,
                messageIds = ArrayList(messageIds),
                status = ReadStatus.Read,
                userId = userId
            )
        }

        // Runs whether or not any notifications were stored, so the notification is cleared even
        // when nothing was marked read.
        notificationsInteractor.dismissNotification(systemNotificationId, conversationId)

        return Result.success()
    }
}
