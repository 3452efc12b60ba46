/*
 * Holds a Room adapter that deletes or updates `SupportedCountry` rows. The `mode` given at
 * construction picks both the SQL text from `createQuery` and the parameters written by `bind`.
 * Room prepares the statement once from `createQuery` and then calls `bind` for each entity, so
 * both methods must read the same `mode`. `bind` passes the entity to `bindSupportedCountry`,
 * which fills the placeholders in the order the SQL lists them.
 */
package app.database;

import nz.co.dravonia.app.infrastructure.models.SupportedCountry;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SupportedCountryDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, any other value updates every column of the row
    public final int mode;

    public SupportedCountryDeleteOrUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `SupportedCountry` WHERE `id` = ?";
            default:
                // `UPDATE OR ABORT` makes a constraint conflict abort the statement. The eight
                // placeholders are the six data columns, then `id` twice: once as the new value
                // and once in the `WHERE` clause.
                return "UPDATE OR ABORT `SupportedCountry` SET `code` = ?,`shortName` = ?,`name` = ?,`isAvailable` = ?,`callingPrefix` = ?,`dataRegionId` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (this.mode) {
            case 0:
                bindSupportedCountry(stmt, (SupportedCountry) entity);
                return;
            default:
                bindSupportedCountry(stmt, (SupportedCountry) entity);
                return;
        }
    }

    /**
     * Placeholder indexes are 1-based and follow the order of `createQuery`. In delete mode only
     * index 1 is bound, with the id.
     */
    public final void bindSupportedCountry(SupportSQLiteStatement sqliteStatement, SupportedCountry supportedCountry) {
        switch (this.mode) {
            case 0:
                sqliteStatement.bindLong(1, supportedCountry.getId());
                return;
            default:
                sqliteStatement.bindString(1, supportedCountry.getCode());
                sqliteStatement.bindString(2, supportedCountry.getShortName());
                sqliteStatement.bindString(3, supportedCountry.getName());
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                sqliteStatement.bindLong(4, supportedCountry.isAvailable() ? 1 : 0);
                sqliteStatement.bindString(5, supportedCountry.getCallingPrefix());
                // `dataRegionId` is the only field here checked for null. A null value binds SQL
                // `NULL` instead of being passed to `bindString`.
                if (supportedCountry.getDataRegionId() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, supportedCountry.getDataRegionId());
                }
                // For an entity with id 42, both ?7 and ?8 receive 42, so the row is matched by
                // its id and keeps that id.
                sqliteStatement.bindLong(7, supportedCountry.getId());
                sqliteStatement.bindLong(8, supportedCountry.getId());
                return;
        }
    }
}
