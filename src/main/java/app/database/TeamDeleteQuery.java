/*
 * Supplies a reusable DELETE on teamEntity chosen by queryType: 0 deletes user-team rows
 * (isUserTeam = 1), and any other value deletes rows whose workspaceId the caller binds.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class TeamDeleteQuery extends SharedSQLiteStatement {
    public final int queryType;

    public TeamDeleteQuery(RoomDatabase database, int i) {
        super(database);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM teamEntity WHERE isUserTeam = 1";
            default:
                return "DELETE FROM teamEntity WHERE workspaceId = ?";
        }
    }
}
