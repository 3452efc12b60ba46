/*
 * Does the same row-to-WorkspaceEntity mapping as TeamListQuery for whichever query it is given,
 * returning the entities as a list in cursor order. Column positions are resolved by name once.
 * Each row's nullable text is read, and the workspace-info and team-members JSON are parsed only
 * when present. The cursor is closed and the query released in finally, even when parsing throws.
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

public final class WorkspaceTeamsQuery implements Callable {
    public final AppDatabase3 dao;
    public final RoomSqlQuery query;

    public WorkspaceTeamsQuery(AppDatabase3 appDatabase3, RoomSqlQuery roomSqlQuery) {
        this.dao = appDatabase3;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        List list;
        // Declared outside the loop but assigned on both branches for every row, so no value
        // carries over from an earlier row; the same holds for list.
        Team.WorkspaceInfo workspaceInfo;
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
            // Pre-sized to the row count; no rows gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // Any non-zero integer in is_active counts as true, and isUserTeam at the end of
                // the row follows the same rule.
                boolean z = query.getInt(columnIndex4) != 0;
                String string4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                if (string4 == null) {
                    workspaceInfo = null;
                } else {
                    appDatabase3.lock.getClass();
                    workspaceInfo = TeamJsonKt.parseWorkspaceInfo(string4);
                }
                String string5 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                appDatabase3.converters.getClass();
                // The unread conversation ids reach the parser even when the column is NULL,
                // unlike the two JSON columns.
                List parseStringList = AppHelpers.parseStringList(string5);
                String string6 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                if (string6 == null) {
                    list = null;
                } else {
                    appDatabase3.lock.getClass();
                    list = TeamJsonKt.parseTeamMembers(string6);
                }
                // id, name and workspaceId are read with no NULL check, so the mapping treats them
                // as required.
                arrayList.add(new WorkspaceEntity(string, string2, string3, z, workspaceInfo, parseStringList, list, query.getString(columnIndex8), query.getInt(columnIndex9) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            roomSqlQuery.release();
        }
    }
}
