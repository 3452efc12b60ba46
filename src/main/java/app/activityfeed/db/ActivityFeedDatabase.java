/*
 * Stores activity feed items through Room with suspending calls, and converts item types to and
 * from the text kept in the type column. The constructor builds the statement adapters, each
 * holding a reference back to this object so it can reach the two converters when it binds. Each
 * write is wrapped in a DatabaseTask and run by CoroutinesRoom.execute inside a transaction.
 */
package app.activityfeed.db;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;


import app.dao.BaseDao;

import java.util.List;

import data.store.DeleteStatement;

import app.database.DatabaseTask;

import app.activityfeed.sync.ActivityFeedItemEntity;
import app.activityfeed.sync.ActivityFeedItemType;
import app.activityfeed.sync.ActivityFeedMetaDataJson;


public final class ActivityFeedDatabase extends BaseDao {

    /**
     * The adapters read this to turn an item's timestamp into the long, or null, that is bound to
     * timeStampUtc.
     */
    public final Converters dateConverter = new Converters();

    /**
     * The adapters read this to turn an item's metadata into the JSON text that is bound to the
     * metadata column.
     */
    public final ActivityFeedMetaDataJson metadataConverter = new ActivityFeedMetaDataJson();

    public final RoomDatabase database;

    /**
     * Mode 0 adapter, whose INSERT OR REPLACE overwrites a conflicting row.
     */
    public final ActivityFeedItemInsertionAdapter insertionAdapter;

    /**
     * Mode 1 adapter, which runs the UPDATE OR ABORT statement.
     */
    public final ActivityFeedItemDeleteUpdateAdapter updateAdapter;

    public final DeleteStatement deleteStatement;

    public ActivityFeedDatabase(RoomDatabase database) {
        this.database = database;
        // Field initializers run before the constructor body, so both converters already exist
        // when the adapters receive this.
        insertionAdapter = new ActivityFeedItemInsertionAdapter(this, database, 0);
        new ActivityFeedItemInsertionAdapter(this, database, 1);
        new ActivityFeedItemDeleteUpdateAdapter(this, database, 0);
        updateAdapter = new ActivityFeedItemDeleteUpdateAdapter(this, database, 1);
        deleteStatement = new DeleteStatement(this, database, 8);
    }

    public static String activityTypeToString(ActivityFeedDatabase activityFeedDatabase, ActivityFeedItemType activityFeedItemType) {
        activityFeedDatabase.getClass();
        // Switching on a null enum throws NullPointerException, and any value outside the four
        // cases throws IllegalArgumentException.
        switch (activityFeedItemType) {
            case Mention:
                return "Mention";
            case WorkspaceJoined:
                return "WorkspaceJoined";
            case TeamOnOffCall:
                return "TeamOnOffCall";
            case Unknown:
                return "Unknown";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + activityFeedItemType);
        }
    }

    public static ActivityFeedItemType activityTypeFromString(ActivityFeedDatabase activityFeedDatabase, String str) {
        activityFeedDatabase.getClass();
        str.getClass();
        // Matching is exact and case-sensitive: "Mention" maps to Mention, but "mention" throws
        // IllegalArgumentException.
        switch (str) {
            case "Mention":
                return ActivityFeedItemType.Mention;
            case "TeamOnOffCall":
                return ActivityFeedItemType.TeamOnOffCall;
            case "Unknown":
                return ActivityFeedItemType.Unknown;
            case "WorkspaceJoined":
                return ActivityFeedItemType.WorkspaceJoined;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        DatabaseTask task = new DatabaseTask(this, list, 26);
        // The true argument makes Room run the task inside a transaction, so a failure partway
        // through the list rolls back the whole list.
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    public final Object save(Object item, Continuation continuation) {
        // Passing anything other than an ActivityFeedItemEntity throws ClassCastException here.
        ActivityFeedItemEntity entity = (ActivityFeedItemEntity) item;
        DatabaseTask task = new DatabaseTask(this, entity, 24);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }
}
