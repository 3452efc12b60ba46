/*
 * Writes FeatureEntity rows as (type, isEnabledByUser) pairs through Room's insertion adapter.
 * Kind 0 uses INSERT OR REPLACE and any other kind INSERT OR IGNORE. Binding is the same for both:
 * type is stored through MediaComponents.featureTypeOrdinal and the flag as 1 or 0.
 */
package app.database;

import app.data.FeatureEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.media.MediaComponents;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FeatureInsertAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final AppDatabase database;

    public FeatureInsertAdapter(AppDatabase appDatabase, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.database = appDatabase;
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With REPLACE, a row conflicting on a unique key is overwritten; with IGNORE, the
                // insert is skipped and the stored row stays.
                return "INSERT OR REPLACE INTO `FeatureEntity` (`type`,`isEnabledByUser`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `FeatureEntity` (`type`,`isEnabledByUser`) VALUES (?,?)";
        }
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(sqliteStatement, (FeatureEntity) obj);
                return;
            default:
                bindEntity(sqliteStatement, (FeatureEntity) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqliteStatement, FeatureEntity featureEntity) {
        switch (this.kind) {
            case 0:
                // lock is only dereferenced, so a null lock on the AppDatabase throws
                // NullPointerException before anything is bound.
                this.database.lock.getClass();
                sqliteStatement.bindLong(1, MediaComponents.featureTypeOrdinal(featureEntity.type));
                // true binds 1, false binds 0.
                sqliteStatement.bindLong(2, featureEntity.isEnabledByUser ? 1L : 0L);
                return;
            default:
                this.database.lock.getClass();
                sqliteStatement.bindLong(1, MediaComponents.featureTypeOrdinal(featureEntity.type));
                sqliteStatement.bindLong(2, featureEntity.isEnabledByUser ? 1L : 0L);
                return;
        }
    }
}
