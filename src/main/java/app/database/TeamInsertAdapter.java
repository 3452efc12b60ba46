/*
 * Writes one WorkspaceEntity into TeamEntity through the nine placeholders of an INSERT OR IGNORE
 * statement. The insertion adapter pairs the SQL from createQuery with bind, which fills positions
 * 1 to 9 in the same order as the column list. Nullable fields become SQL NULL, JSON-valued fields
 * are serialized through TeamJsonKt and Converters, and booleans are stored as 1 or 0.
 */
package app.database;

import converters.Converters;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.WorkspaceEntity;
import app.database.typeconverters.TeamJsonKt;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamInsertAdapter extends EntityInsertionAdapter {
    public final AppDatabase3 dao;

    public TeamInsertAdapter(AppDatabase3 appDatabase, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = appDatabase;
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // The cast makes bind throw ClassCastException for any object that is not a
        // WorkspaceEntity.
        WorkspaceEntity workspaceEntity = (WorkspaceEntity) obj;
        sqliteStatement.bindString(1, workspaceEntity.entityId);
        sqliteStatement.bindString(2, workspaceEntity.name);
        String str = workspaceEntity.subtitle;
        if (str == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, str);
        }
        // Storing true as 1 and false as 0 matches TeamQuery, which reads any nonzero value as
        // true.
        sqliteStatement.bindLong(4, workspaceEntity.isDefault ? 1L : 0L);
        Team.WorkspaceInfo workspaceInfo = workspaceEntity.workspaceInfo;
        AppDatabase3 appDatabase = this.dao;
        // workspaceInfo is serialized only when present, so a null info binds NULL into
        // workspace_json.
        String workspaceInfoToJson = workspaceInfo == null ? null : TeamJsonKt.workspaceInfoToJson(workspaceInfo);
        if (workspaceInfoToJson == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, workspaceInfoToJson);
        }
        appDatabase.converters.getClass();
        // members is always serialized into column 6, unread_conversation_ids_json, while
        // conversations fills column 7, team_members_json, only when the list is non-null and
        // toJsonOrNull returns a string.
        sqliteStatement.bindString(6, Converters.toJson(workspaceEntity.members));
        List list = workspaceEntity.conversations;
        String teamMembersToJson = list != null ? Converters.toJsonOrNull(list) : null;
        if (teamMembersToJson == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, teamMembersToJson);
        }
        sqliteStatement.bindString(8, workspaceEntity.workspaceId);
        sqliteStatement.bindLong(9, workspaceEntity.isArchived ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, SQLite skips a row that would violate a uniqueness constraint and leaves
        // the stored row unchanged.
        return "INSERT OR IGNORE INTO `TeamEntity` (`id`,`name`,`description`,`is_active`,`workspace_json`,`unread_conversation_ids_json`,`team_members_json`,`workspaceId`,`isUserTeam`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
