/*
 * Builds, but does not post, the Android notification for an inbound video call. The conversation
 * lookup supplies the title, and the message fetched for the call supplies the text. A content
 * intent and a dismiss intent are then created, and the channel is registered.
 * NotificationCompat.Builder puts these together. The method suspends because it awaits the
 * conversation and message lookups.
 */
package app.notifications3

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import app.auth2.ConversationInteractor
import app.auth2.NotificationListener
import app.model2.VideoCallModel
import app.notifications2.CeloNotificationManager
import app.notifications2.CeloRingtoneManager
import app.notifications2.MessageNotificationManager
import app.notifications2.NotificationBroadcastData
import app.ui.actions.AppUtils
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter

class VideoCallNotificationBuilder(
    val notificationManager: CeloNotificationManager,
    val ringtoneManager: CeloRingtoneManager,
    private val conversationInteractor: ConversationInteractor,
    private val messageInteractor: NotificationListener,
    private val messageNotificationManager: MessageNotificationManager,
) {
    suspend fun buildNotification(
        context: Context,
        videoCall: VideoCallModel,
    ): Notification {
        // Get conversation
        val conversation = conversationInteractor.fetchUser(videoCall.conversationId)
        // The title falls back from the conversation title to the call creator's formatted full
        // name, then to an empty string; a missing conversation also gives an empty title.
        var title = if (conversation != null) {
            val getTitle = messageNotificationManager.getConversationTitle(conversation)
            // The participants are searched for the creator only when getConversationTitle returns
            // null.
            val name = if (getTitle == null) {
                // No name results when no participant's userId equals createdBy or when the
                // participants list is null.
                val initiator = conversation.participants?.firstOrNull {
                    it.userId == videoCall.createdBy
                }

                initiator?.let { PersonNameFormatter.formatFullName(it) }
            } else {
                getTitle
            }
            name ?: ""
        } else {
            ""
        }

        // Get message
        val message = messageInteractor.fetchMessages(videoCall.id)
        // A missing message or a null messageText leaves the body empty.
        val text = message?.messageText ?: ""

        // Pending content
        val pendingIntent = messageNotificationManager.createContentIntent(
            context,
            videoCall.conversationId,
            videoCall.id,
        )

        // This one intent serves as both the delete intent and the Dismiss action, so swiping the
        // notification away and tapping Dismiss send the same broadcast; its data holds the
        // conversation id with an empty string and 0.
        val dismissIntent = AppUtils.createDismissPendingIntent(
            context,
            NotificationBroadcastData(
                videoCall.conversationId,
                "",
                0,
            ),
        )

        // Setup channel
        val videoCallChannelId = "Inbound video call notifications"
        // The channel id comes from the ringtone manager's buildChannelId, and createFcmChannel
        // runs on every build before the builder uses that id.
        val channelId = ringtoneManager.buildChannelId(videoCallChannelId)
        notificationManager.createFcmChannel(
            channelId,
            videoCallChannelId,
            true,
            true,
        )

        // Build notification
        val soundResource = notificationManager.getNotificationColor()
        val notification = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.celo_icon_symbol)
            setContentIntent(pendingIntent)
            // Tapping the notification does not remove it, yet it is not ongoing, so the user can
            // still swipe it away and fire the delete intent.
            setAutoCancel(false)
            setOngoing(false)
            // "call" is the same string as Notification.CATEGORY_CALL.
            setCategory("call")
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setFullScreenIntent(null, true)
            // The color comes from getNotificationColor even though the variable holding it is
            // named soundResource.
            setColor(soundResource)
            setDeleteIntent(dismissIntent)
            addAction(
                0,
                context.getString(R.string.celo_dismiss_lower),
                dismissIntent,
            )
        }.build()

        return notification
    }
}
