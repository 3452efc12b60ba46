/*
 * Binds GeneralSettingsEntity rows into Room insert statements, with kind choosing the conflict
 * rule: 0 gives INSERT OR REPLACE and any other value gives INSERT OR IGNORE. Room calls
 * createQuery to prepare the statement, then bind to fill its two placeholders for each entity.
 * bind writes the same two columns whatever the kind, so the two variants differ only in their SQL
 * text.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.data.GeneralSettingsEntity;

public final class GeneralSettingsInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction. Only 0 is treated specially; every other value, negative ones
     * included, takes the IGNORE query.
     */
    public final int kind;

    public GeneralSettingsInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // REPLACE removes a row that clashes on a unique or primary key and writes the new
                // values, so a second insert with an existing id overwrites the stored flag.
                return "INSERT OR REPLACE INTO `GeneralSettingsEntity` (`id`,`isImageQualityHigh`) VALUES (?,?)";
            default:
                // IGNORE keeps the existing clashing row and silently drops the new one, so a
                // second insert with an existing id leaves the stored flag as it was.
                return "INSERT OR IGNORE INTO `GeneralSettingsEntity` (`id`,`isImageQualityHigh`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        switch (this.kind) {
            case 0: {
                GeneralSettingsEntity generalSettingsEntity = (GeneralSettingsEntity) entity;
                switch (this.kind) {
                    case 0:
                        // Placeholder indices are 1-based and follow the column order in
                        // createQuery: 1 is id, 2 is isImageQualityHigh.
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        // SQLite has no boolean type, so the flag is written as 1 for true and 0
                        // for false.
                        sqliteStatement.bindLong(2, generalSettingsEntity.isImageQualityHigh ? 1L : 0L);
                        return;
                    default:
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        sqliteStatement.bindLong(2, generalSettingsEntity.isImageQualityHigh ? 1L : 0L);
                        return;
                }
            }
            default: {
                GeneralSettingsEntity generalSettingsEntity = (GeneralSettingsEntity) entity;
                switch (this.kind) {
                    case 0:
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        sqliteStatement.bindLong(2, generalSettingsEntity.isImageQualityHigh ? 1L : 0L);
                        return;
                    default:
                        sqliteStatement.bindString(1, generalSettingsEntity.id);
                        sqliteStatement.bindLong(2, generalSettingsEntity.isImageQualityHigh ? 1L : 0L);
                        return;
                }
            }
        }
    }
}
