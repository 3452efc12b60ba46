/*
 * Callable that runs a pooled Room query and returns the integer in the first column of its first
 * row. It releases the statement back to the pool when the object is finalized.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountQuery implements Callable {
    public final int variant;
    public final MessageDaoHolder database;
    public final RoomSQLiteQuery statement;

    public CountQuery(final MessageDaoHolder database, final RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.database = database;
        this.statement = statement;
    }

    /**
     * Returns null both when the query yields no rows and when the first column is SQL NULL, so
     * callers cannot tell the two apart. A first row holding 5 returns 5. The cursor closes in
     * finally even if reading throws.
     */
    public final Integer queryCount() {
        switch (variant) {
            case 0:
            default: {
                final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        final int variant = this.variant;
        final RoomSQLiteQuery roomSqlQuery = this.statement;
        switch (variant) {
            case 0:
            default: {
                roomSqlQuery.release();
                return;
            }
        }
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                return queryCount();
            default:
                return queryCount();
        }
    }
}
