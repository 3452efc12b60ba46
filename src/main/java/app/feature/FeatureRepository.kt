package app.feature

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.FeatureEntity
import app.database.AppDatabase
import app.media.MediaComponents
import app.repository2.Refreshable
import nz.co.dravonia.app.infrastructure.models.FeatureType
import java.util.concurrent.Callable

class FeatureRepository(private val featureDao: AppDatabase) : Refreshable {

    suspend fun isEnabled(type: FeatureType): Boolean {
        // The 1 is the argument count and matches the single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * from FeatureEntity WHERE type = ?", 1)
        query.bindLong(1, MediaComponents.featureTypeOrdinal(type).toLong())
        val signal = CancellationSignal()
        // Not run in a transaction. The signal lets Room cancel the query if the coroutine is
        // cancelled.
        // The read (TaskRunner type 22) takes the first row and releases the query.
        val value = CoroutinesRoom.execute(featureDao.database, false, signal, Callable<FeatureEntity?> {
            FeatureEntityQuery(featureDao.database, query).call()
        })
        // A missing row counts as disabled.
        return value?.isEnabledByUser == true
    }

    /** Stores whether the user switched the feature on, in one transaction. */
    suspend fun setEnabled(type: FeatureType, enabled: Boolean) {
        CoroutinesRoom.execute(featureDao.database, true, Callable {
            val statement = featureDao.updateEnabledQuery.acquire()
            // The update binds the new flag first, then the feature type it applies to.
            statement.bindLong(1, if (enabled) 1L else 0L)
            statement.bindLong(2, MediaComponents.featureTypeOrdinal(type).toLong())
            try {
                featureDao.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    featureDao.database.setTransactionSuccessful()
                } finally {
                    featureDao.database.endTransaction()
                }
            } finally {
                featureDao.updateEnabledQuery.release(statement)
            }
        })
    }
}
