/*
 * Binds an activity feed item to an INSERT into the ActivityFeedItemEntity table, with the
 * conflict rule chosen by mode. Mode 0 replaces a conflicting row, and any other mode keeps the
 * existing row and skips the new one. Both modes bind the same six values in the query's column
 * order, taking the type text, timestamp and metadata JSON from the owning ActivityFeedDatabase's
 * converters. ActivityFeedDatabase keeps the mode 0 instance as its insertionAdapter.
 */
package app.activityfeed.db;

import converters.Converters;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.activityfeed.sync.ActivityFeedItemEntity;
import app.activityfeed.sync.ActivityFeedMetaDataJson;


public final class ActivityFeedItemInsertionAdapter extends EntityInsertionAdapter {
    /**
     * 0 selects OR REPLACE, and any other value selects OR IGNORE.
     */
    public final int mode;
    public final ActivityFeedDatabase database;

    public ActivityFeedItemInsertionAdapter(ActivityFeedDatabase activityFeedDatabase, RoomDatabase database, int i) {
        super(database);
        this.mode = i;
        this.database = activityFeedDatabase;
    }

    @Override
    public String createQuery() {
        switch (this.mode) {
            case 0:
                // OR REPLACE: when the new row breaks a uniqueness constraint, SQLite deletes the
                // old row and then inserts the new one.
                return "INSERT OR REPLACE INTO `ActivityFeedItemEntity` (`id`,`userId`,`type`,`timeStampUtc`,`metadata`,`messageId`) VALUES (?,?,?,?,?,?)";
            default:
                // OR IGNORE: a conflicting row is skipped without error, and the stored row stays
                // unchanged.
                return "INSERT OR IGNORE INTO `ActivityFeedItemEntity` (`id`,`userId`,`type`,`timeStampUtc`,`metadata`,`messageId`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                ActivityFeedItemEntity activityFeedItemEntity = (ActivityFeedItemEntity) obj;
                bindEntity(statement, activityFeedItemEntity);
                return;
            default:
                ActivityFeedItemEntity activityFeedItemEntity2 = (ActivityFeedItemEntity) obj;
                bindEntity(statement, activityFeedItemEntity2);
                return;
        }
    }

    public void bindEntity(SupportSQLiteStatement statement, ActivityFeedItemEntity entity) {
        switch (this.mode) {
            case 0:
                // Positions follow the column list: 1 id, 2 userId, 3 type, 4 timeStampUtc, 5
                // metadata, 6 messageId.
                statement.bindString(1, entity.itemId);
                statement.bindString(2, entity.userId);
                ActivityFeedDatabase activityFeedDatabase = this.database;
                // activityTypeToString throws for a type outside its four cases, so such an item
                // fails before the statement runs.
                statement.bindString(3, ActivityFeedDatabase.activityTypeToString(activityFeedDatabase, entity.type));
                Converters appHelpers = this.database.dateConverter;
                appHelpers.getClass();
                Long valueOf = Converters.readLongField(entity.timestampUtc);
                // A null from readLongField is bound as SQL NULL, and any other value is bound as
                // a long.
                if (valueOf == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, valueOf.longValue());
                }
                ActivityFeedMetaDataJson activityFeedMetaDataJson = this.database.metadataConverter;
                activityFeedMetaDataJson.getClass();
                statement.bindString(5, ActivityFeedMetaDataJson.toJson3(entity.metadata));
                String messageId = entity.messageId;
                if (messageId == null) {
                    statement.bindNull(6);
                    // These returns end the method after the last placeholder; without them,
                    // control would fall into the default branch and bind every value again.
                    return;
                } else {
                    statement.bindString(6, messageId);
                    return;
                }
            default:
                // Binds the same values as mode 0; the modes differ only in the conflict clause of
                // createQuery.
                statement.bindString(1, entity.itemId);
                statement.bindString(2, entity.userId);
                ActivityFeedDatabase activityFeedDatabase2 = this.database;
                statement.bindString(3, ActivityFeedDatabase.activityTypeToString(activityFeedDatabase2, entity.type));
                Converters appHelpers2 = this.database.dateConverter;
                appHelpers2.getClass();
                Long valueOf2 = Converters.readLongField(entity.timestampUtc);
                if (valueOf2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, valueOf2.longValue());
                }
                ActivityFeedMetaDataJson activityFeedMetaDataJson2 = this.database.metadataConverter;
                activityFeedMetaDataJson2.getClass();
                statement.bindString(5, ActivityFeedMetaDataJson.toJson3(entity.metadata));
                String messageId2 = entity.messageId;
                if (messageId2 == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, messageId2);
                    return;
                }
        }
    }
}
