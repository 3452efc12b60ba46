package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.UserBadgesEntity
import app.tasks.SharedStatementTask
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The user-badges reads and writes of the user-badges DAO (PlainDatabase's userBadgesDao(), the
 * tree's MessageDraftDao): the stored badge row as a flow, and the activity-feed seen flag.
 */

/**
 * Emits the stored badge row (null while none is stored) now and again after every change of the
 * UserBadgesEntity table. The table holds one row, under the key "USER_BADGES".
 */
fun MessageDraftDao.observeUserBadges(): Flow<UserBadgesEntity?> {
  val badgesQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserBadgesEntity", 0)
  return CoroutinesRoom.createFlow(database, false, arrayOf("UserBadgesEntity"), object : Callable<UserBadgesEntity?> {
    override fun call(): UserBadgesEntity? {
      val cursor = query(database, badgesQuery, false, null)
      try {
        val activityFeedSeenIndex = getColumnIndexOrThrow(cursor, "activityFeedSeen")
        val connectionRequestSeenIndex = getColumnIndexOrThrow(cursor, "connectionRequestSeen")
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        if (!cursor.moveToFirst()) return null
        // Flags are stored as 1 or 0; any nonzero value reads as true.
        val badges = UserBadgesEntity(cursor.getInt(activityFeedSeenIndex) != 0, cursor.getInt(connectionRequestSeenIndex) != 0)
        badges.badgeKey = cursor.getString(idIndex)
        return badges
      } finally {
        cursor.close()
      }
    }

    // The flow re-runs the query on every table change, so the query is released with the callable.
    protected fun finalize() {
      badgesQuery.release()
    }
  })
}

/** Sets activityFeedSeen on the stored badge row (updateAdapter: "UPDATE UserBadgesEntity SET activityFeedSeen = ?"). */
suspend fun MessageDraftDao.setActivityFeedSeen(seen: Boolean) {
  CoroutinesRoom.execute(database, true, SharedStatementTask(database, updateAdapter, if (seen) 1L else 0L))
}
