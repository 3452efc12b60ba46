/*
 * Supplies the SQL text for one of three shared FeatureEntity statements, chosen by the kind given
 * at construction.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FeatureQuery extends SharedSQLiteStatement {
    public FeatureQuery(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE from FeatureEntity";
            case 1:
                return "UPDATE FeatureEntity set isEnabledByUser = ? WHERE type = ?";
            // Any kind other than 0 or 1, including a negative one, falls through to the delete by
            // type.
            default:
                return "DELETE from FeatureEntity WHERE type = ?";
        }
    }
}
