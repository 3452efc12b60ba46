package app.activityfeed.db;

import androidx.room.RoomDatabase;

import app.util4.ContinuationUtils;

import app.ui2.o_2;

import java.util.List;

import data.store.DeleteStatement;

import app.database.DatabaseTask;

/**
 * Remote keys are stored per activity feed item id.
 */
public final class ActivityFeedRemoteKeyDao extends o_2 {

    public final RoomDatabase database;

    public final ActivityFeedRemoteKeyInsertionAdapter insertionAdapter;

    public final DeleteStatement deleteStatement;

    public ActivityFeedRemoteKeyDao(RoomDatabase database) {
        this.database = database;
        // Only the REPLACE insert is kept; the other three adapters are built and discarded.
        insertionAdapter = new ActivityFeedRemoteKeyInsertionAdapter(database, 0);
        new ActivityFeedRemoteKeyInsertionAdapter(database, 1);
        new ActivityFeedRemoteKeyDeleteUpdateAdapter(database, 0);
        new ActivityFeedRemoteKeyDeleteUpdateAdapter(database, 1);
        deleteStatement = new DeleteStatement(this, database, 9);
    }

    @Override
    public final Object b(List list, sb.e_2 continuation) {
        DatabaseTask task = new DatabaseTask(this, list, 28);
        return ContinuationUtils.runSuspending(database, task, continuation);
    }
}
