package app.database;

import java.util.List;

import data.TeamEntity;
import nz.co.dravonia.app.infrastructure.models.Team;
import support.AppHelpers;
import app.database.typeconverters.TeamJsonKt;

/**
 * Binds a TeamEntity to an UPDATE keyed on its id. Bind positions must follow the SET column order
 * in e(), with the WHERE id as the extra tenth position.
 */
public final class TeamUpdateAdapter extends M2.k_2 {
    public final AppDatabase3 database;

    public TeamUpdateAdapter(AppDatabase3 appDatabase3, M2.I_2 database) {
        this.database = appDatabase3;
        super(database, 0);
    }

    @Override
    public final String e() {
        // With OR ABORT, a constraint violation stops this statement and undoes its changes, but
        // earlier statements in the same transaction are kept.
        return "UPDATE OR ABORT `TeamEntity` SET `id` = ?,`name` = ?,`description` = ?,`is_active` = ?,`workspace_json` = ?,`unread_conversation_ids_json` = ?,`team_members_json` = ?,`workspaceId` = ?,`isUserTeam` = ? WHERE `id` = ?";
    }

    @Override
    public final void u(S2.i_2 sqliteStatement, Object obj) {
        String json;
        String json2;
        TeamEntity teamEntity = (TeamEntity) obj;
        sqliteStatement.v(1, teamEntity.id);
        sqliteStatement.v(2, teamEntity.name);
        if (teamEntity.description == null) {
            sqliteStatement.q0(3);
        } else {
            sqliteStatement.v(3, teamEntity.description);
        }
        // Booleans are stored as 1 or 0.
        sqliteStatement.P(4, teamEntity.isActive ? 1L : 0L);
        Team.WorkspaceInfo workspaceInfo = teamEntity.workspaceInfo;
        if (workspaceInfo == null) {
            json = null;
        } else {
            AppDatabase3 appDatabase3 = this.database;
            appDatabase3.teamConverter.getClass();
            json = TeamJsonKt.workspaceInfoToJson(workspaceInfo);
        }
        if (json == null) {
            sqliteStatement.q0(5);
        } else {
            sqliteStatement.v(5, json);
        }
        AppDatabase3 appDatabase32 = this.database;
        appDatabase32.converters.getClass();
        // Unread ids are always bound as text, with no NULL branch, unlike positions 5 and 7.
        sqliteStatement.v(6, AppHelpers.toJson(teamEntity.unreadConversationIds));
        List list = teamEntity.teamMembers;
        if (list == null) {
            json2 = null;
        } else {
            appDatabase32.teamConverter.getClass();
            json2 = TeamJsonKt.teamMembersToJson(list);
        }
        if (json2 == null) {
            sqliteStatement.q0(7);
        } else {
            sqliteStatement.v(7, json2);
        }
        sqliteStatement.v(8, teamEntity.workspaceId);
        sqliteStatement.P(9, teamEntity.isUserTeam ? 1L : 0L);
        // Position 10 is the WHERE id. It repeats position 1, so the row keeps its own id.
        sqliteStatement.v(10, teamEntity.id);
    }
}
