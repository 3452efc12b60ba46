package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import data.TeamEntity;

/**
 * Reads at most one team. Only the first row is mapped, any further rows are ignored, and an empty
 * result returns null.
 */
public final class TeamQueryCallable implements Callable {
    public final TeamDao_Impl dao;
    public final M2.O_2 query;

    public TeamQueryCallable(TeamDao_Impl teamDao_Impl, M2.O_2 roomSqlQuery) {
        this.dao = teamDao_Impl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        TeamEntity teamEntity = null;
        Cursor cursorRunQuery = y.g_2.y(this.dao.database, this.query, false);
        try {
            int columnIndex = x.s_2.q(cursorRunQuery, "id");
            int columnIndex2 = x.s_2.q(cursorRunQuery, "name");
            int columnIndex3 = x.s_2.q(cursorRunQuery, "description");
            int columnIndex4 = x.s_2.q(cursorRunQuery, "is_active");
            int columnIndex5 = x.s_2.q(cursorRunQuery, "workspace_json");
            int columnIndex6 = x.s_2.q(cursorRunQuery, "unread_conversation_ids_json");
            int columnIndex7 = x.s_2.q(cursorRunQuery, "team_members_json");
            int columnIndex8 = x.s_2.q(cursorRunQuery, "workspaceId");
            int columnIndex9 = x.s_2.q(cursorRunQuery, "isUserTeam");
            if (cursorRunQuery.moveToFirst()) {
                // Column handling matches TeamListCallable: the same three nullable columns become
                // null before conversion, and nonzero integers read as true.
                teamEntity = new TeamEntity(cursorRunQuery.getString(columnIndex), cursorRunQuery.getString(columnIndex2), cursorRunQuery.isNull(columnIndex3) ? null : cursorRunQuery.getString(columnIndex3), cursorRunQuery.getInt(columnIndex4) != 0, cursorRunQuery.isNull(columnIndex5) ? null : this.dao.teamConverter.parseWorkspaceInfo(cursorRunQuery.getString(columnIndex5)), this.dao.converters.parseStringList(cursorRunQuery.isNull(columnIndex6) ? null : cursorRunQuery.getString(columnIndex6)), cursorRunQuery.isNull(columnIndex7) ? null : this.dao.teamConverter.parseTeamMembers(cursorRunQuery.getString(columnIndex7)), cursorRunQuery.getString(columnIndex8), cursorRunQuery.getInt(columnIndex9) != 0);
            }
            return teamEntity;
        } finally {
            cursorRunQuery.close();
        }
    }

    // the query is released only once this callable is collected
    @Override
    public final void finalize() {
        this.query.d();
    }
}
