/*
 * Runs the held Room query against the database's __db and turns each cursor row into a
 * WorkspaceEntity, returning the list from call(). Column indexes are looked up once before the
 * loop, and the JSON columns are decoded through TeamJsonKt and Converters. The cursor is closed
 * on every exit from call().
 */
package app.database;

import converters.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.WorkspaceEntity;
import app.database.typeconverters.TeamJsonKt;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class WorkspaceListQuery implements Callable {

    public final AppDatabase3 database;
    public final androidx.room.RoomSQLiteQuery query;

    public WorkspaceListQuery(AppDatabase3 database, androidx.room.RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Team.WorkspaceInfo obj;
        AppDatabase3 appDatabase = this.database;
        androidx.room.RoomSQLiteQuery roomSqlQuery = this.query;
        // DBUtil.query runs the SQL on appDatabase.__db with result copying off (false) and no
        // cancellation signal (null).
        Cursor query = androidx.room.util.DBUtil.query(appDatabase.__db, roomSqlQuery, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a named column, so a query that
            // selects fewer columns fails here before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_active");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "workspace_json");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "unread_conversation_ids_json");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "team_members_json");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "workspaceId");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isUserTeam");
            // The list is sized to the row count, so an empty result returns an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // is_active, and isUserTeam below, are integers read as booleans: 0 is false, and
                // any other value, for example 1 or 2, is true.
                boolean z = query.getInt(columnIndexOrThrow4) != 0;
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                TeamJsonKt teamJsonKt = appDatabase.lock;
                // A NULL workspace_json leaves the workspace info null instead of calling the
                // parser; team_members_json below is handled the same way.
                if (string4 == null) {
                    obj = null;
                } else {
                    teamJsonKt.getClass();
                    obj = TeamJsonKt.parseWorkspaceInfo(string4);
                }
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                // Unlike the other two JSON columns, the unread conversation ids string is passed
                // to Converters.parseStringList even when it is NULL.
                appDatabase.converters.getClass();
                List unreadConversationIds = Converters.parseStringList(string5);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                List teamMembers;
                if (string6 == null) {
                    teamMembers = null;
                } else {
                    teamJsonKt.getClass();
                    teamMembers = TeamJsonKt.parseTeamMembers(string6);
                }
                // Constructor arguments follow column order: id, name, description, is_active,
                // parsed workspace info, unread ids, team members, workspaceId and isUserTeam.
                arrayList.add(new WorkspaceEntity(string, string2, string3, z, obj, unreadConversationIds, teamMembers, query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * release() runs only when this object is collected, not at the end of call(), so call() can run
     * again on the same query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
