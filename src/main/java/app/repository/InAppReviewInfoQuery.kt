package app.repository

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.query as runQuery
import app.data.InAppReviewInfoEntity
import java.util.concurrent.Callable

/**
 * Reads the first InAppReviewInfoEntity row of [query] (the review-info read of the merged
 * task runner of app.tasks, its kind 25): the user id and the isToPromptInAppReview flag (0 is false). Gives null
 * when the query finds no row. The cursor is closed and the query released even when reading throws.
 */
class InAppReviewInfoQuery(
    private val database: RoomDatabase,
    private val query: RoomSQLiteQuery,
) : Callable<InAppReviewInfoEntity?> {

    override fun call(): InAppReviewInfoEntity? {
        val cursor = runQuery(database, query, false, null)
        try {
            val userIdIndex = getColumnIndex(cursor, "userId")
            val promptIndex = getColumnIndex(cursor, "isToPromptInAppReview")
            if (!cursor.moveToFirst()) return null
            return InAppReviewInfoEntity(cursor.getString(userIdIndex), cursor.getInt(promptIndex) != 0)
        } finally {
            cursor.close()
            query.release()
        }
    }
}
