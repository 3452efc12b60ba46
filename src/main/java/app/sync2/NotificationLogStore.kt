/*
 * Keeps a log table of received push notifications and updates it. insertNotificationLog checks an
 * incoming payload's fields in a fixed order to pick a status, then upserts a new row stamped with
 * the current UTC time. backfillEntry and updateNotificationStatus first load the existing row, by
 * conversation and message id or by notification id. If no row is found they return without
 * writing. Each later field change runs as its own transaction through ContinuationUtils on the
 * database behind the DAO, which both methods cast to NotificationLogDatabase.
 */
package app.sync2

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import android.text.TextUtils
import androidx.room.RoomSQLiteQuery
import app.data.NotificationLogUserIdUpdate
import nz.co.dravonia.app.infrastructure.utils.isCoreStarted
import app.data.NotificationDaoBase
import app.data.NotificationLogDatabase
import app.data.NotificationLogEntity
import app.data.NotificationLogFinder
import app.data.NotificationLogUpdateCallable
import app.data.NotificationLogUpdateCallable2
import app.data.NotificationStatus2
import app.model.state.SystemMessageType
import app.repository2.SessionMarker
import app.repository2.UserInfoRepositoryImpl
import app.util4.ContinuationUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import notifications.NotificationSettingsChecker
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import tasks.DaoTask
import java.util.Date
import java.util.UUID

/**
 * Implements NotificationLogRepository over the injected DAO. The session marker is cast to
 * UserInfoRepositoryImpl to read the stored user.
 */
class NotificationLogStore @Inject constructor(
    private val userInfoRepo: SessionMarker,
    @param:ApplicationContext private val context: Context?,
    private val dao: NotificationDaoBase
) : NotificationLogRepository {
    /**
     * Compares the payload with the signed-in user from the session store to build one log row,
     * then writes it.
     */
    override suspend fun insertNotificationLog(notificationId: String?, conversationId: String?, messageId: String?, receivedUserId: String?,
                                      title: String?, body: String?, isSignalRConnected: Boolean,) {
        val existingUserInfo = (userInfoRepo as UserInfoRepositoryImpl).fetchUserInfo()
        val existingUserId = existingUserInfo?.userId
        // The first failing check wins. For example, notificationId "n1", receivedUserId "u2" and
        // stored user "u1" give DIFFERENT_USER_IDS even when conversationId is empty. A null
        // stored user with a non-empty received id also gives DIFFERENT_USER_IDS. RECEIVED needs
        // all five checks to pass.
        val status = if(notificationId.isNullOrEmpty()) NotificationStatus2.MISSING_NOTIFICATION_ID
        else if (receivedUserId.isNullOrEmpty()) NotificationStatus2.MISSING_USER_ID
        else if (existingUserId != receivedUserId) NotificationStatus2.DIFFERENT_USER_IDS
        else if (conversationId.isNullOrEmpty()) NotificationStatus2.MISSING_CONVERSATION_ID
        else if (messageId.isNullOrEmpty()) NotificationStatus2.MISSING_MESSAGE_ID
        else NotificationStatus2.RECEIVED

        // A missing notificationId is replaced with "RandomId:" plus a fresh UUID, so each such
        // payload gets its own key. The core-started flag falls back to false when no context was
        // injected.
        val notificationLog = NotificationLogEntity(
            notificationId ?: "RandomId:${UUID.randomUUID()}",
            conversationId, messageId, body, title, status, null, null, null,
            existingUserId, receivedUserId, isSignalRConnected, context?.isCoreStarted() ?: false,
            null, null, null, getCurrentUtcDate())

        dao.upsert(notificationLog)

    }

    /**
     * Backfill richTitle/richBody on the notification log entry of the given message.
     * Only updates fields that are currently empty.
     */
    override suspend fun backfillEntry(conversationId: String?, messageId: String?, richTitle: String?, richBody: String?,) {
        // If neither rich value is present there is nothing to backfill, so the lookup query is
        // skipped.
        if (richTitle.isNullOrEmpty() && richBody.isNullOrEmpty()) return
        val daoImpl = dao as NotificationLogDatabase
        // Finds the row by the conversation and message pair. If no row matches, the method
        // returns and nothing is written.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationLogEntity WHERE conversationId= ? AND messageId= ?", 2)
        query.bindString(1, conversationId)
        query.bindString(2, messageId)
        val entry = ContinuationUtils.execute(daoImpl.database, false, CancellationSignal(),
            NotificationLogFinder(daoImpl, query, 1)) as NotificationLogEntity? ?: return
        // Each field is written only when a new value exists and the stored one is still null or
        // empty, so a value that is already there is never overwritten. The title and body calls
        // differ only in the value and the trailing argument passed to the update callable.
        if (!richTitle.isNullOrEmpty() && entry.richTitle.isNullOrEmpty()) { ContinuationUtils.executeInTransaction(daoImpl.database,
                NotificationLogUpdateCallable2(daoImpl, richTitle, conversationId, messageId, 0))
        }
        if (!richBody.isNullOrEmpty() && entry.richBody.isNullOrEmpty()) { ContinuationUtils.executeInTransaction(daoImpl.database,
                NotificationLogUpdateCallable2(daoImpl, richBody, conversationId, messageId, 1))
        }
    }


    /**
     * Looks up the row by notification id and returns quietly if it is missing. Each supplied
     * argument then triggers its own transaction, so the updates are not applied together as one
     * unit.
     */
    override suspend fun updateNotificationStatus(notificationId: String?,
                                         status: NotificationStatus2?, receivedByUserId: String?, receivedByUserDisplayName: String?, displayedOnUtc: Date?, messageBody: String?, messageType: SystemMessageType?,
                                         statusInfo: String?,) {
        val daoImpl = dao as NotificationLogDatabase
        val query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationLogEntity WHERE notificationId= ?", 1)
        val signal = CancellationSignal().also { query.bindString(1, notificationId) }
        val existingNotificationLog = ContinuationUtils.execute(daoImpl.database, false, signal,
            NotificationLogFinder(daoImpl, query, 0)) as NotificationLogEntity? ?: return

        if (status != null) {
            // The tray status is re-checked against the system notification settings only when the
            // row is first moving into the tray state. Every other status, including a repeated
            // tray status, is written as given.
            val actualStatus= if (status == NotificationStatus2.ON_SYSTEM_NOTIFICATION_TRAY
                && existingNotificationLog.status != NotificationStatus2.ON_SYSTEM_NOTIFICATION_TRAY) {
                val appContext = context!!
                // On API 26 and later the channel with id "push notifications" is looked up. If
                // that channel exists and either has IMPORTANCE_NONE or app notifications are
                // switched off, the status becomes NOTIFICATIONS_DISABLED. If the channel does not
                // exist, the status stays ON_SYSTEM_NOTIFICATION_TRAY.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    val channelIdDisplayName  = "push notifications"
                    if (TextUtils.isEmpty(channelIdDisplayName )) {
                        NotificationStatus2.NOTIFICATIONS_DISABLED
                    } else {
                        val nManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val notificationChannel = nManager.getNotificationChannel(channelIdDisplayName)
                        if (notificationChannel != null && (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE
                                    || !nManager.areNotificationsEnabled())){
                            NotificationStatus2.NOTIFICATIONS_DISABLED }
                        else NotificationStatus2.ON_SYSTEM_NOTIFICATION_TRAY
                    }
                } else {
                    // Below API 26 there are no channels, so only the app-wide enabled flag is
                    // consulted.
                    val notificationManagerCompat = NotificationSettingsChecker(appContext)
                    val enabled: Boolean = notificationManagerCompat.areNotificationsEnabled()
                    if (!enabled) {
                        NotificationStatus2.NOTIFICATIONS_DISABLED
                    } else NotificationStatus2.ON_SYSTEM_NOTIFICATION_TRAY }
            } else status
            ContinuationUtils.executeInTransaction(daoImpl.database, DaoTask(10, daoImpl, actualStatus, notificationId))}

        // User id and display name are skipped when null or empty.
        if (!receivedByUserId.isNullOrEmpty()) {
            ContinuationUtils.executeInTransaction(daoImpl.database,
                NotificationLogUserIdUpdate(daoImpl, receivedByUserId, notificationId))
        }

        if (!receivedByUserDisplayName.isNullOrEmpty()) {
            ContinuationUtils.executeInTransaction(daoImpl.database,
                NotificationLogUpdateCallable(daoImpl, receivedByUserDisplayName, notificationId, 4))
        }
        if (displayedOnUtc != null) {
            ContinuationUtils.executeInTransaction(daoImpl.database, DaoTask(11, daoImpl, displayedOnUtc, notificationId))
        }
        // Message body and status info are skipped only when null, so an empty string does
        // overwrite the stored value.
        if (messageBody != null) {
            ContinuationUtils.executeInTransaction(daoImpl.database,
                NotificationLogUpdateCallable(daoImpl, messageBody, notificationId, 1))
        }

        if (statusInfo != null) {
            ContinuationUtils.executeInTransaction(daoImpl.database,
                NotificationLogUpdateCallable(daoImpl, statusInfo, notificationId, 2))
        }

        // The type is written only while the stored type is null or "TEXT". For example, a stored
        // "TEXT" with messageType Photo becomes "Photo", and later calls leave it unchanged. A
        // stored null with no messageType becomes "TEXT".
        if(existingNotificationLog.messageType == null || existingNotificationLog.messageType == "TEXT") {
            var typeLabel = "TEXT"
            if (messageType == SystemMessageType.Photo) {
                typeLabel = "Photo"
            } else if (messageType == SystemMessageType.PatientFile) {
                typeLabel = "Patient File"
            }
            ContinuationUtils.executeInTransaction(daoImpl.database,
                NotificationLogUpdateCallable(daoImpl, typeLabel, notificationId, 3))
        }
    }
}
