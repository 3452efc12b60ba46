/*
 * Runs a prepared team query and turns its first row, if there is one, into a WorkspaceEntity.
 * call looks up each column's index by name and reads the row, checking the optional columns for
 * NULL. It parses the JSON columns through TeamJsonKt and AppHelpers and returns null when the
 * query yields no rows. A finally block closes the cursor and releases the query after every call.
 */
package app.database;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import app.cursor.CursorColumns;
import app.data.WorkspaceEntity;
import app.database.typeconverters.TeamJsonKt;
import app.invalidation.RoomSqlQuery;
import app.support.AppHelpers;
import app.tasks.QueryRunner;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamQueryCallable2 implements Callable<WorkspaceEntity> {
    public final AppDatabase3 dao;
    public final RoomSqlQuery statement;

    public TeamQueryCallable2(AppDatabase3 appDatabase3, RoomSqlQuery roomSqlQuery) {
        this.dao = appDatabase3;
        this.statement = roomSqlQuery;
    }

    @Override
    public WorkspaceEntity call() {
        RoomSqlQuery _statement = this.statement;
        WorkspaceEntity _result = null;
        Cursor cursor = QueryRunner.query(this.dao.database, _statement, false);
        try {
            // Indices are looked up by column name, so the query's select list can order these
            // columns freely.
            int _cursorIndexOfId = CursorColumns.getColumnIndex(cursor, "id");
            int _cursorIndexOfName = CursorColumns.getColumnIndex(cursor, "name");
            int _cursorIndexOfDescription = CursorColumns.getColumnIndex(cursor, "description");
            int _cursorIndexOfIsActive = CursorColumns.getColumnIndex(cursor, "is_active");
            int _cursorIndexOfWorkspaceJson = CursorColumns.getColumnIndex(cursor, "workspace_json");
            int _cursorIndexOfUnreadConversationIdsJson = CursorColumns.getColumnIndex(cursor, "unread_conversation_ids_json");
            int _cursorIndexOfTeamMembersJson = CursorColumns.getColumnIndex(cursor, "team_members_json");
            int _cursorIndexOfWorkspaceId = CursorColumns.getColumnIndex(cursor, "workspaceId");
            int _cursorIndexOfIsUserTeam = CursorColumns.getColumnIndex(cursor, "isUserTeam");
            // Only the first row is read. Further rows are ignored, and an empty result leaves
            // _result null.
            if (cursor.moveToFirst()) {
                String id;
                String name;
                String description;
                String workspaceJson;
                String unreadConversationIdsJson;
                String teamMembersJson;
                // id and name, and workspaceId further down, are read without an isNull check,
                // unlike description and the JSON columns.
                id = cursor.getString(_cursorIndexOfId);
                name = cursor.getString(_cursorIndexOfName);
                if (cursor.isNull(_cursorIndexOfDescription)) {
                    description = null;
                } else {
                    description = cursor.getString(_cursorIndexOfDescription);
                }
                // SQLite has no boolean type, so any non-zero integer reads as true: 1 or 2 gives
                // true and 0 gives false. isUserTeam is read the same way.
                boolean isActive = cursor.getInt(_cursorIndexOfIsActive) != 0;
                if (cursor.isNull(_cursorIndexOfWorkspaceJson)) {
                    workspaceJson = null;
                } else {
                    workspaceJson = cursor.getString(_cursorIndexOfWorkspaceJson);
                }
                Team.WorkspaceInfo wsInfo;
                // The workspace JSON is parsed only when the column holds text. NULL gives a null
                // WorkspaceInfo.
                if (workspaceJson == null) {
                    wsInfo = null;
                } else {
                    wsInfo = TeamJsonKt.parseWorkspaceInfo(workspaceJson);
                }
                if (cursor.isNull(_cursorIndexOfUnreadConversationIdsJson)) {
                    unreadConversationIdsJson = null;
                } else {
                    unreadConversationIdsJson = cursor.getString(_cursorIndexOfUnreadConversationIdsJson);
                }
                // The raw string is passed to AppHelpers.parseStringList even when the column was
                // NULL.
                List<String> unreadConversations = AppHelpers.parseStringList(unreadConversationIdsJson);
                if (cursor.isNull(_cursorIndexOfTeamMembersJson)) {
                    teamMembersJson = null;
                } else {
                    teamMembersJson = cursor.getString(_cursorIndexOfTeamMembersJson);
                }
                // teamMembers stays null when team_members_json is NULL, rather than becoming an
                // empty list.
                List teamMembers = null;
                if (teamMembersJson != null) {
                    teamMembers = TeamJsonKt.parseTeamMembers(teamMembersJson);
                }
                String workspaceId = cursor.getString(_cursorIndexOfWorkspaceId);
                boolean isUserTeam = cursor.getInt(_cursorIndexOfIsUserTeam) != 0;
                _result = new WorkspaceEntity(id, name, description, isActive, wsInfo, unreadConversations, teamMembers, workspaceId, isUserTeam);
            }
            return _result;
        } finally {
            // Runs on every exit, including an empty result or an exception thrown by a parser.
            cursor.close();
            _statement.release();
        }
    }
}
