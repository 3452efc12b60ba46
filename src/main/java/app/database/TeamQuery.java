/*
 * Runs a Room query against the DAO's database and maps the first result row to a WorkspaceEntity,
 * or returns null when there are no rows. It looks up column positions by name and checks nullable
 * text columns before reading them. JSON columns are parsed through TeamJsonKt and Converters, and
 * integer flags become booleans. call() closes the cursor and releases the query it was given, so
 * that query must not be used again after call() returns.
 */
package app.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import converters.Converters;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

import app.data.WorkspaceEntity;
import nz.co.dravonia.app.infrastructure.models.Team;
import app.database.typeconverters.TeamJsonKt;

public final class TeamQuery implements Callable<WorkspaceEntity> {
  /**
   * Supplies the database handle __db, the TeamJsonKt instance in lock, and converters.
   */
  public final AppDatabase3 dao;

  public final RoomSQLiteQuery query;

  public TeamQuery(final AppDatabase3 dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public WorkspaceEntity call() {
    final WorkspaceEntity _result;
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      // getColumnIndexOrThrow throws if any of these nine columns is missing from the result, so
      // the SQL must select all of them by these exact names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfWorkspaceJson = CursorUtil.getColumnIndexOrThrow(_cursor, "workspace_json");
      final int _cursorIndexOfUnreadConversationIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_conversation_ids_json");
      final int _cursorIndexOfTeamMembersJson = CursorUtil.getColumnIndexOrThrow(_cursor, "team_members_json");
      final int _cursorIndexOfWorkspaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceId");
      final int _cursorIndexOfIsUserTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserTeam");
      // Only the first row is mapped, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // id, name and workspaceId are read without an isNull check, unlike description and the
        // JSON columns.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any nonzero value is true: 1 gives true and 0 gives false.
        _tmpIsActive = _tmp != 0;
        final String _tmpWorkspaceInfoJson;
        if (_cursor.isNull(_cursorIndexOfWorkspaceJson)) {
          _tmpWorkspaceInfoJson = null;
        } else {
          _tmpWorkspaceInfoJson = _cursor.getString(_cursorIndexOfWorkspaceJson);
        }
        final Team.WorkspaceInfo _tmpWorkspaceInfo;
        final TeamJsonKt _this = this.dao.lock;
        // A NULL workspace_json gives a null WorkspaceInfo without calling the parser.
        if (_tmpWorkspaceInfoJson == null) {
          _tmpWorkspaceInfo = null;
        } else {
          _this.getClass();
          _tmpWorkspaceInfo = TeamJsonKt.parseWorkspaceInfo(_tmpWorkspaceInfoJson);
        }
        final String _tmpUnreadConversationIdsJson;
        if (_cursor.isNull(_cursorIndexOfUnreadConversationIdsJson)) {
          _tmpUnreadConversationIdsJson = null;
        } else {
          _tmpUnreadConversationIdsJson = _cursor.getString(_cursorIndexOfUnreadConversationIdsJson);
        }
        final List<String> _tmpUnreadConversationIds;
        final Converters _this_1 = this.dao.converters;
        _this_1.getClass();
        // Unlike the other JSON columns, the unread-ID text goes to parseStringList even when it
        // is null, so the result for NULL depends entirely on parseStringList.
        _tmpUnreadConversationIds = Converters.parseStringList(_tmpUnreadConversationIdsJson);
        final String _tmpTeamMembersJson;
        if (_cursor.isNull(_cursorIndexOfTeamMembersJson)) {
          _tmpTeamMembersJson = null;
        } else {
          _tmpTeamMembersJson = _cursor.getString(_cursorIndexOfTeamMembersJson);
        }
        final List _tmpTeamMembers;
        // A NULL team_members_json gives a null list rather than an empty one.
        if (_tmpTeamMembersJson != null) {
          _this.getClass();
          _tmpTeamMembers = TeamJsonKt.parseTeamMembers(_tmpTeamMembersJson);
        } else {
          _tmpTeamMembers = null;
        }
        final String _tmpWorkspaceId;
        _tmpWorkspaceId = _cursor.getString(_cursorIndexOfWorkspaceId);
        final boolean _tmpIsUserTeam;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserTeam);
        _tmpIsUserTeam = _tmp_1 != 0;
        // The constructor arguments follow the same order as the column lookups above, so
        // reordering either must keep the two aligned.
        _result = new WorkspaceEntity(_tmpId, _tmpName, _tmpDescription, _tmpIsActive, _tmpWorkspaceInfo, _tmpUnreadConversationIds, _tmpTeamMembers, _tmpWorkspaceId, _tmpIsUserTeam);
      } else {
        _result = null;
      }
    } finally {
      // The finally block runs even when parsing throws, so the cursor is always closed and the
      // query always released.
      _cursor.close();
      this.query.release();
    }
    return _result;
  }
}
