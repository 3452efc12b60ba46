package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Room callable of ContactDao2's single-value reads (kind 0: DeviceSpecsEntity.userId, kind 1:
 * DeviceSpecsEntity.pin): runs the one-column query and returns the first row's text, or null when
 * there is no row or the value is NULL. The cursor is closed and the query released afterwards,
 * so one instance runs once.
 */
public final class StringQueryCallable implements Callable<String> {
    public final ContactDao2 dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public StringQueryCallable(ContactDao2 dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public String call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
