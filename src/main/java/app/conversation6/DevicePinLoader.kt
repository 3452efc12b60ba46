/*
 * Reads the pin column of DeviceSpecsEntity with a zero-argument Room query, run outside a
 * transaction with a cancellation signal; the callable's result is cast to String?, so a null
 * result passes through.
 */
package app.conversation6

import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.database.ContactDao2
import app.database.StringQueryCallable
import androidx.room.CoroutinesRoom

// Loads the device PIN from the DeviceSpecsEntity table.
class DevicePinLoader(private val dataSource: ConversationRepository) {
    suspend fun load(): String? {
        val dao = dataSource.dao as ContactDao2
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT pin from DeviceSpecsEntity", 0)
        val cancellationSignal = CancellationSignal()
        val callable = StringQueryCallable(dao, query, 1)
        return CoroutinesRoom.execute(dao.database, false, cancellationSignal, callable) as String?
    }
}
