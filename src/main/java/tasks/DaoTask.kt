package tasks

import androidx.room.SharedSQLiteStatement
import app.data.NotificationLogDatabase
import app.data.NotificationStatus2
import app.data.runUpdate
import converters.Converters
import java.util.Date
import java.util.concurrent.Callable

/**
 * Sets one non-text column of the notification log row with this notificationId, in one
 * transaction, and gives the number of rows changed. The kind picks the column, as
 * NotificationLogStore passes it: 10 is status (stored as its ordinal, deleteOldQuery), 11 is
 * displayedOnUtc (stored as epoch millis, findAllQuery).
 */
class DaoTask(
    private val kind: Int,
    private val dao: NotificationLogDatabase,
    private val value: Any?,
    private val notificationId: String?,
) : Callable<Int> {
    override fun call(): Int {
        val statement: SharedSQLiteStatement
        val compiled = when (kind) {
            10 -> {
                statement = dao.deleteOldQuery
                statement.acquire().apply { bindLong(1, (value as NotificationStatus2).ordinal.toLong()) }
            }
            11 -> {
                statement = dao.findAllQuery
                statement.acquire().apply {
                    val millis = Converters.toMillis(value as Date?)
                    if (millis == null) bindNull(1) else bindLong(1, millis)
                }
            }
            else -> throw IllegalArgumentException("Unknown notification log task kind $kind")
        }
        if (notificationId == null) compiled.bindNull(2) else compiled.bindString(2, notificationId)
        return dao.runUpdate(statement, compiled)
    }
}
