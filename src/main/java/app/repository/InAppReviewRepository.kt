/*
 * Backs the in-app review contract with a remote source and a Room table. Writes go through the
 * local source's insertRecord. Reads and deletes instead cast that source to RecordInserter and
 * run SQL on its dao's database directly. Each stored row pairs a userId with the flag returned by
 * the remote boolean request.
 */
package app.repository

import androidx.room.util.createCancellationSignal
import androidx.room.RoomSQLiteQuery
import app.connection.InAppReviewLocalSource
import app.connection.InAppReviewRemoteSource
import app.conversation.RecordInserter
import app.data.InAppReviewInfoEntity
import app.device.error.InAppReviewContract
import androidx.room.CoroutinesRoom
import androidx.room.util.appendPlaceholders
import javax.inject.Inject

class InAppReviewRepository @Inject constructor(
    private val localDatasource: InAppReviewLocalSource,
    private val remoteDatasource: InAppReviewRemoteSource,
) : InAppReviewContract {

    override suspend fun fetchReviewInfo(userId: String) = remoteDatasource.performUpdate()

    override suspend fun isInAppReviewed(userId: String): Boolean {
        // The cast throws ClassCastException if the injected local source is not a RecordInserter.
        val reviewInfoDao = (localDatasource as RecordInserter).dao
        // The second argument is the count of '?' placeholders, here one for userId. The limit
        // means at most one row comes back.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM InAppReviewInfoEntity WHERE userId = ? limit 1", 1)
        query.bindString(1, userId)
        val cancellationSignal = createCancellationSignal()
        // The query runs outside a transaction. The cancellation signal lets a cancelled coroutine
        // stop it. No matching row gives null, so the method returns false.
        val reviewInfo = CoroutinesRoom.execute(
            reviewInfoDao.database,
            false,
            cancellationSignal,
            InAppReviewInfoQuery(reviewInfoDao.database, query),
        ) as InAppReviewInfoEntity?
        return reviewInfo?.isToPromptInAppReview ?: false
    }

    override suspend fun syncReviewStatuses(userIds: Array<String>) {
        // runCatching wraps each user on its own, so a failed request or insert for one user is
        // dropped and the loop goes on to the next.
        userIds.forEach { userId ->
            kotlin.runCatching {
                val promptInAppReview = remoteDatasource.runBooleanRequest()
                localDatasource.insertRecord(
                    InAppReviewInfoEntity(
                        userId,
                        promptInAppReview,
                    ),
                )
            }
        }
    }

    override suspend fun deleteByUserIds(userIds: Array<String>) {
        // Deduplicating keeps the placeholder count equal to the number of binds, e.g.
        // ["a","a","b"] gives two placeholders bound to "a" and "b".
        val userIdSet = userIds.toSet()
        val db = (localDatasource as RecordInserter).dao.database
        // Room check that this is not called inside a suspending withTransaction block, since the
        // code below uses blocking transaction calls.
        db.assertNotSuspendingTransaction()
        val builder = StringBuilder()
        builder.append("DELETE FROM InAppReviewInfoEntity WHERE userId IN (")
        appendPlaceholders(builder, userIdSet.size)
        val statement = db.compileStatement(builder.append(")").toString())
        // SQLite bind indexes start at 1.
        var index = 1
        for (userId in userIdSet) {
            statement.bindString(index, userId)
            index++
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun clearAll() {
        val reviewInfoDao = (localDatasource as RecordInserter).dao
        val db = reviewInfoDao.database
        db.assertNotSuspendingTransaction()
        val clearAllStatement = reviewInfoDao.deleteStatement
        // The prepared statement is shared and owned by the dao, so the outer finally hands it
        // back even if beginning the transaction fails.
        val statement = clearAllStatement.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            clearAllStatement.release(statement)
        }
    }
}
