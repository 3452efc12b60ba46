/*
 * Binds an activity feed item to one of two statements, chosen by mode. Mode 0 deletes the row
 * with a matching id, and any other mode rewrites every column of that row. createQuery and
 * bindEntity switch on the same mode, so the bound values match the placeholders in number and in
 * order. Type text, timestamp and metadata come from the owning ActivityFeedDatabase's converters.
 */
package app.activityfeed.db;

import converters.Converters;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.activityfeed.sync.ActivityFeedItemEntity;
import app.activityfeed.sync.ActivityFeedMetaDataJson;


public final class ActivityFeedItemDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects DELETE, and every other value, such as 1, selects UPDATE.
     */
    public final int mode;
    public final ActivityFeedDatabase database;

    public ActivityFeedItemDeleteUpdateAdapter(ActivityFeedDatabase activityFeedDatabase, RoomDatabase database, int i) {
        super(database);
        this.mode = i;
        this.database = activityFeedDatabase;
    }

    @Override
    public String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `ActivityFeedItemEntity` WHERE `id` = ?";
            default:
                // SET id gets the same value as the WHERE id, so the row keeps its key. OR ABORT
                // makes SQLite stop the statement when a constraint fails.
                return "UPDATE OR ABORT `ActivityFeedItemEntity` SET `id` = ?,`userId` = ?,`type` = ?,`timeStampUtc` = ?,`metadata` = ?,`messageId` = ? WHERE `id` = ?";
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
                // The DELETE has one placeholder, so only the id is bound.
                statement.bindString(1, entity.itemId);
                return;
            default:
                statement.bindString(1, entity.itemId);
                statement.bindString(2, entity.userId);
                ActivityFeedDatabase activityFeedDatabase = this.database;
                // Placeholders are 1-based and follow the SET list, then the WHERE id at 7.
                statement.bindString(3, ActivityFeedDatabase.activityTypeToString(activityFeedDatabase, entity.type));
                Converters appHelpers = this.database.dateConverter;
                // getClass() only checks the converter reference for null; readLongField itself is
                // a static call.
                appHelpers.getClass();
                Long valueOf = Converters.readLongField(entity.timestampUtc);
                // A null result leaves timeStampUtc as SQL NULL instead of a number.
                if (valueOf == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, valueOf.longValue());
                }
                ActivityFeedMetaDataJson activityFeedMetaDataJson = this.database.metadataConverter;
                activityFeedMetaDataJson.getClass();
                statement.bindString(5, ActivityFeedMetaDataJson.toJson3(entity.metadata));
                String messageId = entity.messageId;
                // messageId may be null, and a null is bound as SQL NULL rather than as text.
                if (messageId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, messageId);
                }
                // The WHERE clause repeats the id
                statement.bindString(7, entity.itemId);
                return;
        }
    }
}
