package activityfeed

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.activityfeed.db.ActivityFeedDatabase
import app.activityfeed.sync.ActivityFeedItemEntity
import app.activityfeed.sync.ActivityFeedMetaDataJson
import app.connection.ActivityFeedRemoteDataSource
import app.conversation.ActivityFeedRepository
import app.activityfeed.sync.ActivityFeedItemType
import app.logging.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.onStart
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData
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
    private val remoteDataSource: ActivityFeedRemoteDataSource,
) : ActivityFeedInteractor {

    /** The stored feed; each time it is observed, the newest page is fetched from the server first ([refresh]). */
    fun observeFeed(): Flow<List<ActivityFeedItemEntity>> {
        val dao = activityFeedRepository.activityFeedDao
        return CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("ActivityFeedItemEntity"),
            Callable { readFeed(dao) },
        ).onStart { refresh() }
    }

    /**
     * Fetches the first page of the feed (api/v2/activities, no token) and stores its items, as the
     * first commit's ActivityFeedRemoteMediator does on a refresh (it stays pending: its repository,
     * ActivityFeedRepositoryImpl, and its mapping are not in the build). A failed fetch keeps what is
     * stored and is only logged.
     */
    suspend fun refresh() {
        val page = try {
            remoteDataSource.fetchPage(null).getOrThrow()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error(e, "activity feed refresh failed")
            return
        }
        val items = page.data.orEmpty().map { item ->
            ActivityFeedItemEntity(
                item.id,
                item.userId,
                item.type ?: ActivityFeedItemType.Unknown,
                item.timeStampUtc,
                item.metadata,
                // Only a message item carries a message id.
                (item.metadata as? ActivityFeedMetaData.Message)?.id,
            )
        }
        if (items.isNotEmpty()) {
            activityFeedRepository.activityFeedDao.upsertAll(items)
        }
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
