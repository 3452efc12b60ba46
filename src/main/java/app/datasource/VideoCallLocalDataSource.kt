package app.datasource

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as runQuery
import app.connection.CallLocalDataSource
import app.conversation.VideoCallRepository
import app.data.CallLogEntity
import app.data.CallWithLogEntity
import app.data.VideoCallEntity
import app.database.AttachmentDao
import app.database.CallStatusSync
import app.model2.CallDirection
import app.model2.CallState
import app.support.AppHelpers
import converters.Converters
import java.util.concurrent.Callable

/**
 * The call repository's local store of video calls and their logs, over the SafeRoom database's
 * video call DAO (profileDao(), the VideoCallEntity table) and call log DAO (auditDao(), the
 * CallLogEntity table). Ending ongoing calls and storing fetched calls go through
 * [VideoCallRepository]; adding a log and moving one call's log between states use the DAOs' own
 * statements; the reads run the queries below, with their values bound as parameters.
 */
class VideoCallLocalDataSource(
    val videoCallDao: AttachmentDao,
    val callLogDao: CallStatusSync,
) : CallLocalDataSource {
    private val repository = VideoCallRepository(videoCallDao, callLogDao)

    override suspend fun endOngoingCalls() = repository.endOngoingCalls()

    override suspend fun deleteVideoCallLogs(calls: List<VideoCallEntity>) =
        repository.deleteVideoCallLogs(calls)

    /** A new ongoing log first ends every other ongoing log, then the log is stored (upsert). */
    override suspend fun addCallLog(callLogEntity: CallLogEntity) {
        callLogDao.syncCallStatus(callLogEntity)
    }

    override suspend fun getVideoCall(callId: String): VideoCallEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM VideoCallEntity WHERE id = ?", 1)
        query.bindString(1, callId)
        return CoroutinesRoom.execute(videoCallDao.database, false, Callable {
            val cursor = runQuery(videoCallDao.database, query, false, null)
            try {
                if (cursor.moveToFirst()) readVideoCall(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun getVideoCallWithLog(callId: String): CallWithLogEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM VideoCallEntity WHERE id = ?", 1)
        query.bindString(1, callId)
        return queryCallWithLog(query)
    }

    override suspend fun getOngoingCallLog(): CallLogEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CallLogEntity WHERE userState = ? LIMIT 1", 1)
        query.bindString(1, CallState.ONGOING.name)
        return CoroutinesRoom.execute(videoCallDao.database, false, Callable {
            val cursor = runQuery(videoCallDao.database, query, false, null)
            try {
                if (cursor.moveToFirst()) readCallLog(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /** The call whose log is ongoing, with that log; null when no log is ongoing. */
    override suspend fun getOngoingCallWithParticipant(): CallWithLogEntity? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT VideoCallEntity.* FROM VideoCallEntity INNER JOIN CallLogEntity " +
                "ON CallLogEntity.callId = VideoCallEntity.id WHERE CallLogEntity.userState = ? LIMIT 1",
            1
        )
        query.bindString(1, CallState.ONGOING.name)
        return queryCallWithLog(query)
    }

    /** The same UPDATE that ends the logs of ended calls, for the one call [callId]. */
    override suspend fun updateCallState(callId: String, oldState: CallState, newState: CallState) {
        videoCallDao.updateEndedCallLogs(listOf(callId), newState, oldState)
    }

    /**
     * Runs [query] over VideoCallEntity in one transaction and pairs its first row with that
     * call's log, loaded by AttachmentDao.loadCallsByIds (null when the call has no log).
     */
    private suspend fun queryCallWithLog(query: RoomSQLiteQuery): CallWithLogEntity? {
        val database = videoCallDao.database
        return CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                val cursor = runQuery(database, query, true, null)
                val result = try {
                    if (cursor.moveToFirst()) {
                        val call = readVideoCall(cursor)
                        val logs = ArrayMap<String, CallLogEntity?>()
                        logs[call.id] = null
                        videoCallDao.loadCallsByIds(logs)
                        CallWithLogEntity(call, logs[call.id])
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
        })
    }

    /** One VideoCallEntity row, as VideoCallInsertAdapter writes it (times in UTC millis, status as ordinal). */
    private fun readVideoCall(cursor: Cursor): VideoCallEntity {
        fun long(column: String): Long? {
            val index = getColumnIndexOrThrow(cursor, column)
            return if (cursor.isNull(index)) null else cursor.getLong(index)
        }
        val statusIndex = getColumnIndexOrThrow(cursor, "status")
        return VideoCallEntity(
            cursor.getString(getColumnIndexOrThrow(cursor, "id")),
            cursor.getString(getColumnIndexOrThrow(cursor, "conversationId")),
            cursor.getString(getColumnIndexOrThrow(cursor, "createdBy")),
            Converters.fromTimestamp(long("createdOn"))
                ?: throw IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL."),
            Converters.fromTimestamp(long("startedOn")),
            Converters.fromTimestamp(long("endedOn")),
            cursor.getInt(getColumnIndexOrThrow(cursor, "maxCallLength")),
            cursor.getInt(getColumnIndexOrThrow(cursor, "maxRingLength")),
            AppHelpers.toVideoCallStatus(if (cursor.isNull(statusIndex)) null else cursor.getInt(statusIndex))
                ?: throw IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL."),
        )
    }

    /** One CallLogEntity row; state and direction are stored as their enum names. */
    private fun readCallLog(cursor: Cursor): CallLogEntity {
        val startTimeIndex = getColumnIndexOrThrow(cursor, "startTime")
        return CallLogEntity(
            cursor.getString(getColumnIndexOrThrow(cursor, "callId")),
            CallDirection.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "type"))),
            CallState.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "userState"))),
            Converters.fromTimestamp(if (cursor.isNull(startTimeIndex)) null else cursor.getLong(startTimeIndex))
                ?: throw IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL."),
        )
    }
}
