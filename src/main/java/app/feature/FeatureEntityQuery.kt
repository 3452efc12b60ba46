package app.feature

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.query as runQuery
import app.data.FeatureEntity
import java.util.concurrent.Callable
import nz.co.dravonia.app.infrastructure.models.FeatureType

/**
 * Reads the first FeatureEntity row of [query] (the feature read of the merged TaskRunner, its
 * type 22). The type column holds the FeatureType ordinal and isEnabledByUser an integer flag
 * (0 is false). Gives null when the query finds no row. The cursor is closed and the query
 * released even when reading throws.
 */
class FeatureEntityQuery(
    private val database: RoomDatabase,
    private val query: RoomSQLiteQuery,
) : Callable<FeatureEntity?> {

    override fun call(): FeatureEntity? {
        val cursor = runQuery(database, query, false, null)
        try {
            val typeIndex = getColumnIndex(cursor, "type")
            val enabledIndex = getColumnIndex(cursor, "isEnabledByUser")
            if (!cursor.moveToFirst()) return null
            val type = FeatureType.values()[cursor.getInt(typeIndex)]
            return FeatureEntity(type, cursor.getInt(enabledIndex) != 0)
        } finally {
            cursor.close()
            query.release()
        }
    }
}
