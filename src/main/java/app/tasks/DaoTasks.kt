package app.tasks

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/*
 * The DAO branches of the R8-merged task runner of app.tasks, one class per kind of work, for the DAOs that ran
 * them through it. Each runs in one transaction of the DAO's database, marks it successful only
 * after the write returned, and ends it even when the write throws.
 */

/**
 * Inserts one entity through the DAO's insertion adapter and gives its row id (runner kinds
 * 10, 12, 14, 16, 21, 24, 26 and 28: the warning, blocklist, contact, conversation, feature,
 * general settings, review info and message inserts).
 */
class InsertEntityTask(
    private val database: RoomDatabase,
    adapter: EntityInsertionAdapter<*>,
    private val entity: Any,
) : Callable<Long> {
    // The DAOs' adapters are raw Java types; each is built for the entity type its DAO passes.
    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as EntityInsertionAdapter<Any>

    override fun call(): Long {
        database.beginTransaction()
        try {
            val id = adapter.insertAndReturnId(entity)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * Inserts a list of entities through the DAO's insertion adapter (runner kinds 17 and 27: the
 * conversation and integration lists). The list goes in as given; an empty list writes nothing.
 */
class InsertEntitiesTask(
    private val database: RoomDatabase,
    adapter: EntityInsertionAdapter<*>,
    private val entities: List<Any>,
) : Callable<Unit> {
    @Suppress("UNCHECKED_CAST")
    private val adapter = adapter as EntityInsertionAdapter<Any>

    override fun call() {
        database.beginTransaction()
        try {
            adapter.insert(entities)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * Runs a shared one-parameter update or delete statement (runner kinds 9, 15 and 20): the
 * argument is bound at index 1, a String as text, a number as a long and null as NULL. The
 * statement goes back to its pool after the transaction has ended.
 */
class SharedStatementTask(
    private val database: RoomDatabase,
    private val statement: SharedSQLiteStatement,
    private val argument: Any?,
) : Callable<Unit> {
    override fun call() {
        val compiled = statement.acquire()
        when (argument) {
            null -> compiled.bindNull(1)
            is Number -> compiled.bindLong(1, argument.toLong())
            else -> compiled.bindString(1, argument.toString())
        }
        try {
            database.beginTransaction()
            try {
                compiled.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(compiled)
        }
    }
}
