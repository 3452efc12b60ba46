package app.database

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.activityfeed.sync.UserLimitsEntity
import java.util.concurrent.Callable

/**
 * Room DAO implementation for the UserLimitsEntity table of SafeRoomDatabase. The limits of one
 * user are stored in one row keyed by userId; a new write replaces the stored row.
 */
class UserLimitsDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter: EntityInsertionAdapter<UserLimitsEntity> = object : EntityInsertionAdapter<UserLimitsEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `UserLimitsEntity` (`userId`,`workspaceRoles`,`workspaceCreateWorkspace`,`maxPinnedConversations`,`startVideoCallUI`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UserLimitsEntity) {
            statement.bindString(1, entity.userId)
            statement.bindLong(2, if (entity.workspaceRoles) 1L else 0L)
            statement.bindLong(3, if (entity.workspaceCreateWorkspace) 1L else 0L)
            statement.bindLong(4, entity.maxPinnedConversations.toLong())
            statement.bindLong(5, if (entity.startVideoCallUI) 1L else 0L)
        }
    }

    /** Writes the limits in a transaction and returns the row id. */
    suspend fun insertUserLimits(entity: UserLimitsEntity): Long =
        CoroutinesRoom.execute(db, true, Callable { insertAdapter.insertAndReturnId(entity) })
}
