/*
 * Binds an ActivityFeedRemoteKeyEntity to a statement keyed by activityFeedItemId. Mode 0 builds a
 * DELETE with one placeholder, and any other mode builds an UPDATE OR ABORT that rewrites prevKey
 * and nextKey. bindEntity follows the same mode as createQuery, so the values match the
 * placeholders in number and order.
 */
package app.activityfeed.db;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.activityfeed.sync.ActivityFeedRemoteKeyEntity;

public final class ActivityFeedRemoteKeyDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects DELETE, and every other value selects UPDATE.
     */
    public final int mode;

    public ActivityFeedRemoteKeyDeleteUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `ActivityFeedRemoteKeyEntity` WHERE `activityFeedItemId` = ?";
            default:
                // The SET id equals the WHERE id, so the row keeps its key. OR ABORT stops the
                // statement when a constraint fails.
                return "UPDATE OR ABORT `ActivityFeedRemoteKeyEntity` SET `activityFeedItemId` = ?,`prevKey` = ?,`nextKey` = ? WHERE `activityFeedItemId` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                ActivityFeedRemoteKeyEntity activityFeedRemoteKeyEntity = (ActivityFeedRemoteKeyEntity) obj;
                bindEntity(statement, activityFeedRemoteKeyEntity);
                return;
            default:
                ActivityFeedRemoteKeyEntity activityFeedRemoteKeyEntity2 = (ActivityFeedRemoteKeyEntity) obj;
                bindEntity(statement, activityFeedRemoteKeyEntity2);
                return;
        }
    }

    public void bindEntity(SupportSQLiteStatement statement, ActivityFeedRemoteKeyEntity entity) {
        switch (this.mode) {
            case 0:
                // The DELETE binds only the id for its single WHERE placeholder.
                statement.bindString(1, entity.activityFeedItemId);
                return;
            default:
                statement.bindString(1, entity.activityFeedItemId);
                String prevKey = entity.prevKey;
                // Either key may be null. For example, prevKey null and nextKey "x" bind NULL at 2
                // and "x" at 3.
                if (prevKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, prevKey);
                }
                String nextKey = entity.nextKey;
                if (nextKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, nextKey);
                }
                // The WHERE clause repeats the id
                statement.bindString(4, entity.activityFeedItemId);
                return;
        }
    }
}
