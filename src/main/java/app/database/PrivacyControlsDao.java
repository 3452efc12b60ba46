/*
 * Dao for PrivacyControlsEntity rows that runs each single or batch write as a task through
 * CoroutinesRoom.execute. The constructor builds the two converter objects that the adapters read
 * through this dao, and it keeps only the kind 0 insert adapter in a field.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import java.util.List;

import app.dao.BaseDao;
import app.data.PrivacyControlsEntity;
import androidx.room.RoomDatabase;
import app.media.MediaComponents;
import kotlin.coroutines.Continuation;

public final class PrivacyControlsDao extends BaseDao {
    /**
     * Read by PrivacyControlsDeleteAdapter to turn a name into its stored string.
     */
    public final MediaComponents converters;
    /**
     * Read by PrivacyControlsDeleteAdapter when it writes settings as JSON.
     */
    public final Converters dateConverters;
    public final RoomDatabase database;
    public final PrivacyControlsInsertAdapter insertAdapter;

    public PrivacyControlsDao(RoomDatabase database) {
        this.converters = new MediaComponents(0);
        this.dateConverters = new Converters();
        this.database = database;
        this.insertAdapter = new PrivacyControlsInsertAdapter(this, database, 0);
        new PrivacyControlsInsertAdapter(this, database, 1);
        new PrivacyControlsDeleteAdapter(this, database, 0);
        new PrivacyControlsDeleteAdapter(this, database, 1);
        new PrivacyControlsDeleteQuery(database, 0);
        new PrivacyControlsDeleteQuery(database, 1);
    }

    @Override // app.dao.BaseDao
    public final Object upsert(Object obj, Continuation continuation) {
        // Kind 5 wraps one entity and kind 6 a list. Both run through CoroutinesRoom.execute
        // and resolve through the continuation.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(this, (PrivacyControlsEntity) obj, 5), continuation);
    }

    @Override // app.dao.BaseDao
    public final Object upsertAll(List list, Continuation continuation) {
        // Passing true makes Room run the task on its transaction executor.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(this, list, 6), continuation);
    }
}
