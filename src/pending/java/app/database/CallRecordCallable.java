/*
 * Runs a Room query for a single call log row and maps it into a `CallLogEntity`. `call` delegates
 * to `readCallRecord`, which queries the DAO's database through `QueryRunner` and finds four
 * columns by name. It reads only the first row and converts the timestamp, state and direction
 * with `AppHelpers` and `ConversationDao` helpers. `kind` decides when the `RoomSqlQuery` is
 * released: kind 0 releases it in the `finally` block after one read, while kind 1 releases it in
 * `finalize`. The default branch never releases the query itself, so the same query can serve
 * repeated calls.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.CallLogEntity;
import app.invalidation.RoomSqlQuery;
import app.model2.CallDirection;
import app.model2.CallState;
import app.support.AppHelpers;
import app.tasks.QueryRunner;
import timeutil.PinnedInfo;
import util.CursorUtil;

public final class CallRecordCallable implements Callable {
    // 0 releases the query after a single read, 1 releases it on finalization
    public final int kind;
    public final ConversationDao database;
    public final RoomSqlQuery statement;

    public CallRecordCallable(ConversationDao conversationDao, RoomSqlQuery roomSqlQuery, int n) {
        this.kind = n;
        this.database = conversationDao;
        this.statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return readCallRecord();
            default:
                return readCallRecord();
        }
    }

    public final CallLogEntity readCallRecord() {
        switch (this.kind) {
            case 0:
                Cursor cursor = QueryRunner.query(this.database.roomDatabase, this.statement, false);
                try {
                    // Column indexes are resolved by name before the cursor moves, and each lookup
                    // throws if that column is missing from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "callId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "userState");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // Stays null when the cursor has no rows, so an empty result returns null
                    // rather than throwing.
                    CallLogEntity callLogEntity = null;
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(columnIndexOrThrow);
                        // A SQL `NULL` `startTime` becomes a null `Long` rather than 0 before it
                        // reaches `AppHelpers.fromTimestamp`.
                        Long valueOf = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                        // Calling `getClass` dereferences `listConverter`, so a null converter
                        // fails here with `NullPointerException` before any conversion.
                        this.database.listConverter.getClass();
                        PinnedInfo fromTimestamp = AppHelpers.fromTimestamp(valueOf);
                        // `startTime` is required: if conversion yields null, the read fails with
                        // `IllegalStateException` instead of building an entity with no time.
                        if (fromTimestamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                        }
                        CallState userState = ConversationDao.stringToStatus(this.database, cursor.getString(columnIndexOrThrow3));
                        CallDirection type = ConversationDao.stringToDirection(this.database, cursor.getString(columnIndexOrThrow4));
                        // The constructor takes id, direction, state and time, an order that
                        // differs from the column order read above.
                        callLogEntity = new CallLogEntity(string, type, userState, fromTimestamp);
                    }
                    return callLogEntity;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            default:
                Cursor cursor2 = QueryRunner.query(this.database.roomDatabase, this.statement, false);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor2, "callId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor2, "startTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor2, "userState");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    CallLogEntity callLogEntity2 = null;
                    if (cursor2.moveToFirst()) {
                        String string2 = cursor2.getString(columnIndexOrThrow5);
                        Long valueOf2 = cursor2.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow6));
                        this.database.listConverter.getClass();
                        PinnedInfo fromTimestamp2 = AppHelpers.fromTimestamp(valueOf2);
                        if (fromTimestamp2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                        }
                        CallState userState2 = ConversationDao.stringToStatus(this.database, cursor2.getString(columnIndexOrThrow7));
                        CallDirection type2 = ConversationDao.stringToDirection(this.database, cursor2.getString(columnIndexOrThrow8));
                        callLogEntity2 = new CallLogEntity(string2, type2, userState2, fromTimestamp2);
                    }
                    return callLogEntity2;
                } finally {
                    // Only the cursor is closed here; the statement stays open for `finalize` to
                    // release when kind is 1.
                    cursor2.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Only kind 1 releases the statement here; every other kind falls through to
        // `Object.finalize`.
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
