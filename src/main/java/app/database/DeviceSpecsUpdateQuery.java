/*
 * Gives Room the SQL for one of three DeviceSpecsEntity statements, picked by the variant fixed at
 * construction; neither update has a WHERE clause, so each one touches every row.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeviceSpecsUpdateQuery extends SharedSQLiteStatement {
    public final int variant;

    public DeviceSpecsUpdateQuery(RoomDatabase roomDatabase, int n) {
        super(roomDatabase);
        this.variant = n;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            // Variants other than 0 and 1 delete all rows; 0 falls through to the pin update.
            default: {
                return "DELETE FROM DeviceSpecsEntity";
            }
            case 1: {
                return "UPDATE DeviceSpecsEntity set userId = ?";
            }
            case 0: 
        }
        return "UPDATE DeviceSpecsEntity set pin = ?";
    }
}
