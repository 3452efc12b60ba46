/*
 * Room insertion adapter that writes one SyncInfoEntity as id and timeStamp, using INSERT OR
 * REPLACE for variant 0 and INSERT OR IGNORE otherwise. bind casts the object and passes it to
 * bindSyncInfoEntity, which uses the SyncInfoDao's date converter to turn the timestamp into
 * milliseconds.
 */
package app.database;

import converters.Converters;

import app.data.SyncInfoEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SyncInfoEntityInsertionAdapter extends EntityInsertionAdapter {
    // 0: insert or replace, otherwise insert or ignore
    public final int variant;
    public final SyncInfoDao syncInfoDao;

    public SyncInfoEntityInsertionAdapter(SyncInfoDao syncInfoDao, RoomDatabase database, int i) {
        super(database);
        this.variant = i;
        this.syncInfoDao = syncInfoDao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `SyncInfoEntity` (`id`,`timeStamp`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `SyncInfoEntity` (`id`,`timeStamp`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                bindSyncInfoEntity(sqliteStatement, (SyncInfoEntity) obj);
                return;
            default:
                bindSyncInfoEntity(sqliteStatement, (SyncInfoEntity) obj);
                return;
        }
    }

    public final void bindSyncInfoEntity(SupportSQLiteStatement sqliteStatement, SyncInfoEntity syncInfoEntity) {
        int variant = this.variant;
        SyncInfoDao syncInfoDao = this.syncInfoDao;
        // Both branches bind the same two values, so the variant changes only the conflict
        // handling: on a conflict, variant 0 replaces the stored row and other variants leave it
        // untouched.
        switch (variant) {
            case 0: {
                sqliteStatement.bindString(1, syncInfoEntity.syncId);
                syncInfoDao.dateConverter.getClass();
                // A null from toMillis is stored as SQL NULL instead of a number.
                Long millis = Converters.toMillis(syncInfoEntity.timeStamp);
                if (millis == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, millis.longValue());
                }
                return;
            }
            default: {
                sqliteStatement.bindString(1, syncInfoEntity.syncId);
                syncInfoDao.dateConverter.getClass();
                Long l = Converters.toMillis(syncInfoEntity.timeStamp);
                if (l == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, l.longValue());
                }
                return;
            }
        }
    }
}
