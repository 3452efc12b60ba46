/*
 * Room DAO for GeneralSettingsEntity whose only operation, upsert, writes one settings row in a
 * transaction through an InsertEntityTask and the insert adapter built with variant 0.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import app.dao.BaseDao;
import app.data.GeneralSettingsEntity;
import androidx.room.RoomDatabase;
import app.tasks.InsertEntityTask;
import kotlin.coroutines.Continuation;

public final class GeneralSettingsDaoImpl extends BaseDao {
    public final RoomDatabase __db;
    public final GeneralSettingsInsertAdapter settingsInsertAdapter;

    /**
     * The constructor stores only the adapter upsert uses; the database reference is kept for
     * CoroutinesRoom.execute.
     */
    public GeneralSettingsDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.settingsInsertAdapter = new GeneralSettingsInsertAdapter(database, 0);
        new GeneralSettingsInsertAdapter(database, 1);
        new GeneralSettingsDeletionOrUpdateAdapter(database, 0);
        new GeneralSettingsDeletionOrUpdateAdapter(database, 1);
    }

    @Override
    public final Object upsert(Object obj, Continuation resumable) {
        GeneralSettingsEntity generalSettingsEntity = (GeneralSettingsEntity) obj;
        // obj must be a GeneralSettingsEntity. The write runs as a TaskRunner through
        // CoroutinesRoom.execute on this database.
        InsertEntityTask taskRunner = new InsertEntityTask(this.__db, this.settingsInsertAdapter, generalSettingsEntity);
        return CoroutinesRoom.execute(this.__db, true, taskRunner, resumable);
    }
}
