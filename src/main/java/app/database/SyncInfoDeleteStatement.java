/*
 * Supplies the SQL for a reusable delete on SyncInfoEntity. Variant 0 deletes the row with a bound
 * id, and any other variant deletes every row with no arguments.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class SyncInfoDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public SyncInfoDeleteStatement(RoomDatabase db, int variant) {
        super(db);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE from SyncInfoEntity WHERE id = ? ";
            default:
                return "DELETE from SyncInfoEntity";
        }
    }
}
