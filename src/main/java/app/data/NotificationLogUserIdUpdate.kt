package app.data

import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/**
 * Sets the user id of the notification log row with this notificationId (the notificationUserId
 * column, which insertNotificationLog fills with the received user id), in one transaction, and
 * gives the number of rows changed. NotificationLogDatabase prepares no statement for this column,
 * so the statement is built here over the DAO's database.
 */
class NotificationLogUserIdUpdate(
    private val dao: NotificationLogDatabase,
    private val userId: String,
    private val notificationId: String?,
) : Callable<Int> {
    override fun call(): Int {
        val statement = object : SharedSQLiteStatement(dao.database) {
            override fun createQuery(): String =
                "UPDATE NotificationLogEntity SET notificationUserId = ? WHERE notificationId= ?"
        }
        val compiled = statement.acquire()
        compiled.bindString(1, userId)
        if (notificationId == null) compiled.bindNull(2) else compiled.bindString(2, notificationId)
        return dao.runUpdate(statement, compiled)
    }
}
