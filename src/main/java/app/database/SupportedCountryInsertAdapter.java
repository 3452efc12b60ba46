/*
 * Binds a SupportedCountry into one of two INSERT statements for the SupportedCountry table,
 * chosen by kind. On a conflict, kind 0 replaces the existing row, and any other kind keeps the
 * existing row and drops the new one. Both kinds bind the same seven values in column order, with
 * the id last. Only the SQL text differs between them.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import nz.co.dravonia.app.infrastructure.models.SupportedCountry;

/**
 * SupportedCountry INSERT Adapter
 */
public final class SupportedCountryInsertAdapter extends EntityInsertionAdapter {
    public SupportedCountryInsertAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    public final int kind;

    /**
     * The entity is cast to SupportedCountry, so any other object passed here throws
     * ClassCastException before anything is bound.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                this.bindEntity(statement, (SupportedCountry) entity);
                return;
            default:
                this.bindEntity(statement, (SupportedCountry) entity);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, SupportedCountry entity) {
        switch (kind) {
            case 0:
                statement.bindString(1, entity.getCode());
                statement.bindString(2, entity.getShortName());
                statement.bindString(3, entity.getName());
                // isAvailable is stored as an integer: true binds 1 and false binds 0.
                statement.bindLong(4, entity.isAvailable() ? 1L : 0L);
                statement.bindString(5, entity.getCallingPrefix());
                // dataRegionId is the only column bound as SQL NULL when absent, and the other
                // text columns are bound directly.
                if (entity.getDataRegionId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDataRegionId());
                }
                // The id fills slot 7, which the query wraps in nullif(?, 0), so an id of 0 is
                // inserted as NULL while 42 is inserted as 42.
                statement.bindLong(7, entity.getId());
                break;
            default:
                statement.bindString(1, entity.getCode());
                statement.bindString(2, entity.getShortName());
                statement.bindString(3, entity.getName());
                statement.bindLong(4, entity.isAvailable() ? 1L : 0L);
                statement.bindString(5, entity.getCallingPrefix());
                if (entity.getDataRegionId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDataRegionId());
                }
                statement.bindLong(7, entity.getId());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR REPLACE: a row that conflicts on a constrained column is deleted and the new
                // row takes its place.
                return "INSERT OR REPLACE INTO `SupportedCountry` (`code`,`shortName`,`name`,`isAvailable`,`callingPrefix`,`dataRegionId`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            default:
                // OR IGNORE: on a conflict the existing row stays and this insert is silently
                // skipped.
                return "INSERT OR IGNORE INTO `SupportedCountry` (`code`,`shortName`,`name`,`isAvailable`,`callingPrefix`,`dataRegionId`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
        }
    }
}
