/*
 * Dao for DeviceSpecsEntity rows that runs every call through CoroutinesRoom.execute on the Room
 * database and returns through the Kotlin continuation. The read uses a pooled RoomSQLiteQuery run
 * by a StringQueryCallable. The writes run in explicit transactions: inserts go through the
 * PendingRequest adapter, and clearSyncFailures uses the shared statement held in updateAdapter.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DeviceSpecsEntity;

import data.store.PendingRequest;

import java.util.TreeMap;

public final class ContactDao2 extends MessageSyncStore {
    public final RoomDatabase database;
    /**
     * Built with kind 7 and this dao; insertDeviceSpecs writes through it.
     */
    public final PendingRequest insertAdapter;
    public final DeviceSpecsUpdateQuery deleteAdapter;
    public final DeviceSpecsUpdateQuery updateAdapter;

    public ContactDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PendingRequest(this, database, 7);
        this.deleteAdapter = new DeviceSpecsUpdateQuery(database, 0);
        new DeviceSpecsUpdateQuery(database, 1);
        // Kind 2 is the statement holder that clearSyncFailures acquires from and releases to.
        this.updateAdapter = new DeviceSpecsUpdateQuery(database, 2);
    }

    @Override // app.database.MessageSyncStore
    public final Object fetchPendingMessages(Continuation continuation) {
        // Reads the shared query pool before a query is acquired from it.
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Zero bind arguments, because the SELECT has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT userId from DeviceSpecsEntity", 0);
        CancellationSignal signal = new CancellationSignal();
        StringQueryCallable stringQueryCallable = new StringQueryCallable(this, query, 0);
        // Passing false runs the read outside a transaction, and the signal lets cancelling the
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(this.database, false, signal, stringQueryCallable, continuation);
    }

    @Override // app.database.MessageSyncStore
    public final Object clearSyncFailures(Continuation continuation) {
        // Empties DeviceSpecsEntity with the shared kind 2 statement ("DELETE FROM DeviceSpecsEntity")
        // in a transaction; the statement goes back to its holder even if the delete throws.
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The statement is acquired outside the transaction, so the inner finally ends the
            // transaction before the outer finally hands the statement back.
            SupportSQLiteStatement statement = this.updateAdapter.acquire();
            try {
                this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.updateAdapter.release(statement);
            }
        }, continuation);
    }

    @Override // app.database.MessageSyncStore
    public final Object insertDeviceSpecs(DeviceSpecsEntity entity, Continuation continuation) {
        // Writes the row through insertAdapter inside a transaction.
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The inTransaction flag only picks Room's executor. The explicit begin,
            // setTransactionSuccessful and end make the insert atomic: an exception skips
            // setTransactionSuccessful, so the insert is rolled back.
            this.database.beginTransaction();
            try {
                this.insertAdapter.insert(entity);
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }
}
