/*
 * Room adapter that deletes a GeneralSettingsEntity row by id (variant 0) or updates its id and
 * isImageQualityHigh flag (any other variant). createQuery and bind both branch on the same
 * variant, so the bound values always match the placeholders of the SQL.
 */
package app.database;

import app.data.GeneralSettingsEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeneralSettingsDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete, otherwise update
    public final int variant;

    public GeneralSettingsDeletionOrUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `GeneralSettingsEntity` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `GeneralSettingsEntity` SET `id` = ?,`isImageQualityHigh` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // The outer and inner switches test the same value, so variant 0 always reaches the
        // id-only binding and any other variant reaches the three-value binding.
        int i = this.variant;
        switch (i) {
            case 0: {
                GeneralSettingsEntity generalSettingsEntity = (GeneralSettingsEntity) obj;
                switch (i) {
                    case 0:
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        return;
                    default:
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        // Example update: id "a" with high quality on binds "a", 1, "a"; the last
                        // value is the WHERE key, and a false flag is stored as 0.
                        sqliteStatement.bindLong(2, generalSettingsEntity.isImageQualityHigh ? 1L : 0L);
                        sqliteStatement.bindString(3, generalSettingsEntity.id);
                        return;
                }
            }
            default: {
                GeneralSettingsEntity generalSettingsEntity = (GeneralSettingsEntity) obj;
                switch (i) {
                    case 0:
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        return;
                    default:
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        sqliteStatement.bindLong(2, generalSettingsEntity.isImageQualityHigh ? 1L : 0L);
                        sqliteStatement.bindString(3, generalSettingsEntity.id);
                        return;
                }
            }
        }
    }
}
