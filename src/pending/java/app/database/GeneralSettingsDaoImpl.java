package app.database;

import app.util4.ContinuationUtils;
import app.dao.BaseDao;
import app.data.GeneralSettingsEntity;
import androidx.room.RoomDatabase;
import app.tasks.TaskRunner;
import coroutine.context.Resumable;

/**
 * DAO for GeneralSettingsEntity. Only the variant 0 insert adapter is kept in a field.
 */
public final class GeneralSettingsDaoImpl extends BaseDao {
    public final RoomDatabase __db;
    public final GeneralSettingsInsertAdapter settingsInsertAdapter;

    public GeneralSettingsDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.settingsInsertAdapter = new GeneralSettingsInsertAdapter(database, 0);
        new GeneralSettingsInsertAdapter(database, 1);
        new GeneralSettingsDeletionOrUpdateAdapter(database, 0);
        new GeneralSettingsDeletionOrUpdateAdapter(database, 1);
    }

    @Override
    public final Object upsert(Object obj, Resumable resumable) {
        GeneralSettingsEntity generalSettingsEntity = (GeneralSettingsEntity) obj;
        // obj must be a GeneralSettingsEntity. The write runs as a TaskRunner through
        // ContinuationUtils.execute on this database.
        TaskRunner taskRunner = new TaskRunner(24, this, generalSettingsEntity);
        return ContinuationUtils.execute(this.__db, taskRunner, resumable);
    }
}
