/*
 * Wraps one RoomDatabase handle, builds the entity adapters and two prepared delete queries over
 * it at construction, and implements ItemIdSync's suspending writes. Each override hands its work
 * to Room's coroutine helpers with a transaction around it. upsertAll runs a kind-11 DatabaseTask,
 * syncItemIds runs the inherited logic inside withTransaction, and clearUnsaved runs tokenDao's
 * statement between beginTransaction and endTransaction.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import data.store.EntityWriteAdapter;
import app.database.typeconverters.TeamJsonKt;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the DAO objects built over one androidx.room.RoomDatabase database handle.
 */
public final class AppDatabase3 extends ItemIdSync {

    public final TeamJsonKt lock;
    public final TeamEntityInsertAdapter _conversationDao;
    public final Converters converters;
    public final RoomDatabase __db;
    public final TeamDeleteQuery tokenDao;
    public final TeamDeleteQuery mediaUploadDao;

    public AppDatabase3(final RoomDatabase __db) {
        this.lock = new TeamJsonKt();
        this.converters = new Converters();
        this.__db = __db;
        this._conversationDao = new TeamEntityInsertAdapter(this, __db);
        new TeamInsertAdapter(this, __db);
        new EntityWriteAdapter(this, __db, 2);
        new TeamUpdateAdapter(this, __db);
        this.tokenDao = new TeamDeleteQuery(__db, 0);
        this.mediaUploadDao = new TeamDeleteQuery(__db, 1);
    }

    @Override
    public final Object upsertAll(
            final List block, final Continuation continuation) {
        // The true flag makes CoroutinesRoom.execute run the task inside a transaction.
        DatabaseTask result = new DatabaseTask(this, block, 11);

        return CoroutinesRoom.execute(__db, true, result, continuation);
    }

    @Override
    public final Object syncItemIds(final List ids, final Continuation continuation) {
        // The clear and the upsert run in one transaction (ItemIdSync's @Transaction).
        final Function1<Continuation<? super Unit>, Object> block = cont -> super.syncItemIds(ids, cont);
        // The lambda reaches ItemIdSync's implementation through super, so it does not call this
        // override again.
        return RoomDatabaseKt.withTransaction(this.__db, block, continuation);
    }

    @Override
    public final Object clearUnsaved(final Continuation continuation) {
        // The only delete without an argument: TeamDeleteQuery kind 0, run in one transaction.
        final Callable<Unit> callable = () -> {
            // The statement is acquired before the transaction opens and released in the outer
            // finally, so it goes back to tokenDao even if the delete or the commit throws.
            final SupportSQLiteStatement statement = this.tokenDao.acquire();
            try {
                this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this call endTransaction rolls back, so an exception from the delete
                    // leaves the table unchanged.
                    this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.__db.endTransaction();
                }
            } finally {
                this.tokenDao.release(statement);
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }
}
