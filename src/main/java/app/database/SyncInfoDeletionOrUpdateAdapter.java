/*
 * Room adapter that deletes a SyncInfoEntity row by id (variant 0) or rewrites its id and
 * timeStamp (other variants). bind casts the object and defers to bindSyncInfoUpdate, which picks
 * the bindings by variant. The timestamp converter comes from the SyncInfoDao passed in.
 */
package app.database;

import converters.Converters;

import app.data.SyncInfoEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SyncInfoDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete, otherwise update
    public final int variant;
    public final SyncInfoDao syncInfoDao;

    public SyncInfoDeletionOrUpdateAdapter(SyncInfoDao syncInfoDao, RoomDatabase database, int i) {
        super(database);
        this.variant = i;
        this.syncInfoDao = syncInfoDao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `SyncInfoEntity` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `SyncInfoEntity` SET `id` = ?,`timeStamp` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                bindSyncInfoUpdate(sqliteStatement, (SyncInfoEntity) obj);
                return;
            default:
                bindSyncInfoUpdate(sqliteStatement, (SyncInfoEntity) obj);
                return;
        }
    }

    public final void bindSyncInfoUpdate(SupportSQLiteStatement sqliteStatement, SyncInfoEntity syncInfoEntity) {
        switch (this.variant) {
            case 0:
                // Delete needs only the id at its single placeholder.
                sqliteStatement.bindString(1, syncInfoEntity.syncId);
                return;
            default:
                sqliteStatement.bindString(1, syncInfoEntity.syncId);
                this.syncInfoDao.dateConverter.getClass();
                // timeStamp is stored as milliseconds, or as SQL NULL when toMillis returns null;
                // the id is then bound again at 3 for the WHERE clause.
                Long l = Converters.toMillis(syncInfoEntity.timeStamp);
                if (l == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, l.longValue());
                }
                sqliteStatement.bindString(3, syncInfoEntity.syncId);
                return;
        }
    }
}
