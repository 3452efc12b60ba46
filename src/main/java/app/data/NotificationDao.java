/*
 * Gives coroutine callers access to the NotificationEntity table through one shared RoomDatabase.
 * Writes wrap a NotificationEntityInsertCallable and the read wraps a DatabaseTask. Each is handed
 * to CoroutinesRoom.execute: writes run with the in-transaction flag set, and the read runs with
 * it cleared. The insert path keeps only insertAdapter, built with kind 0 (INSERT OR REPLACE), so
 * an upsert replaces a row whose key clashes.
 */
package app.data;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import android.os.CancellationSignal;

import java.util.List;
import java.util.TreeMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.database.DatabaseTask;
import app.dao.BaseDao;
import kotlin.coroutines.Continuation;
import data.store.DeleteStatement;

public final class NotificationDao extends BaseDao {
    /**
     * The entity adapters read both converter fields and call getClass() on them before converting
     * receivedOnUtc and status.
     */
    public final Converters dateConverter;
    public final Converters enumConverter;
    public final RoomDatabase database;
    public final NotificationEntityInsertAdapter insertAdapter;
    public final DeleteStatement updateAdapter;

    public NotificationDao(final RoomDatabase database) {
        this.dateConverter = new Converters();
        this.enumConverter = new Converters();
        this.database = database;
        this.insertAdapter = new NotificationEntityInsertAdapter(this, database, 0);
        new NotificationEntityInsertAdapter(this, database, 1);
        new NotificationEntityDeleteUpdateAdapter(this, database, 0);
        new NotificationEntityDeleteUpdateAdapter(this, database, 1);
        this.updateAdapter = new DeleteStatement(this, database, 10);
    }

    @Override
    public final Object upsert(final Object o, final Continuation continuation) {
        // Kind 0 makes the callable run insertAndReturnId in its own transaction, so the suspended
        // call resumes with the row id of the stored entity.
        return CoroutinesRoom.execute(this.database, true, new NotificationEntityInsertCallable(this, (NotificationEntity)o, 0), continuation);
    }

    @Override
    public final Object upsertAll(final List list, final Continuation continuation) {
        // Kind 1 goes to the list branch of call(), which inserts every entity in one transaction
        // and resumes with their ids in list order.
        return CoroutinesRoom.execute(this.database, true, new NotificationEntityInsertCallable(this, list, 1), continuation);
    }

    public final Object getNotificationsByConversation(final String conversationId, final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The query has one bind slot. Rows come back in ascending stored receivedOnUtc millis,
        // and SQLite sorts NULL times first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from NotificationEntity WHERE conversationId = ? ORDER BY receivedOnUtc", 1);
        query.bindString(1, conversationId);
        // The signal lets a cancelled calling coroutine cancel the running query.
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final DatabaseTask task = new DatabaseTask(this, query, 29);
        return CoroutinesRoom.execute(this.database, false, signal, task, continuation);
    }
}
