package app.conversation

import app.connection.InAppReviewLocalSource
import app.data.InAppReviewInfoEntity
import app.database.ReviewInfoDao

/**
 * Adapts [ReviewInfoDao] to [InAppReviewLocalSource].
 *
 * The value returned by the insert is not used.
 */
class RecordInserter(val dao: ReviewInfoDao) : InAppReviewLocalSource {
    /**
     * Exceptions from dao.upsert reach the caller; nothing here catches them.
     */
    override suspend fun insertRecord(entity: InAppReviewInfoEntity) {
        dao.upsert(entity)
    }
}
