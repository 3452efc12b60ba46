/*
 * Binds a UserBadgesEntity to a Room delete or update statement chosen by mode. createQuery()
 * supplies the SQL for the mode and bind() passes each entity to bindEntity(), which fills that
 * SQL's placeholders in order.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.UserBadgesEntity;

/**
 * Binds {@link UserBadgesEntity} rows; mode 0 deletes by id, any other mode updates.
 */
public final class UserBadgeEntityAdapter extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public UserBadgeEntityAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    public final void bindEntity(SupportSQLiteStatement statement, UserBadgesEntity entity) {
        switch (this.mode) {
            case 0:
                statement.bindString(1, entity.badgeKey);
                return;
            default:
                // Update order matches createQuery(): the two flags become 1 or 0, then badgeKey
                // fills both the new id and the WHERE id. An entity with activityFeedSeen true,
                // connectionRequestSeen false and badgeKey k binds 1, 0, k, k.
                statement.bindLong(1, entity.activityFeedSeen ? 1L : 0L);
                statement.bindLong(2, entity.connectionRequestSeen ? 1L : 0L);
                statement.bindString(3, entity.badgeKey);
                statement.bindString(4, entity.badgeKey);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `UserBadgesEntity` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement with an error instead
                // of replacing or ignoring the row.
                return "UPDATE OR ABORT `UserBadgesEntity` SET `activityFeedSeen` = ?,`connectionRequestSeen` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.mode) {
            case 0:
                bindEntity(statement, (UserBadgesEntity) entity);
                return;
            default:
                bindEntity(statement, (UserBadgesEntity) entity);
                return;
        }
    }
}
