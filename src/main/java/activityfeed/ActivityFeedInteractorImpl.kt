package activityfeed

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.activityfeed.db.ActivityFeedDatabase
import app.activityfeed.sync.ActivityFeedItemEntity
import app.activityfeed.sync.ActivityFeedMetaDataJson
import app.conversation.ActivityFeedRepository
import app.storage.ActivityFeedInteractor
import converters.Converters
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The activity feed as its view model reads it: the stored feed items of [ActivityFeedRepository]'s
 * DAO, newest first, re-read whenever ActivityFeedItemEntity changes. Rows are read as the
 * repository's single-item query reads them (DatabaseTask 25).
 */
class ActivityFeedInteractorImpl(
    private val activityFeedRepository: ActivityFeedRepository,
) : ActivityFeedInteractor {

    fun observeFeed(): Flow<List<ActivityFeedItemEntity>> {
        val dao = activityFeedRepository.activityFeedDao
        return CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("ActivityFeedItemEntity"),
            Callable { readFeed(dao) },
        )
    }

    private fun readFeed(dao: ActivityFeedDatabase): List<ActivityFeedItemEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ActivityFeedItemEntity ORDER BY timeStampUtc DESC", 0)
        val cursor = query(dao.database, statement, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val userIdIndex = getColumnIndexOrThrow(cursor, "userId")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val timeStampUtcIndex = getColumnIndexOrThrow(cursor, "timeStampUtc")
            val metadataIndex = getColumnIndexOrThrow(cursor, "metadata")
            val messageIdIndex = getColumnIndexOrThrow(cursor, "messageId")
            val items = ArrayList<ActivityFeedItemEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val timeStampMillis = if (cursor.isNull(timeStampUtcIndex)) null else cursor.getLong(timeStampUtcIndex)
                val timeStampUtc = Converters.fromTimestamp(timeStampMillis)
                    ?: throw IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.")
                items += ActivityFeedItemEntity(
                    cursor.getString(idIndex),
                    cursor.getString(userIdIndex),
                    ActivityFeedDatabase.activityTypeFromString(dao, cursor.getString(typeIndex)),
                    timeStampUtc,
                    ActivityFeedMetaDataJson.fromJson2(cursor.getString(metadataIndex)),
                    if (cursor.isNull(messageIdIndex)) null else cursor.getString(messageIdIndex),
                )
            }
            return items
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
