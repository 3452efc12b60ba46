/*
 * Runs a Room query and maps every cursor row into a WorkspaceEntity, returning them in cursor
 * order as an ArrayList. An empty result gives an empty list, not null. The JSON columns are
 * parsed through the DAO's lock and converters fields.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.WorkspaceEntity;

public final class TeamListCallable implements Callable {
    public final AppDatabase3 dao;
    public final RoomSQLiteQuery query;

    public TeamListCallable(AppDatabase3 appDatabase3, RoomSQLiteQuery roomSqlQuery) {
        this.dao = appDatabase3;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // The query runs on the DAO's database with no cancellation signal and without first
        // copying the cursor.
        Cursor cursorRunQuery = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Column indexes are resolved by name once, before the loop. A missing column throws
            // before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "description");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "is_active");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "workspace_json");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "unread_conversation_ids_json");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "team_members_json");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "workspaceId");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "isUserTeam");
            // getCount sizes the list up front, so it does not grow while it fills.
            ArrayList arrayList = new ArrayList(cursorRunQuery.getCount());
            while (cursorRunQuery.moveToNext()) {
                // is_active and isUserTeam become true for any nonzero integer. workspace_json and
                // team_members_json are parsed only when not NULL. The unread ids column is
                // different: parseStringList is always called and receives null for a NULL column.
                WorkspaceEntity teamEntity = new WorkspaceEntity(cursorRunQuery.getString(columnIndex), cursorRunQuery.getString(columnIndex2), cursorRunQuery.isNull(columnIndex3) ? null : cursorRunQuery.getString(columnIndex3), cursorRunQuery.getInt(columnIndex4) != 0, cursorRunQuery.isNull(columnIndex5) ? null : this.dao.lock.parseWorkspaceInfo(cursorRunQuery.getString(columnIndex5)), this.dao.converters.parseStringList(cursorRunQuery.isNull(columnIndex6) ? null : cursorRunQuery.getString(columnIndex6)), cursorRunQuery.isNull(columnIndex7) ? null : this.dao.lock.parseTeamMembers(cursorRunQuery.getString(columnIndex7)), cursorRunQuery.getString(columnIndex8), cursorRunQuery.getInt(columnIndex9) != 0);
                arrayList.add(teamEntity);
            }
            return arrayList;
        } finally {
            // Closing and releasing in finally runs even when mapping throws. Because the query is
            // released at the end of call, each instance is tied to one run.
            cursorRunQuery.close();
            this.query.release();
        }
    }
}
