/*
 * Writes the prev and next keys for activity feed items through Room. The constructor keeps a mode
 * 0 insertion adapter, whose INSERT OR REPLACE overwrites the keys stored for an item id, along
 * with a DeleteStatement. upsertAll wraps the list in a DatabaseTask and runs it with
 * CoroutinesRoom.execute inside a transaction, returning that suspending call's result.
 */
package app.activityfeed.db;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;


import app.dao.BaseDao;

import java.util.List;

import data.store.DeleteStatement;

import app.database.DatabaseTask;

public final class ActivityFeedRemoteKeyDao extends BaseDao {

    public final RoomDatabase database;

    public final ActivityFeedRemoteKeyInsertionAdapter insertionAdapter;

    public final DeleteStatement deleteStatement;

    public ActivityFeedRemoteKeyDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new ActivityFeedRemoteKeyInsertionAdapter(database, 0);
        new ActivityFeedRemoteKeyInsertionAdapter(database, 1);
        new ActivityFeedRemoteKeyDeleteUpdateAdapter(database, 0);
        new ActivityFeedRemoteKeyDeleteUpdateAdapter(database, 1);
        deleteStatement = new DeleteStatement(this, database, 9);
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        DatabaseTask task = new DatabaseTask(this, list, 28);
        // The true argument requests a transaction, so the whole list is written, or none of it
        // is.
        return CoroutinesRoom.execute(database, true, task, continuation);
    }
}
