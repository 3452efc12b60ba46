package app.security

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/**
 * Runs one of a DAO's fixed delete statements (such as ConversationDao2's "DELETE from
 * ConversationEntity" or SyncInfoDao's "DELETE from SyncInfoEntity") in a write transaction on
 * Room's executor, as the DAOs' own delete methods do (SyncInfoDao.deleteById). UserDataPurge
 * clears the stores with it.
 */
internal suspend fun runDelete(database: RoomDatabase, statement: SharedSQLiteStatement) {
    CoroutinesRoom.execute(database, true, Callable {
        val stmt = statement.acquire()
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    })
}
