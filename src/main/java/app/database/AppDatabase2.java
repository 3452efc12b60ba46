/*
 * Wraps a RoomDatabase as a BaseDao. The constructor builds insert and delete-or-update adapters
 * and a DeleteStatement against that one database. upsertAll hands the given list to a
 * DatabaseTask and runs it through CoroutinesRoom.execute, suspending on the caller's
 * continuation.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;


import app.dao.BaseDao;
import kotlin.coroutines.Continuation;
import data.store.DeleteStatement;

import java.util.List;

public final class AppDatabase2 extends BaseDao {
    public final RoomDatabase database;
    public final DeleteStatement syncDao;
    public final SupportedCountryInsertAdapter videoResourceDao;

    public AppDatabase2(RoomDatabase database) {
        this.database = database;
        this.videoResourceDao = new SupportedCountryInsertAdapter(database, 0);
        new SupportedCountryInsertAdapter(database, 1);
        new SupportedCountryDeleteOrUpdateAdapter(database, 0);
        new SupportedCountryDeleteOrUpdateAdapter(database, 1);
        this.syncDao = new DeleteStatement(this, database, 5);
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        // The true argument makes Room run the task inside a transaction, so an exception partway
        // through the list rolls back the rows already written in that call.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(this, list, 7), continuation);
    }
}
