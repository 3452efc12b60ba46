/*
 * Keeps a local record of push notifications per conversation and mirrors it to the system
 * notification tray. All rows of a conversation share one system notification id: the first stored
 * row's id is reused, or else a new one is taken from the clock. This lets saveNotification and
 * buildNotifications group later messages under the same tray entry, and lets dismissNotification
 * cancel that entry before marking the rows DISPLAYED. buildNotifications also merges stored
 * notifications, rebuilt from cached messages, with incoming remote ones.
 */
package app.auth2

import android.app.NotificationManager
import app.connection.CacheScope
import app.data.NotificationDao
import app.data.NotificationEntity
import app.data.NotificationStatus
import app.db.UpdateNotificationStatus
import app.repository2.ActivityRouter
import app.repository2.MessageRepositoryImpl
import app.repository2.PatientFileListener
import app.repository2.UserInfoRepository
import androidx.room.CoroutinesRoom
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.CeloNotification
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate

class NotificationStore(
    private val userInfoRepo: UserInfoRepository,
    private val notificationDao: NotificationDao,
    private val notificationManager: NotificationManager,
    private val messageRepository: PatientFileListener,
    private val appVersionWarningRepository: ActivityRouter
) : SearchListener {
    var pendingTag: String? = null

    /** The signed-in user's repository (the push service reads the stored user id through it). */
    fun getUserInfoRepository(): UserInfoRepository = userInfoRepo

    /** The app version warnings (the push service checks them for a forced update). */
    fun getAppVersionWarningRepository(): ActivityRouter = appVersionWarningRepository

    /** The stored notifications of a conversation (read by the notification actions and the reply worker). */
    suspend fun getNotificationsByConversation(conversationId: String): List<NotificationEntity> =
        (notificationDao.getNotificationsByConversation(conversationId) as List<NotificationEntity>)

    /**
     * A notificationId of 0 means the id is unknown, so it is taken from the conversation's first
     * stored row; if there is none, the tray is left alone, but the status update still runs.
     */
    suspend fun dismissNotification(notificationId: Int, conversationId: String) {
        var id = notificationId

        // Without an id, look up the system notification id stored for the conversation
        if (id == 0) {
            val conversationNotifications = (notificationDao.getNotificationsByConversation(conversationId) as List<NotificationEntity>)
            id = conversationNotifications.firstOrNull()?.systemNotificationId ?: 0
        }

        if (id != 0)
            // The tray entry is matched by the conversation id as tag together with the numeric
            // id.
            this.notificationManager.cancel(conversationId, id)

        // Runs the status update inside a Room transaction (the true argument) on the DAO's
        // database; its result is only logged.
        val result = CoroutinesRoom.execute(
            this.notificationDao.database,
            true,
            UpdateNotificationStatus(
                this.notificationDao,
                conversationId,
                NotificationStatus.DISPLAYED
            )
        )

        Timber.d("CELO-5604: deleting $conversationId with result: $result")
    }

    /**
     * Returns the tray id to post under and the merged notification list; stored rows are read and
     * written under patientId, while conversationId is only carried into the rebuilt
     * notifications.
     */
    suspend fun buildNotifications(
        conversationId: String,
        patientId: String,
        remoteNotifications: List<CeloNotification>
    ): Pair<Int, List<CeloNotification>> {
        val localNotifications = this.notificationDao.getNotificationsByConversation(patientId) as List<NotificationEntity>

        // Reuse the stored system notification id, or derive a new one from the clock
        val systemNotificationId = localNotifications.firstOrNull()?.systemNotificationId
            ?: System.currentTimeMillis().toInt()

        // Each incoming notification becomes a row stamped with the current UTC time and status
        // DISPLAYED, all sharing the chosen tray id.
        val notificationEntities = remoteNotifications.map {
            NotificationEntity(
                patientId,
                it.messageId,
                it.uid,
                systemNotificationId,
                it.text,
                it.title,
                getCurrentUtcDate(),
                NotificationStatus.DISPLAYED
            )
        }

        // localNotifications was read before this write, so it still holds only the earlier rows.
        this.notificationDao.upsertAll(notificationEntities)

        val localMessageIds = localNotifications.map { it.messageId }

        // The listener must be a MessageRepositoryImpl or this cast throws; stored notifications
        // whose message is not in the permanent cache are absent from the result.
        val localMessages = (this.messageRepository as MessageRepositoryImpl)
            .getMessagesByIds(patientId, localMessageIds, CacheScope.PERMANENT)

        // Pairs each cached message with its stored row by message id and rebuilds the
        // notification from the stored title and body.
        val localCeloNotifications = localMessages.map { m ->
            val notification = localNotifications.first { it.messageId == m.id }

            CeloNotification(
                "PushPull",
                m.id!!,
                m.conversationId,
                notification.notificationId,
                notification.remoteNotificationTitle,
                notification.remoteNotificationBody,
                null,
                conversationId,
                m,
                false
            )
        }

        // Rebuilt notifications come first, so distinctBy keeps them on a clash; for example,
        // stored 5 and remote 5 and 6 yield 5 (rebuilt) and 6.
        val allNotifications =
            (localCeloNotifications + remoteNotifications).distinctBy { it.messageId }

        return Pair(systemNotificationId, allNotifications)
    }

    /**
     * Stores one row with the caller's status, reusing the conversation's tray id so that the tray
     * groups it with earlier ones.
     */
    suspend fun saveNotification(
        conversationId: String,
        messageId: Long,
        uniqueNotificationId: String,
        text: String?,
        remoteNotificationTitle: String?,
        status: NotificationStatus
    ) {
        val conversationNotifications = (this.notificationDao.getNotificationsByConversation(conversationId) as List<NotificationEntity>)

        // toInt() keeps only the low 32 bits of the millisecond clock, so a new id may be
        // negative; once the conversation's first row is stored, its id stays fixed.
        val systemNotificationId = conversationNotifications.firstOrNull()?.systemNotificationId
            ?: System.currentTimeMillis().toInt()

        val notification = NotificationEntity(
            conversationId,
            messageId,
            uniqueNotificationId,
            systemNotificationId,
            text,
            remoteNotificationTitle,
            getCurrentUtcDate(),
            status
        )

        Timber.d("CELO-5604: inserting $notification")

        this.notificationDao.upsert(notification)
    }
}
