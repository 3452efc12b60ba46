package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.WorkspaceEntity;
import app.support.AppHelpers;
import app.database.typeconverters.TeamJsonKt;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class WorkspaceListQuery implements Callable {

    public final AppDatabase3 database;
    public final M2.O_2 query;

    public WorkspaceListQuery(AppDatabase3 database, M2.O_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Team.WorkspaceInfo obj;
        AppDatabase3 appDatabase = this.database;
        M2.O_2 roomSqlQuery = this.query;
        // The cursor is closed in the finally block, so it is released even if a JSON parse throws
        // partway through.
        Cursor query = y.g_2.y(appDatabase.database, roomSqlQuery, false);
        try {
            // Column positions are resolved once by name, before any row is read.
            int columnIndexOrThrow = x.s_2.q(query, "id");
            int columnIndexOrThrow2 = x.s_2.q(query, "name");
            int columnIndexOrThrow3 = x.s_2.q(query, "description");
            int columnIndexOrThrow4 = x.s_2.q(query, "is_active");
            int columnIndexOrThrow5 = x.s_2.q(query, "workspace_json");
            int columnIndexOrThrow6 = x.s_2.q(query, "unread_conversation_ids_json");
            int columnIndexOrThrow7 = x.s_2.q(query, "team_members_json");
            int columnIndexOrThrow8 = x.s_2.q(query, "workspaceId");
            int columnIndexOrThrow9 = x.s_2.q(query, "isUserTeam");
            // The list is presized to the row count. An empty result gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // Any non-zero value in is_active or isUserTeam reads as true.
                boolean z = query.getInt(columnIndexOrThrow4) != 0;
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                TeamJsonKt teamJsonKt = appDatabase.lock;
                // A NULL workspace_json or team_members_json gives null in the entity, not an
                // empty value.
                if (string4 == null) {
                    obj = null;
                } else {
                    teamJsonKt.getClass();
                    obj = TeamJsonKt.parseWorkspaceInfo(string4);
                }
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                appDatabase.converters.getClass();
                // The unread ids string is passed on even when it is NULL, and parseStringList
                // decides the result for that case.
                List unreadConversationIds = AppHelpers.parseStringList(string5);
                String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                List teamMembers;
                if (string6 == null) {
                    teamMembers = null;
                } else {
                    teamJsonKt.getClass();
                    teamMembers = TeamJsonKt.parseTeamMembers(string6);
                }
                arrayList.add(new WorkspaceEntity(string, string2, string3, z, obj, unreadConversationIds, teamMembers, query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * d() runs only when this object is collected, not at the end of call(), so call() can run
     * again on the same query.
     */
    @Override
    public final void finalize() {
        this.query.d();
    }
}
