/*
 * Looks up activity-feed rows by message id through Room on a coroutine. It uses DAO objects taken
 * from the SafeRoomDatabase once, at construction.
 */
package app.conversation;

import androidx.room.util.DBUtil;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.activityfeed.db.ActivityFeedDatabase;
import app.activityfeed.db.ActivityFeedRemoteKeyDao;
import app.connection.ActivityFeedDataSource;
import app.database.DatabaseTask;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase;

public final class ActivityFeedRepository implements ActivityFeedDataSource {
    public final SafeRoomDatabase safeRoomDatabase;
    public final ActivityFeedRemoteKeyDao activityFeedRemoteKeyDao;
    public final ActivityFeedDatabase activityFeedDao;

    public ActivityFeedRepository(SafeRoomDatabase safeRoomDatabase) {
        Intrinsics.checkNotNullParameter(safeRoomDatabase, "safeRoomDatabase");
        this.safeRoomDatabase = safeRoomDatabase;
        // The field typed as the remote-key DAO comes from userDao(), and the feed DAO below comes
        // from workspaceDao(); both stay fixed for the object's lifetime.
        this.activityFeedRemoteKeyDao = safeRoomDatabase.userDao();
        this.activityFeedDao = safeRoomDatabase.workspaceDao();
    }

    public final Object getActivityFeedItem(String messageId, kotlin.coroutines.Continuation continuation) {
        ActivityFeedDatabase activityFeedDao = this.activityFeedDao;
        // The query comes from Room's shared pool with one bind slot; Room bind indices start at
        // 1, so messageId fills slot 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ActivityFeedItemEntity WHERE messageId = ?", 1);
        query.bindString(1, messageId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        DatabaseTask task = new DatabaseTask(activityFeedDao, query, 25);
        // Runs outside a transaction on the feed DAO's database, and the signal lets Room cancel
        // the read if the coroutine is cancelled. The returned Object is either the
        // coroutine-suspended marker or the finished result.
        return CoroutinesRoom.execute(activityFeedDao.database, false, signal, task, continuation);
    }
}
