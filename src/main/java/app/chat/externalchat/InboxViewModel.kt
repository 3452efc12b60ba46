/*
 * Exposes the SignalR connection log table as LiveData. Room's invalidation tracker runs readAll
 * again whenever the SignalRLogEntity table is invalidated, and the LiveData emits each fresh
 * list. readAll maps every cursor row into an entity by hand, newest id first.
 */
package app.chat.externalchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.SignalRConnectionStatus
import app.data.SignalRLogDao
import app.data.SignalRLogEntity
import converters.Converters
import java.util.concurrent.Callable

/**
 * The SignalR connection log as the SignalR log screen lists it: every stored entry, newest first,
 * read again whenever the SignalRLogEntity table changes.
 */
class InboxViewModel(private val dao: SignalRLogDao) : ViewModel() {

    /**
     * The array names the table the tracker watches. false means the read is not wrapped in a
     * transaction.
     */
    val contacts: LiveData<List<SignalRLogEntity>> =
        dao.database.invalidationTracker.createLiveData(arrayOf("SignalRLogEntity"), false, Callable { readAll() })

    private fun readAll(): List<SignalRLogEntity> {
        // The query has no bind arguments. The statement comes from Room's pool, which is why the
        // finally block releases it.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SignalRLogEntity ORDER BY id DESC", 0)
        val cursor = query(dao.database, statement, false, null)
        try {
            // Each column index is resolved once by name before any row is read. A missing column
            // throws here.
            val statusIndex = getColumnIndexOrThrow(cursor, "status")
            val connectionIdIndex = getColumnIndexOrThrow(cursor, "connectionId")
            val accessTokenIndex = getColumnIndexOrThrow(cursor, "accessToken")
            val errorStringIndex = getColumnIndexOrThrow(cursor, "errorString")
            val reasonIndex = getColumnIndexOrThrow(cursor, "reason")
            val tokenExpiryIndex = getColumnIndexOrThrow(cursor, "tokenExpiryTimestamp")
            val internetAvailableIndex = getColumnIndexOrThrow(cursor, "isInternetAvailable")
            val appInForegroundIndex = getColumnIndexOrThrow(cursor, "isAppInForeground")
            val createdTimeStampIndex = getColumnIndexOrThrow(cursor, "createdTimeStamp")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val list = ArrayList<SignalRLogEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // status is stored as the SignalRConnectionStatus ordinal, dates as epoch millis.
                val entity = SignalRLogEntity(
                    SignalRConnectionStatus.values()[cursor.getInt(statusIndex)],
                    cursor.getString(connectionIdIndex),
                    if (cursor.isNull(accessTokenIndex)) null else cursor.getString(accessTokenIndex),
                    if (cursor.isNull(errorStringIndex)) null else cursor.getString(errorStringIndex),
                    if (cursor.isNull(reasonIndex)) null else cursor.getString(reasonIndex),
                    if (cursor.isNull(tokenExpiryIndex)) null else cursor.getLong(tokenExpiryIndex),
                    if (cursor.isNull(internetAvailableIndex)) null else cursor.getInt(internetAvailableIndex) != 0,
                    cursor.getInt(appInForegroundIndex) != 0,
                    Converters.toDate(if (cursor.isNull(createdTimeStampIndex)) null else cursor.getLong(createdTimeStampIndex))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                )
                // The constructor call above does not take the id, so the row id is set on the
                // entity afterwards.
                entity.rowId = cursor.getInt(idIndex)
                list.add(entity)
            }
            return list
        } finally {
            // This runs even when mapping a row throws, for example on a status ordinal out of
            // range or a null createdTimeStamp, so the cursor is closed and the statement returned
            // to the pool either way.
            cursor.close()
            statement.release()
        }
    }
}
