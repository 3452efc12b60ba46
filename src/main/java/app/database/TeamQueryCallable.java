/*
 * Runs a Room query and turns only its first row into a WorkspaceEntity, using the same column
 * mapping as TeamListCallable. With no rows the result is null, and any rows after the first are
 * ignored.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.WorkspaceEntity;

public final class TeamQueryCallable implements Callable {
    public final AppDatabase3 dao;
    public final RoomSQLiteQuery query;

    public TeamQueryCallable(AppDatabase3 appDatabase3, RoomSQLiteQuery roomSqlQuery) {
        this.dao = appDatabase3;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        WorkspaceEntity teamEntity = null;
        // A fresh cursor is opened on each call while the bound query stays held, so call can run
        // again with the same arguments.
        Cursor cursorRunQuery = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "description");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "is_active");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "workspace_json");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "unread_conversation_ids_json");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "team_members_json");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "workspaceId");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "isUserTeam");
            // moveToFirst returns false on an empty cursor, leaving teamEntity null.
            if (cursorRunQuery.moveToFirst()) {
                teamEntity = new WorkspaceEntity(cursorRunQuery.getString(columnIndex), cursorRunQuery.getString(columnIndex2), cursorRunQuery.isNull(columnIndex3) ? null : cursorRunQuery.getString(columnIndex3), cursorRunQuery.getInt(columnIndex4) != 0, cursorRunQuery.isNull(columnIndex5) ? null : this.dao.lock.parseWorkspaceInfo(cursorRunQuery.getString(columnIndex5)), this.dao.converters.parseStringList(cursorRunQuery.isNull(columnIndex6) ? null : cursorRunQuery.getString(columnIndex6)), cursorRunQuery.isNull(columnIndex7) ? null : this.dao.lock.parseTeamMembers(cursorRunQuery.getString(columnIndex7)), cursorRunQuery.getString(columnIndex8), cursorRunQuery.getInt(columnIndex9) != 0);
            }
            return teamEntity;
        } finally {
            // Only the cursor is closed here, so the query outlives each call.
            cursorRunQuery.close();
        }
    }

    // the query is released only once this callable is collected
    @Override
    public final void finalize() {
        // The query is returned only when the garbage collector runs finalize, so there is no
        // fixed time for it.
        this.query.release();
    }
}
