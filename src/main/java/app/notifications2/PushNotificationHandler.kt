package app.notifications2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import app.auth2.NotificationStore
import app.auth2.SearchListener
import app.data.EventType
import app.data.NotificationStatus2
import app.device.error.CallRepository
import app.model.state.SystemMessageType
import app.notifications3.conversationNotificationTitle
import app.repository2.ConversationRepository
import app.repository2.ConversationRepositoryImpl
import app.repository2.SyncRepository
import app.sync2.NotificationController
import app.ui.actions.AppUtils
import crash.CrashReporter
import domain.PreviewNotificationInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService
import nz.co.dravonia.app.infrastructure.models.CeloNotification
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.request.NotificationDeliveryRequest
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity
import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver
import preferences.DevicePrefs
import preferences.DeviceSettingsProvider
import app.network.CeloApiService

/**
 * The message push notifications of the signed-in user (the graph's MessageNotificationManager),
 * for the push service, the notification workers, the pop-up and the call
 * notification. A push names one notification; the notifications waiting on the server are
 * fetched (api/Notifications), their messages stored, each conversation's notifications shown as
 * one system notification (tagged with the conversation id, under the system notification id the
 * notification store keeps for it) with mark-read, reply and dismiss actions, and their delivery
 * confirmed (the steps of HandleNotificationsContinuation, which stays pending).
 */
class PushNotificationHandler(
    val context: Context,
    val defaultScope: CoroutineScope,
    val callInteractor: CallRepository,
    val featureInteractor: PreviewNotificationInteractor,
    val notificationsInteractor: SearchListener,
    val restAdapter: CeloApiService,
    val conversationRepository: ConversationRepository,
    val messageRepository: SyncRepository,
    val notificationLogManager: NotificationController,
    val deviceSettingsProvider: DeviceSettingsProvider,
    val celoNotificationManager: CeloNotificationManager,
    val celoRingtoneManager: CeloRingtoneManager,
    val messageStyleBuilder: NotificationSenderFactory,
    val crashReport: CrashReporter,
) : MessageNotificationManager {

    private val store: NotificationStore get() = notificationsInteractor as NotificationStore

    override suspend fun handleNotifications(userId: String, notificationId: String, newLastMessageId: Long?): Result<Unit> =
        fetchAndShow(userId, notificationId, newLastMessageId)

    override suspend fun handleMesageNotification(userId: String) {
        fetchAndShow(userId, null, null)
    }

    override suspend fun getNotificationWithName(userId: String) {
        fetchAndShow(userId, null, null)
    }

    /**
     * Fetches the user's waiting notifications (with [notificationId], the one a push named),
     * stores their messages, shows them by conversation and confirms their delivery. A failed
     * fetch, or nothing to show, is a failed Result (the push service then hands the notification
     * to a background worker).
     */
    private suspend fun fetchAndShow(userId: String, notificationId: String?, newLastMessageId: Long?): Result<Unit> {
        val notifications = try {
            restAdapter.getNotifications(notificationId).map { it.toDomainModel() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.tag("HandleMessaging").error("handleNotifications failed: ${e.message}")
            return Result.failure(e)
        }
        AppLogger.tag("HandleMessaging").info("getRemoteNotifications has ${notifications.size} notification(s) to process")
        if (notifications.isEmpty()) {
            return Result.failure(Exception("Did not find any remote notifications to handle"))
        }
        // Messages are stored before anything is shown, so the actions and the pop-up find them.
        messageRepository.updateLocalStorage(userId, notifications.map { it.message }, EventType.Notification)

        val videoCallIds = notifications.filter { it.message.type == SystemMessageType.VideoCall }
            .mapNotNull { it.message.metadata?.resourceId }
        if (videoCallIds.isNotEmpty()) {
            val intent = Intent(context, InboundVideoCallService::class.java)
                .putExtra("extra.call.ids", ArrayList(videoCallIds))
            if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
        }
        // Without an active call, calls that are already in progress are not shown.
        val toShow = if (callInteractor.getOngoingCallLog() != null) notifications else notifications.filterNot {
            it.message.type == SystemMessageType.VideoCall &&
                VideoCallStatus.InProgress == it.message.metadata?.resourceStatus?.let { status -> VideoCallStatus.Companion.parse(status) }
        }
        toShow.groupBy { it.conversationId }.forEach { (conversationId, conversationNotifications) ->
            handleMessaging(userId, conversationId, conversationNotifications)
        }

        // The push's own notification was confirmed when it came (CloudMessagingService).
        val deliveries = LinkedHashMap<String, List<String?>>()
        notifications.filterNot { it.messageId == newLastMessageId }.forEach {
            deliveries[it.uid] = listOf(it.type, it.conversationId, it.messageId.toString())
        }
        sendDeliveryRequests(deliveries)
        return Result.success(Unit)
    }

    /**
     * Shows the notifications of one conversation as one system notification: a messaging style
     * with each message (its text only while previews are on), opening the conversation, with
     * mark-read and reply actions and dismissal as its delete intent. With pop-ups on, the newest
     * message also opens the pop-up preview.
     */
    suspend fun handleMessaging(userId: String, conversationId: String, notifications: List<CeloNotification>) {
        val (systemNotificationId, all) = store.buildNotifications(conversationId, conversationId, notifications)
        val conversation = (conversationRepository as ConversationRepositoryImpl).getLocalConversation(conversationId)
        val preview = featureInteractor.checkPreviewNotification()
        val shown = all.sortedBy { it.message.sentOnUtc }
        val newest = shown.last()
        val title = conversation?.let { conversationNotificationTitle(it) } ?: newest.conversationDescription ?: newest.title
        val style = messageStyleBuilder.createConversationSpec(
            title, userId, newest.message.sentBy, conversation?.isGroupOrCase() ?: false, null, senderName(conversation, newest),
        )
        shown.forEach {
            messageStyleBuilder.addMessage(
                textOf(conversation, it, userId, preview), it.message.sentOnUtc.time, userId, it.message.sentBy, null,
                senderName(conversation, it), style,
            )
        }

        val silent = shown.all { it.isSilent }
        val channelId = (celoRingtoneManager as SharedPrefsRingtoneManager).buildChannelId(MESSAGE_CHANNEL)
        celoNotificationManager.createFcmChannel(channelId, MESSAGE_CHANNEL, true, silent)
        val data = NotificationBroadcastData(conversationId, userId, systemNotificationId)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(textOf(conversation, newest, userId, preview))
            .setStyle(style)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setColor(celoNotificationManager.notificationColor)
            .setContentIntent(openConversationIntent(conversationId, systemNotificationId))
            .setDeleteIntent(AppUtils.createDismissPendingIntent(context, data))
            .addAction(0, context.getString(R.string.notification_action_mark_as_read), broadcast(ACTION_MARK_AS_READ, data, false))
            .addAction(
                NotificationCompat.Action.Builder(0, context.getString(R.string.notification_action_reply), broadcast(ACTION_REPLY, data, true))
                    .addRemoteInput(RemoteInput.Builder(KEY_TEXT_REPLY).setLabel(context.getString(R.string.notification_action_reply)).build())
                    .setAllowGeneratedReplies(true)
                    .build()
            )
        celoNotificationManager.playSoundForType(builder, NotificationType.MESSAGE)
        val notification: Notification = builder.build()
        celoNotificationManager.notificationManager.notify(conversationId, systemNotificationId, notification)
        shown.forEach { notificationLogManager.handleNotification(it.uid, NotificationStatus2.ON_SYSTEM_NOTIFICATION_TRAY) }

        if ((deviceSettingsProvider as DevicePrefs).prefs.getBoolean(POP_UP_ENABLED, false) && !newest.isSilent) {
            context.startActivity(
                Intent(context, PopUpNotificationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("extra.conversatopm-id", conversationId)
                    .putExtra("extra.message-id", newest.messageId.toString())
                    .putExtra("extra.system-notification-id", systemNotificationId)
                    .putExtra("extra.system-notification-title", title)
                    .putExtra("extra.notification_text", newest.text)
            )
        }
    }

    /**
     * A plain notification for a push whose messages could not be fetched: the push's own title
     * and body, opening the conversation (the arguments in the order the push service passes them).
     */
    override suspend fun showFallbackNotification(conversationId: String, notificationId: String, title: String, body: String) {
        val channelId = (celoRingtoneManager as SharedPrefsRingtoneManager).buildChannelId(MESSAGE_CHANNEL)
        celoNotificationManager.createFcmChannel(channelId, MESSAGE_CHANNEL, true, false)
        val id = notificationId.hashCode()
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setColor(celoNotificationManager.notificationColor)
        if (conversationId.isNotEmpty()) {
            builder.setContentIntent(openConversationIntent(conversationId, id))
        }
        celoNotificationManager.notificationManager.notify(conversationId, id, builder.build())
    }

    /**
     * The text of [message] as [currentUserId] sees it in a notification: the message's text, a
     * photo or patient file named as such, and a deleted message said to be deleted.
     */
    override fun getNotificationText(conversation: Conversation, message: Message, currentUserId: String): String {
        val text = when {
            message.deletedOnUtc != null -> context.getString(R.string.notification_message_deleted)
            message.type == SystemMessageType.Photo || message.type == SystemMessageType.PhotoUpload -> context.getString(R.string.media_photo)
            message.type == SystemMessageType.PatientFile -> context.getString(R.string.message_patient_file)
            else -> message.messageText.orEmpty()
        }
        // In a group or case, a message of someone else is prefixed with its sender.
        val sender = conversation.participants?.firstOrNull { it.userId == message.sentBy }
        return if (conversation.isGroupOrCase() && sender != null && message.sentBy != currentUserId) {
            "${PersonNameFormatter.formatFullName(sender)}: $text"
        } else {
            text
        }
    }

    /**
     * Confirms the delivery of notifications: uid -> [type, conversation id, message id]. Sent in
     * the background; a failure is reported, not retried.
     */
    fun sendDeliveryRequests(deliveries: Map<String, List<String?>>) {
        if (deliveries.isEmpty()) return
        val requests = deliveries.map { (uid, values) ->
            NotificationDeliveryRequest(uid, values.getOrNull(1), values.getOrNull(2), values.getOrNull(0))
        }
        defaultScope.launch(Dispatchers.IO) {
            try {
                restAdapter.updateNotificationDeliveries(requests)
                AppLogger.info("confirmed for ids ${requests.joinToString(",") { it.notificationId }}")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                crashReport.recordException(Exception("confirmDelivery failed: ${e::class.java.name}, ${e.message.orEmpty()}"))
            }
        }
    }

    private fun textOf(conversation: Conversation?, notification: CeloNotification, userId: String, preview: Boolean): String =
        if (preview && conversation != null) getNotificationText(conversation, notification.message, userId) else notification.text

    private fun senderName(conversation: Conversation?, notification: CeloNotification): String =
        conversation?.participants?.firstOrNull { it.userId == notification.message.sentBy }
            ?.let { PersonNameFormatter.formatFullName(it) } ?: notification.title

    private fun openConversationIntent(conversationId: String, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            NotificationIntents.createIntent(context, "type.open.conversation", conversationId, null, null, null),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /** A broadcast to the notification receiver; the reply's is mutable (the system adds the typed text). */
    private fun broadcast(action: String, data: NotificationBroadcastData, mutable: Boolean): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            .setAction(action)
            .putExtra("extra.broadcast.data", data)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (mutable) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE)
        return PendingIntent.getBroadcast(context, (action + data.conversationId).hashCode(), intent, flags)
    }

    companion object {
        const val MESSAGE_CHANNEL = "Message notifications"
        const val ACTION_MARK_AS_READ = "action.mark.as.read"
        const val ACTION_REPLY = "action.reply"
        const val KEY_TEXT_REPLY = "key.text_reply"
        const val POP_UP_ENABLED = "key-pop-up-notifications-enabled"
    }
}
