/*
 * Processes the remote notifications for one user: it fetches them, stores their messages and
 * statuses locally, starts the inbound video call service when call notifications carry call ids,
 * passes notifications to handleMessaging per conversation and finally builds delivery
 * confirmations. run returns a failure when the fetch fails or yields nothing, and a success once
 * every step has run. Video calls already in progress are left out unless an active call exists.
 * The batch fetched at the start is the shared input that every later step filters or groups.
 */
package app.notifications2

import android.content.Intent
import android.os.Build
import app.data.EventType
import app.model.state.SystemMessageType
import app.repository.CallRepositoryImpl
import app.repository2.MessageRepositoryImpl
import logging.AppLogger
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService
import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.isVideoCallMessage
import nz.co.dravonia.app.infrastructure.utils.runSuspended
import nz.co.dravonia.app.infrastructure.utils.toDistinctList
import sync.SortComparator

class HandleNotificationsContinuation constructor(
    private val handler: PushNotificationHandler,
    private val userId: String,
    private val accountId: String,
    private val newLastMessageId: Long?
) {
    suspend fun run(): Result<Unit> {
        // Runs the body with handler as receiver, so unqualified names below can resolve to its
        // members.
        with(handler) {
            val remoteNotifications = runSuspended {
                FetchRemoteNotificationsContinuation(handler, accountId).run()
            }
            // runSuspended reports Success or ErrorResult; an ErrorResult becomes a failed Result
            // carrying its message, and any other result type throws.
            if (remoteNotifications !is Success) {
                if (remoteNotifications is ErrorResult) {
                    AppLogger.setTag("HandleMessaging")
                    AppLogger.error("handleNotifications failed response.errorMessage(): ${remoteNotifications.message()} ")
                    return Result.failure(Exception(remoteNotifications.message()))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            val notifications = remoteNotifications.value
            AppLogger.setTag("HandleMessaging")
            AppLogger.info("getRemoteNotifications has ${notifications.size} notification(s) to process")
            // An empty batch counts as a failure, so nothing is stored or confirmed.
            if (notifications.isEmpty()) {
                val exception = Exception("Did not find any remote notifications to handle")
                AppLogger.setTag("HandleMessaging")
                AppLogger.error("handleNotifications failed: ${exception.localizedMessage} ")
                return Result.failure(exception)
            }
            val messages = notifications.map { it.message }
            // Messages are stored first, then the distinct statuses of all messages are saved; the
            // cast requires MessageRepositoryImpl and throws ClassCastException for any other
            // repository.
            messageRepository.updateLocalStorage(userId, messages, EventType.Notification)
            (messageRepository as MessageRepositoryImpl).localDataSource
                .saveAll(messages.flatMap { it.statuses }.toDistinctList())
            // Read only for logging; the same cast requirement applies to callInteractor.
            val ongoingCallLog = (callInteractor as CallRepositoryImpl).callDataSource.getOngoingCallLog()
            AppLogger.setTag("HandleMessaging")
            AppLogger.info("ongoingCall ${ongoingCallLog}")
            val videoCallNotifications = notifications.filter { it.message.isVideoCallMessage() }
            AppLogger.setTag("HandleMessaging")
            AppLogger.info("${videoCallNotifications.size} video call(s) of ${notifications.size} message(s)")
            val videoCallPresent = videoCallNotifications.isNotEmpty()
            AppLogger.setTag("HandleMessaging")
            AppLogger.info("videoCallNotifications ${(videoCallNotifications.joinToString(transform = NotificationKeyMapper.resourceIdMapper))}")

            if (videoCallPresent) {
                AppLogger.setTag("HandleMessaging")
                AppLogger.info("startInboundVideoCallService")
                // Notifications without a resourceId are dropped; if none remain, the service is
                // not started even though a video call was found.
                videoCallNotifications
                    .mapNotNull { it.message.metadata?.resourceId }
                    .takeIf { it.isNotEmpty() }
                    ?.let { callIds ->
                        AppLogger.debug(Throwable(), "startInboundVideoCallService")
                        val intent = Intent(context, InboundVideoCallService::class.java)
                            .putExtra("extra.call.ids", ArrayList(callIds))
                        // startForegroundService exists from API 26; older versions fall back to
                        // startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            context.startForegroundService(intent)
                        } else {
                            context.startService(intent)
                        }
                    }
            }

            // Without an active call, video calls that are already in progress are skipped
            val notificationsToShow = if ((callInteractor as CallRepositoryImpl).activeCall != null) {
                notifications
            } else {
                notifications
                    .filterNot {
                        it.message.type == SystemMessageType.VideoCall &&
                            VideoCallStatus.InProgress == VideoCallStatus.from(it.message.metadata?.resourceStatus)
                    }
            }

            // Each conversation is handled once, with videoId set to the resourceId of the first
            // VideoCall after sorting, or null when the group has none.
            notificationsToShow.groupBy { it.conversationId }
                .entries
                .forEach { (conversationId, notifications) ->
                    val videoId =
                        notifications.sortedWith(SortComparator(20))
                            .firstOrNull { it.message.type == SystemMessageType.VideoCall }?.message?.metadata?.resourceId
                    handleMessaging(userId, conversationId, videoId, notifications)
                }

            // Delivery confirmations keyed by notification uid
            val deliveries = LinkedHashMap<String, List<String>>()
            // Uses the full batch, not notificationsToShow, and drops only the message equal to
            // newLastMessageId; an empty remainder yields null.
            val idsToConfirm =
                notifications
                    .filterNot { it.messageId == newLastMessageId }
                    .takeIf { it.isNotEmpty() }

            // Each uid maps to type, conversation id and message id; a repeated uid overwrites the
            // earlier entry, and with nothing to confirm an empty map is still passed to
            // sendDeliveryRequests.
            idsToConfirm?.map {
                deliveries[it.uid] = listOf(it.type, it.conversationId, it.messageId.toString())
            }
            sendDeliveryRequests(deliveries)

            AppLogger.setTag("HandleMessaging")
            AppLogger.info("handleNotifications success")
            return Result.success(Unit)
        }
    }
}
