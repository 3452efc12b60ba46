package app.ui.dialog

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import nz.co.dravonia.app.ui.service.worker.SendMessageInReplyNotificationWorker

/**
 * Sends a reply typed into a message notification: queues SendMessageInReplyNotificationWorker
 * with the ids as input data, to run once the device is on a connected network. This is the
 * enqueueReplyWork branch of the R8-merged AppHelpers, written out on its own.
 */
object ReplyWorkScheduler {
    @JvmStatic
    fun enqueueReplyWork(
        context: Context,
        conversationId: String,
        userId: String,
        messageId: String?,
        systemNotificationId: Int,
        sequence: Int,
    ) {
        val inputData = workDataOf(
            "extra.conversation_id" to conversationId,
            "extra.user_id" to userId,
            "extra.message_id" to messageId,
            "extra.system_notification_id" to systemNotificationId,
            // The sequence is stored under the extra.source key.
            "extra.source" to sequence,
        )
        val request = OneTimeWorkRequestBuilder<SendMessageInReplyNotificationWorker>()
            .addTag("SendMessageInReplyNotificationWorker")
            .setInputData(inputData)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
