/*
 * Runs a caller-supplied query on the app database, on whichever thread calls it, and maps each
 * result row into a WorkspaceEntity, returning the list in cursor order. Column positions are
 * looked up by name once. For each row, the workspace-info and team-members JSON columns are
 * parsed only when present, while the unread conversation ids are parsed in every case. The cursor
 * is closed and the query released in a finally block, so both happen whether the mapping succeeds
 * or throws.
 */
package app.database;

import android.database.Cursor;

import cursors.CursorColumns;
import app.tasks.QueryRunner;
import app.data.WorkspaceEntity;
import app.invalidation.RoomSqlQuery;
import support.AppHelpers;
import app.database.typeconverters.TeamJsonKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamListQuery implements Callable {
    public final AppDatabase3 dao;
    public final RoomSqlQuery query;

    public TeamListQuery(AppDatabase3 appDatabase3, RoomSqlQuery roomSqlQuery) {
        this.dao = appDatabase3;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        List list;
        AppDatabase3 appDatabase3 = this.dao;
        RoomSqlQuery roomSqlQuery = this.query;
        Cursor query = QueryRunner.query(appDatabase3.database, roomSqlQuery, false);
        try {
            int columnIndex = CursorColumns.getColumnIndex(query, "id");
            int columnIndex2 = CursorColumns.getColumnIndex(query, "name");
            int columnIndex3 = CursorColumns.getColumnIndex(query, "description");
            int columnIndex4 = CursorColumns.getColumnIndex(query, "is_active");
            int columnIndex5 = CursorColumns.getColumnIndex(query, "workspace_json");
            int columnIndex6 = CursorColumns.getColumnIndex(query, "unread_conversation_ids_json");
            int columnIndex7 = CursorColumns.getColumnIndex(query, "team_members_json");
            int columnIndex8 = CursorColumns.getColumnIndex(query, "workspaceId");
            int columnIndex9 = CursorColumns.getColumnIndex(query, "isUserTeam");
            // Pre-sized to the row count; an empty result returns an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // is_active is stored as an integer, so any non-zero value is true; isUserTeam is
                // read the same way at the end of the row.
                boolean z = query.getInt(columnIndex4) != 0;
                String string4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                Team.WorkspaceInfo parseWorkspaceInfo;
                if (string4 == null) {
                    parseWorkspaceInfo = null;
                } else {
                    appDatabase3.lock.getClass();
                    parseWorkspaceInfo = TeamJsonKt.parseWorkspaceInfo(string4);
                }
                String string5 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                appDatabase3.converters.getClass();
                // Unlike the two JSON columns, a NULL unread list is still passed to the parser.
                List parseStringList = AppHelpers.parseStringList(string5);
                String string6 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                if (string6 == null) {
                    list = null;
                } else {
                    appDatabase3.lock.getClass();
                    list = TeamJsonKt.parseTeamMembers(string6);
                }
                // id, name and workspaceId are read without NULL checks, so they are treated as
                // required columns.
                arrayList.add(new WorkspaceEntity(string, string2, string3, z, parseWorkspaceInfo, parseStringList, list, query.getString(columnIndex8), query.getInt(columnIndex9) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            roomSqlQuery.release();
        }
    }
}
