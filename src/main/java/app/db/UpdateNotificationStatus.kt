package app.db

import app.data.NotificationDao
import app.data.NotificationStatus
import java.util.concurrent.Callable

/**
 * Removes the stored notifications of a conversation that have the given status, with the DAO's
 * shared statement ("DELETE from NotificationEntity WHERE conversationId = ? AND status = ?"), in one
 * transaction. The status is bound as its ordinal, the way the entity adapters store it. Gives the
 * number of rows removed.
 */
class UpdateNotificationStatus(
    private val dao: NotificationDao,
    private val conversationId: String,
    private val status: NotificationStatus,
) : Callable<Int> {
    override fun call(): Int {
        val statement = dao.updateAdapter.acquire()
        statement.bindString(1, conversationId)
        statement.bindLong(2, status.ordinal.toLong())
        try {
            dao.database.beginTransaction()
            try {
                val removed = statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
                return removed
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.updateAdapter.release(statement)
        }
    }
}
