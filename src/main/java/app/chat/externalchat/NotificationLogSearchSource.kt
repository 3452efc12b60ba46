package app.chat.externalchat

import android.database.Cursor
import androidx.paging.PageKeyedDataSource
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as runQuery
import app.data.NotificationLogDatabase
import app.data.NotificationLogEntity
import app.data.NotificationStatus2
import converters.Converters
import java.util.Date

/**
 * One generation of the notification log list: pages of the log, newest first, keyed by their
 * offset. A non-empty [query] keeps the entries whose notification id, conversation id, conversation
 * text (rich title), message id, message text (rich body), sender id or sender name contains it
 * (the fields the screen's search help names). [onPageLoaded] runs after each later page is added.
 */
class NotificationLogSearchSource(
    private val dao: NotificationLogDatabase,
    private val query: String,
    private val onPageLoaded: () -> Unit,
) : PageKeyedDataSource<Int, NotificationLogEntity>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NotificationLogEntity>,
    ) {
        val rows = load(0, params.requestedLoadSize)
        callback.onResult(rows, null, nextKey(0, params.requestedLoadSize, rows))
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationLogEntity>) {
        // The first page starts at offset 0, so there is nothing before it.
        callback.onResult(emptyList(), null)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationLogEntity>) {
        val rows = load(params.key, params.requestedLoadSize)
        callback.onResult(rows, nextKey(params.key, params.requestedLoadSize, rows))
        if (rows.isNotEmpty()) onPageLoaded()
    }

    /** A short page is the last one. */
    private fun nextKey(offset: Int, size: Int, rows: List<NotificationLogEntity>): Int? =
        if (rows.size < size) null else offset + rows.size

    private fun load(offset: Int, size: Int): List<NotificationLogEntity> {
        val pattern = "%$query%"
        val statement = RoomSQLiteQuery.acquire(SEARCH_QUERY, 10)
        statement.bindString(1, query)
        for (index in 2..8) statement.bindString(index, pattern)
        statement.bindLong(9, size.toLong())
        statement.bindLong(10, offset.toLong())
        val cursor = runQuery(dao.database, statement, false, null)
        try {
            val rows = ArrayList<NotificationLogEntity>(cursor.count)
            while (cursor.moveToNext()) rows.add(readRow(cursor))
            return rows
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** Reads a row the way the DAO's own queries do (NotificationLogFinder). */
    private fun readRow(cursor: Cursor): NotificationLogEntity {
        fun text(column: String): String? {
            val index = getColumnIndexOrThrow(cursor, column)
            return if (cursor.isNull(index)) null else cursor.getString(index)
        }
        fun date(column: String): Date? {
            val index = getColumnIndexOrThrow(cursor, column)
            return Converters.toDate(if (cursor.isNull(index)) null else cursor.getLong(index))
        }
        fun flag(column: String) = cursor.getInt(getColumnIndexOrThrow(cursor, column)) != 0

        val status = NotificationStatus2.values()[cursor.getInt(getColumnIndexOrThrow(cursor, "status"))]
        val receivedOnUtc = date("receivedOnUtc")
            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
        return NotificationLogEntity(
            cursor.getString(getColumnIndexOrThrow(cursor, "notificationId")),
            text("conversationId"), text("messageId"), text("body"), text("title"), status,
            text("richBody"), text("richTitle"), date("displayedOnUtc"), text("currentUserId"),
            text("notificationUserId"), flag("isSignalRConnectedWhenReceived"),
            flag("isUserLoggedInAndAuthenticated"), text("senderName"), text("messageType"),
            text("reason"), receivedOnUtc,
        )
    }

    private companion object {
        const val SEARCH_QUERY = "SELECT * FROM NotificationLogEntity WHERE ? = ''" +
            " OR notificationId LIKE ? OR conversationId LIKE ? OR richTitle LIKE ? OR messageId LIKE ?" +
            " OR richBody LIKE ? OR notificationUserId LIKE ? OR senderName LIKE ?" +
            " ORDER BY receivedOnUtc DESC LIMIT ? OFFSET ?"
    }
}
