/*
 * Room adapter for FeatureEntity rows whose kind picks the statement. Kind 0 deletes the row with
 * a given type, and any other kind updates a row's type and isEnabledByUser flag, matching the row
 * by type. createQuery supplies the SQL and bind fills its placeholders, so both switches must
 * agree on placeholder count and order.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.FeatureEntity;
import app.media.MediaComponents;
import androidx.sqlite.db.SupportSQLiteStatement;

import nz.co.dravonia.app.infrastructure.models.FeatureType;

public final class NewConversationDetailsComponent extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final app.database.AppDatabase dao;

    public NewConversationDetailsComponent(app.database.AppDatabase database, androidx.room.RoomDatabase delegate, int index) {
        super(delegate);
        this.kind = index;
        this.dao = database;
    }

    /**
     * Kind 0 binds only the WHERE type. Other kinds bind the type, the flag as 1 or 0, and the
     * type again for the WHERE, so an update keeps the row's type and changes only the flag.
     */
    public final void bindFeature(SupportSQLiteStatement statement, FeatureEntity entity) {
        int index = this.kind;
        app.database.AppDatabase database = this.dao;
        switch (index) {
            case 0: {
                MediaComponents lock = database.lock;
                FeatureType type = entity.type;
                lock.getClass();
                statement.bindLong(1, MediaComponents.featureTypeOrdinal(type));
                return;
            }
            default: {
                MediaComponents lock1 = database.lock;
                FeatureType featureType = entity.type;
                lock1.getClass();
                statement.bindLong(1, MediaComponents.featureTypeOrdinal(featureType));
                statement.bindLong(2, entity.isEnabledByUser ? 1L : 0L);
                // The getClass calls throw NullPointerException if database.lock is null.
                database.lock.getClass();
                statement.bindLong(3, MediaComponents.featureTypeOrdinal(entity.type));
                return;
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        int index = this.kind;
        switch (index) {
            case 0: {
                bindFeature(statement, (FeatureEntity) entity);
                return;
            }
            default: {
                bindFeature(statement, (FeatureEntity) entity);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        return switch (this.kind) {
            case 0 -> "DELETE FROM `FeatureEntity` WHERE `type` = ?";
            default -> "UPDATE OR ABORT `FeatureEntity` SET `type` = ?,`isEnabledByUser` = ? WHERE `type` = ?";
        };
    }
}
