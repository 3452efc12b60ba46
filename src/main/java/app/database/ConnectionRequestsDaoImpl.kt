/*
 * Reads and writes the single-row connection requests status table without Room's generated code.
 * Reads go through readFirst, which runs a one-off query and hands the cursor's first row to a
 * lambda. Writes go through write, which compiles the SQL, lets a lambda bind and run it, and
 * commits inside a transaction. observeStatus wraps readFirst in a Flow that Room reruns on every
 * change to the table. The inherited upsert chains exists, updateStatus and insert.
 */
package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.ConnectionRequestsStatusEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The Room implementation of [ConnectionRequestsDao] over [database], with the statements of its
 * annotations and the column order of ConnectionRequestsStatusInsertAdapter (`id`,`seenStatus`,
 * `numRequests`; seenStatus stored as 1 or 0).
 */
class ConnectionRequestsDaoImpl(private val database: RoomDatabase) : ConnectionRequestsDao() {

    /**
     * Room reruns the callable whenever TABLE is invalidated, and both a missing row and a NULL
     * count emit null.
     */
    override fun observeStatus(): Flow<Int?> =
        CoroutinesRoom.createFlow(database, false, arrayOf(TABLE), Callable {
            readFirst("SELECT numRequests FROM ConnectionRequestsStatusEntity LIMIT 1") { cursor ->
                if (cursor.isNull(0)) null else cursor.getInt(0)
            }
        })

    /**
     * EXISTS always yields one row holding 0 or 1, so the false fallback only covers an empty
     * cursor.
     */
    override suspend fun exists(): Boolean =
        CoroutinesRoom.execute(database, false, Callable {
            readFirst("SELECT EXISTS(SELECT * FROM ConnectionRequestsStatusEntity)") { it.getInt(0) != 0 } ?: false
        })

    /**
     * Positions follow the column list: 1 id, 2 seen flag, 3 count. For example, seen true with 3
     * pending binds 1 and 3 at positions 2 and 3. REPLACE swaps out a stored row with the same id.
     */
    override suspend fun insert(entity: ConnectionRequestsStatusEntity) =
        write("INSERT OR REPLACE INTO `ConnectionRequestsStatusEntity` (`id`,`seenStatus`,`numRequests`) VALUES (?,?,?)") {
            it.bindString(1, entity.entityId)
            it.bindLong(2, if (entity.seenStatus) 1L else 0L)
            it.bindLong(3, entity.numRequests.toLong())
            it.executeInsert()
        }

    /**
     * There is no WHERE clause, so every stored row gets the flag and the count is left alone.
     */
    override suspend fun updateStatus(seen: Boolean) =
        write("UPDATE ConnectionRequestsStatusEntity SET seenStatus = ?") {
            it.bindLong(1, if (seen) 1L else 0L)
            it.executeUpdateDelete()
        }

    override suspend fun updateCount(count: Int) =
        write("UPDATE ConnectionRequestsStatusEntity SET numRequests = ?") {
            it.bindLong(1, count.toLong())
            it.executeUpdateDelete()
        }

    /**
     * The count is clamped at zero: with numRequests 2 and change -1 it becomes 1, and with 0 and
     * -1 it is MAX(-1, 0) = 0.
     */
    override suspend fun deleteRequest(change: Int) =
        write("UPDATE ConnectionRequestsStatusEntity SET numRequests = MAX(numRequests + ?, 0)") {
            it.bindLong(1, change.toLong())
            it.executeUpdateDelete()
        }

    /** Runs the first row of [sql] through [read]; null when there is no row. */
    private fun <T> readFirst(sql: String, read: (android.database.Cursor) -> T?): T? {
        // Zero bind arguments, because every SQL passed here has no placeholders. The pooled query
        // goes back to Room in the finally block.
        val query = RoomSQLiteQuery.acquire(sql, 0)
        val cursor = database.query(query, null)
        try {
            // read sees the cursor already moved to the first row and should read only that row.
            return if (cursor.moveToFirst()) read(cursor) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Compiles [sql], binds and runs it through [run] in a transaction. */
    private suspend fun write(sql: String, run: (SupportSQLiteStatement) -> Any) {
        // The true flag makes Room run the callable as a write in its transaction context.
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(sql)
            // Without setTransactionSuccessful, endTransaction rolls back, so an exception from
            // run leaves the table unchanged.
            database.beginTransaction()
            try {
                run(statement)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                // The statement is closed after the transaction ends, on success and failure
                // alike.
                statement.close()
            }
        })
    }

    /**
     * TABLE is the table name the status flow watches for invalidation.
     */
    private companion object {
        const val TABLE = "ConnectionRequestsStatusEntity"
    }
}
