/*
 * Inserts or replaces blocklist entries through Room. upsert wraps the entity and the stored
 * insertion adapter in an InsertEntityTask and hands it to CoroutinesRoom, which runs it as a
 * suspending database transaction.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.dao.BaseDao;
import app.data.BlocklistEntity;
import app.tasks.InsertEntityTask;

public final class ConversationDatabase2 extends BaseDao {
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    public final BlocklistInsertionAdapter insertionAdapter;

    public ConversationDatabase2(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new BlocklistInsertionAdapter(this, __db, 0);
        new BlocklistInsertionAdapter(this, __db, 1);
        new BlocklistEntityAdapter(this, __db, 0);
        new BlocklistEntityAdapter(this, __db, 1);
    }

    @Override
    public final Object upsert(Object entity, Continuation continuation) {
        // The cast throws ClassCastException for any entity other than a BlocklistEntity.
        BlocklistEntity blocklistEntity = (BlocklistEntity) entity;
        InsertEntityTask task = new InsertEntityTask(this.database, this.insertionAdapter, blocklistEntity);
        // The true argument asks Room to run the task inside a transaction; the caller resumes
        // through continuation with the task's result.
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }
}
