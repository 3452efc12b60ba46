package app.database;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import data.store.EntityWriteAdapter;
import support.AppHelpers;
import app.database.typeconverters.TeamJsonKt;

import java.util.List;

/**
 * Holds the DAO objects built over one M2.I_2 database handle.
 */
public final class AppDatabase3 extends ItemIdSync {

    public final TeamJsonKt lock;
    public final TeamEntityInsertAdapter _conversationDao;
    public final AppHelpers converters;
    public final RoomDatabase __db;
    public final TeamDeleteQuery tokenDao;
    public final TeamDeleteQuery mediaUploadDao;

    public AppDatabase3(final RoomDatabase __db) {
        this.lock = new TeamJsonKt();
        this.converters = new AppHelpers();
        this.__db = __db;
        this._conversationDao = new TeamEntityInsertAdapter(this, __db);
        new TeamInsertAdapter(this, __db);
        new EntityWriteAdapter(this, __db, 2);
        new TeamUpdateAdapter(this, __db);
        // Both delete queries share the same handle and differ only in the variant number passed.
        this.tokenDao = new TeamDeleteQuery(__db, 0);
        this.mediaUploadDao = new TeamDeleteQuery(__db, 1);
    }

    @Override
    public final Object transaction(
            final List block, final Continuation continuation) {
        // The block is wrapped as variant 11 of DatabaseTask, bound to this instance, before being
        // handed on with the continuation.
        DatabaseTask result = new DatabaseTask(this, block, 11);

        return CoroutinesRoom.execute(__db, true, result, continuation);
    }

}
