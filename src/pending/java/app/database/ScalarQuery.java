/*
 * Callable that runs one pooled single-value query. Variant 0 reads the first column of the first
 * row as a Boolean, and any other variant reads it as an Integer. Both return null when there is
 * no row or the value is SQL NULL, and both close the cursor in finally. The statement is released
 * when the object is finalized.
 */
package app.database;

import android.database.Cursor;

import app.invalidation.RoomSqlQuery;
import app.tasks.QueryRunner;

import java.util.concurrent.Callable;

public final class ScalarQuery implements Callable {
    public final int variant;
    public final ChatDaoHolder database;
    public final RoomSqlQuery statement;

    public ScalarQuery(final ChatDaoHolder database, final RoomSqlQuery statement, int variant) {
        this.variant = variant;
        this.database = database;
        this.statement = statement;
    }

    /**
     * Any non-zero integer gives true, so 2 reads as true and 0 as false. The null check runs on
     * the boxed value before the comparison, so a NULL column never reaches the unboxing in _tmp
     * != 0.
     */
    private Boolean queryBoolean() {
        final Cursor _cursor = QueryRunner.query(database.database, statement,false);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    private Integer queryCount() {
        final Cursor _cursor = QueryRunner.query(database.database, statement, false);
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

    @Override
    public final void finalize() {
        final int variant = this.variant;
        final RoomSqlQuery roomSqlQuery = this.statement;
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
                return queryBoolean();
            default:
                return queryCount();
        }
    }
}
