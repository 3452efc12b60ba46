package app.database;

import androidx.room.RoomDatabase;
import app.util4.Y2_2;
import converters.Converters;
import dao.BaseDao;
import app.data.BlocklistEntity;
import app.tasks.TaskRunner;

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
    public final Object blockEntity(Object entity, sb.e_2 continuation) {
        BlocklistEntity blocklistEntity = (BlocklistEntity) entity;
        TaskRunner task = new TaskRunner(12, this, blocklistEntity);
        return Y2_2.b(this.database, task, continuation);
    }
}
