/*
 * Rewrites an existing TeamEntity row from a WorkspaceEntity for Room, matched by its id.
 * createQuery gives the UPDATE OR ABORT statement with ten placeholders, and bind fills them in
 * order. It turns booleans into 1/0 and the workspace info, members and conversations into JSON,
 * through helpers reached via the AppDatabase3 field.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import java.util.List;

import app.data.WorkspaceEntity;
import nz.co.dravonia.app.infrastructure.models.Team;
import app.database.typeconverters.TeamJsonKt;

public final class TeamUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final AppDatabase3 database;

    public TeamUpdateAdapter(AppDatabase3 appDatabase3, RoomDatabase database) {
        super(database);
        this.database = appDatabase3;
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT aborts this statement on a constraint violation; the tenth placeholder
        // in WHERE receives entityId, as does the SET id, so the key stays the same.
        return "UPDATE OR ABORT `TeamEntity` SET `id` = ?,`name` = ?,`description` = ?,`is_active` = ?,`workspace_json` = ?,`unread_conversation_ids_json` = ?,`team_members_json` = ?,`workspaceId` = ?,`isUserTeam` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        String json;
        String json2;
        WorkspaceEntity teamEntity = (WorkspaceEntity) obj;
        sqliteStatement.bindString(1, teamEntity.entityId);
        sqliteStatement.bindString(2, teamEntity.name);
        if (teamEntity.subtitle == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, teamEntity.subtitle);
        }
        sqliteStatement.bindLong(4, teamEntity.isDefault ? 1L : 0L);
        Team.WorkspaceInfo workspaceInfo = teamEntity.workspaceInfo;
        // A null workspaceInfo skips the converter and leaves json null, which binds NULL to
        // column 5.
        if (workspaceInfo == null) {
            json = null;
        } else {
            AppDatabase3 appDatabase3 = this.database;
            appDatabase3.lock.getClass();
            json = TeamJsonKt.workspaceInfoToJson(workspaceInfo);
        }
        if (json == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, json);
        }
        AppDatabase3 appDatabase32 = this.database;
        appDatabase32.converters.getClass();
        sqliteStatement.bindString(6, Converters.toJson(teamEntity.members));
        // The conversations list is written into team_members_json via teamMembersToJson, and a
        // null list stores NULL, whereas members is always bound as a non-null JSON string.
        List list = teamEntity.conversations;
        if (list == null) {
            json2 = null;
        } else {
            appDatabase32.lock.getClass();
            json2 = TeamJsonKt.teamMembersToJson(list);
        }
        if (json2 == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, json2);
        }
        sqliteStatement.bindString(8, teamEntity.workspaceId);
        sqliteStatement.bindLong(9, teamEntity.isArchived ? 1L : 0L);
        sqliteStatement.bindString(10, teamEntity.entityId);
    }
}
