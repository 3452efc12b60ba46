/*
 * Holds one of two shared DELETE statements on PrivacyControlsEntity: kind 0 removes the row whose
 * name the caller binds at index 1, and any other kind clears the table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PrivacyControlsDeleteQuery extends SharedSQLiteStatement {
    public final int kind;

    public PrivacyControlsDeleteQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // app.sql.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE from PrivacyControlsEntity WHERE name = ?";
            default:
                return "DELETE from PrivacyControlsEntity";
        }
    }
}
