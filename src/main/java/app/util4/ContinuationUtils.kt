package app.util4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs a DAO's Callable on Room's query or transaction executor from a suspend function, as the
 * generated DAOs do through CoroutinesRoom (NotificationLogStore's reads and updates).
 */
object ContinuationUtils {
    /** Runs [callable] on [database]; a read passes inTransaction = false and its cancellation signal. */
    suspend fun <R> execute(
        database: RoomDatabase,
        inTransaction: Boolean,
        signal: CancellationSignal,
        callable: Callable<R>,
    ): R = CoroutinesRoom.execute(database, inTransaction, signal, callable)

    /** Runs the write [callable] in a transaction of [database]. */
    suspend fun <R> executeInTransaction(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)
}
