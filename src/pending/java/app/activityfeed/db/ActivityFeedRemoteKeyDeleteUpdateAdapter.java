package app.activityfeed.db;

import app.invalidation.Database;

import M2.k_2;

import sqlite.SqliteStatement;

import app.activityfeed.sync.ActivityFeedRemoteKeyEntity;

/**
 * Mode 0 deletes by activityFeedItemId and binds one value. Any other mode rewrites prevKey and
 * nextKey and binds four.
 */
public final class ActivityFeedRemoteKeyDeleteUpdateAdapter extends k_2 {
    public final int mode;

    public ActivityFeedRemoteKeyDeleteUpdateAdapter(Database database, int i) {
        super(database, 0);
        this.mode = i;
    }

    @Override
    public String e() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `ActivityFeedRemoteKeyEntity` WHERE `activityFeedItemId` = ?";
            default:
                return "UPDATE OR ABORT `ActivityFeedRemoteKeyEntity` SET `activityFeedItemId` = ?,`prevKey` = ?,`nextKey` = ? WHERE `activityFeedItemId` = ?";
        }
    }

    @Override
    public void u(SqliteStatement statement, Object obj) {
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

    public void bindEntity(SqliteStatement statement, ActivityFeedRemoteKeyEntity entity) {
        switch (this.mode) {
            case 0:
                statement.bindString(1, entity.activityFeedItemId);
                return;
            default:
                // Null prevKey or nextKey clears that column to NULL rather than keeping the
                // stored value.
                statement.bindString(1, entity.activityFeedItemId);
                String prevKey = entity.prevKey;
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
