/*
 * Room DAO for the WorkspaceEntity table, whose rows are handled as WorkspaceEntity2 objects.
 * Writes run a DatabaseTask in a write transaction: kind 22 takes one entity and kind 23 takes a
 * list, and insert, insertAll, upsert and upsertAll reuse those two kinds. Reads build a
 * RoomSQLiteQuery and hand it to a MemberQuery, while deleteAll runs the DeleteStatement held in
 * transactionHelper.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.WorkspaceEntity2;
import androidx.room.RoomDatabase;
import app.media.MediaComponents;
import data.store.DeleteStatement;

import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatusConverter;

/**
 * This DAO writes WorkspaceEntity2 rows. Both insert paths run a DatabaseTask through
 * CoroutinesRoom.execute on the same database.
 */
public final class MessageDao extends WorkspaceDao {
    public final VerificationStatusConverter verificationStatusConverter;
    public final Converters typeConverter;
    public final MediaComponents enumConverter;

    public final RoomDatabase database;
    public final WorkspaceInsertAdapter insertAdapter;
    public final DeleteStatement transactionHelper;

    public MessageDao(RoomDatabase invalidationTracker) {
        this.verificationStatusConverter = new VerificationStatusConverter();
        this.typeConverter = new Converters();
        this.enumConverter = new MediaComponents(0);
        this.database = invalidationTracker;
        this.insertAdapter = new WorkspaceInsertAdapter(this, invalidationTracker, 0);
        new WorkspaceInsertAdapter(this, invalidationTracker, 1);
        new WorkspaceWriter(this, invalidationTracker, 0);
        new WorkspaceWriter(this, invalidationTracker, 1);
        // The kind 7 statement, which deleteAll executes.
        this.transactionHelper = new DeleteStatement(this, invalidationTracker, 7);
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        // Any object that is not a WorkspaceEntity2 fails with ClassCastException here, before the
        // task is created.
        WorkspaceEntity2 workspaceEntity2 = (WorkspaceEntity2) obj;
        DatabaseTask callable = new DatabaseTask(this, workspaceEntity2, 22);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        DatabaseTask callable = new DatabaseTask(this, list, 23);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object insert(WorkspaceEntity2 workspace, Continuation continuation) {
        // Builds the same kind 22 task as upsert, so in this DAO insert and upsert write a single
        // entity the same way.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(this, workspace, 22), continuation);
    }

    @Override
    public final Object insertAll(List workspaces, Continuation continuation) {
        // Uses the same kind 23 task as upsertAll.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(this, workspaces, 23), continuation);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // The query has no bind arguments, so the declared count is 0. Reads run with
        // inTransaction set to false and with a cancellation signal, so cancelling the caller's
        // coroutine can cancel the running query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WorkspaceEntity", 0);
        // Kind 0 reads every row and releases the query afterwards.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new MemberQuery(this, query, 0), continuation);
    }

    @Override
    public final Object getWorkspaceById(String id, Continuation continuation) {
        // Declares one argument for the single placeholder, which is bound at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WorkspaceEntity WHERE id = ?", 1);
        query.bindString(1, id);
        // Kind 2 reads the first row, or null when there is none.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new MemberQuery(this, query, 2), continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        // Acquires the DeleteStatement, runs it inside a transaction and releases it in the outer
        // finally. If executeUpdateDelete throws, the transaction ends without being marked
        // successful, so nothing is deleted and the exception reaches the caller.
        return CoroutinesRoom.execute(this.database, true, () -> {
            SupportSQLiteStatement statement = this.transactionHelper.acquire();
            try {
                this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.transactionHelper.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
