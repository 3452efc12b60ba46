/*
 * Binds an ActivityFeedRemoteKeyEntity to an INSERT into its table, with the conflict rule chosen
 * by mode. Mode 0 uses OR REPLACE, so a conflicting row is overwritten. Any other mode uses OR
 * IGNORE, so the existing row stays and the new one is dropped. Both modes bind the id, prevKey
 * and nextKey at positions 1 to 3, in the order of the column list.
 */
package app.activityfeed.db;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.activityfeed.sync.ActivityFeedRemoteKeyEntity;

public final class ActivityFeedRemoteKeyInsertionAdapter extends EntityInsertionAdapter {
    /**
     * 0 selects OR REPLACE, and any other value selects OR IGNORE.
     */
    public final int mode;

    public ActivityFeedRemoteKeyInsertionAdapter(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR REPLACE INTO `ActivityFeedRemoteKeyEntity` (`activityFeedItemId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `ActivityFeedRemoteKeyEntity` (`activityFeedItemId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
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
                statement.bindString(1, entity.activityFeedItemId);
                String prevKey = entity.prevKey;
                // A null key is bound as SQL NULL, and a non-null key is bound as text.
                if (prevKey == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, prevKey);
                }
                String nextKey = entity.nextKey;
                if (nextKey == null) {
                    statement.bindNull(3);
                    // These returns end the method after position 3; without them, control would
                    // fall into the default branch and bind again.
                    return;
                } else {
                    statement.bindString(3, nextKey);
                    return;
                }
            default:
                // Same binding as mode 0, because the modes differ only in the conflict clause.
                statement.bindString(1, entity.activityFeedItemId);
                String prevKey2 = entity.prevKey;
                if (prevKey2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, prevKey2);
                }
                String nextKey2 = entity.nextKey;
                if (nextKey2 == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, nextKey2);
                    return;
                }
        }
    }
}
