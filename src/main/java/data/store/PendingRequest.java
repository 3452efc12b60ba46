package data.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DeviceSpecsEntity;
import app.database.ContactDao2;

/**
 * Room insertion adapter of ContactDao2 for its single DeviceSpecsEntity row (the device pin and
 * the signed-in user's id; ContactDao2 reads them back with "SELECT pin/userId from
 * DeviceSpecsEntity"). MessageSyncStore.syncMessageStatus empties the table before it inserts, so a
 * row that is already stored is replaced. Both columns may be null.
 */
public final class PendingRequest extends EntityInsertionAdapter<DeviceSpecsEntity> {
    public final ContactDao2 dao;
    // The kind ContactDao2 builds this adapter with (7: DeviceSpecsEntity).
    public final int kind;

    public PendingRequest(ContactDao2 dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceSpecsEntity` (`pin`,`userId`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, DeviceSpecsEntity entity) {
        if (entity.pin == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.pin);
        }
        if (entity.userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.userId);
        }
    }
}
