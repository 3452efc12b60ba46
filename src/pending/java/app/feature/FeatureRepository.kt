package app.feature

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.FeatureEntity
import app.database.AppDatabase
import app.repository2.Refreshable
import nz.co.dravonia.app.infrastructure.models.FeatureType
import java.util.concurrent.Callable

class FeatureRepository(private val featureDao: AppDatabase) : Refreshable {

    suspend fun isEnabled(type: FeatureType): Boolean {
        // The 1 is the argument count and matches the single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * from FeatureEntity WHERE type = ?", 1)
        query.bindLong(1, featureDao.converters.featureTypeToInt(type).toLong())
        val signal = CancellationSignal()
        // Not run in a transaction. The signal lets Room cancel the query if the coroutine is
        // cancelled.
        val value = CoroutinesRoom.execute(featureDao.database, false, signal, Callable<FeatureEntity?> {
            featureDao.readFeature(query)
        })
        // A missing row counts as disabled.
        return value?.isEnabledByUser == true
    }
}
