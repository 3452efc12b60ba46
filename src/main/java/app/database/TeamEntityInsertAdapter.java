/*
 * Builds the INSERT OR REPLACE statement for the TeamEntity table and binds one WorkspaceEntity
 * into its nine parameters by position. A conflicting row is replaced instead of causing an error.
 * The JSON for workspace info, members and conversations comes from static converter calls made
 * after null checks on the AppDatabase3 fields.
 */
package app.database;

import converters.Converters;

import androidx.room.EntityInsertionAdapter;
import app.data.WorkspaceEntity;
import app.database.typeconverters.TeamJsonKt;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Its lock and converters fields are null-checked before each JSON conversion.
     */
    public final AppDatabase3 converters;

    public TeamEntityInsertAdapter(AppDatabase3 appDatabase, RoomDatabase database) {
        super(database);
        converters = appDatabase;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TeamEntity` (`id`,`name`,`description`,`is_active`,`workspace_json`,`unread_conversation_ids_json`,`team_members_json`,`workspaceId`,`isUserTeam`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        WorkspaceEntity workspaceEntity = (WorkspaceEntity) obj;
        sqliteStatement.bindString(1, workspaceEntity.entityId);
        sqliteStatement.bindString(2, workspaceEntity.name);
        String subtitle = workspaceEntity.subtitle;
        if (subtitle == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, subtitle);
        }
        // Booleans are stored as 1 or 0, here and in the ninth column.
        sqliteStatement.bindLong(4, workspaceEntity.isDefault ? 1 : 0);

        String listJson = null;
        String workspaceJson;
        Team.WorkspaceInfo workspaceInfo = workspaceEntity.workspaceInfo;
        // A missing workspaceInfo skips the conversion and binds NULL.
        if (workspaceInfo == null) {
            workspaceJson = null;
        } else {
            this.converters.lock.getClass();
            workspaceJson = TeamJsonKt.workspaceInfoToJson(workspaceInfo);
        }
        if (workspaceJson == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, workspaceJson);
        }

        this.converters.converters.getClass();
        // members is converted and bound without a null check, unlike the other two JSON columns.
        sqliteStatement.bindString(6, Converters.toJson(workspaceEntity.members));

        List list = workspaceEntity.conversations;
        if (list != null) {
            this.converters.lock.getClass();
            // listJson starts as null, so either a null conversations list or a null result from
            // toJsonOrNull binds NULL.
            listJson = Converters.toJsonOrNull(list);
        }
        if (listJson == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, listJson);
        }

        sqliteStatement.bindString(8, workspaceEntity.workspaceId);
        sqliteStatement.bindLong(9, workspaceEntity.isArchived ? 1 : 0);
    }
}
