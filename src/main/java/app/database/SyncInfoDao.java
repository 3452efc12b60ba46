/*
 * DAO for SyncInfoEntity rows looked up by id. Every method goes through CoroutinesRoom.execute
 * and completes through the continuation. upsert runs a DatabaseTask in a transaction.
 * findContactById runs a read-only query that can be cancelled. deleteById borrows the shared
 * single-row delete statement, binds the id, executes it in a transaction and hands the statement
 * back.
 */
package app.database;

import converters.Converters;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import app.data.SyncInfoEntity;

public final class SyncInfoDao extends ContactDao {
    public final RoomDatabase database;
    public final Converters dateConverter = new Converters();
    public final SyncInfoEntityInsertionAdapter insertAdapter;
    public final SyncInfoDeleteStatement deleteStatement;
    public final SyncInfoDeleteStatement deleteAllStatement;

    public SyncInfoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SyncInfoEntityInsertionAdapter(this, database, 0);
        new SyncInfoEntityInsertionAdapter(this, database, 1);
        new SyncInfoDeletionOrUpdateAdapter(this, database, 0);
        new SyncInfoDeletionOrUpdateAdapter(this, database, 1);
        this.deleteStatement = new SyncInfoDeleteStatement(database, 0);
        this.deleteAllStatement = new SyncInfoDeleteStatement(database, 1);
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        SyncInfoEntity syncInfoEntity = (SyncInfoEntity) obj;
        // true runs the task in a transaction; DatabaseTask code 10 performs the write.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(this, syncInfoEntity, 10), continuation);
    }

    @Override
    public final Object findContactById(String str, Continuation continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // Borrows a pooled query that has one argument slot, filled by the bindString below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from SyncInfoEntity WHERE id = ? ", 1);
        query.bindString(1, str);
        // false means no transaction. The cancellation signal lets Room cancel the query if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new DatabaseTask(this, query, 9), continuation);
    }

    /** Deletes the row with this id ("DELETE from SyncInfoEntity WHERE id = ?"). */
    public final Object deleteById(String id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The statement is returned in the outer finally, even if execution throws.
            SupportSQLiteStatement statement = this.deleteStatement.acquire();
            statement.bindString(1, id);
            try {
                this.database.beginTransaction();
                try {
                    // The changed-row count is discarded. An id with no row deletes nothing and
                    // still returns Unit.
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.deleteStatement.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
