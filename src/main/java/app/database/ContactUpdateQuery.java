/*
 * Supplies Room with one of several fixed SQL statements over ContactEntity, chosen by the int
 * given at construction. Room's SharedSQLiteStatement builds the statement it shares from the text
 * createQuery returns, and callers bind the ? placeholders in the order they appear, e.g. for
 * variant 4: connection, then localConnectionState, then id.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactUpdateQuery extends SharedSQLiteStatement {
    public final int variant;

    public ContactUpdateQuery(RoomDatabase roomDatabase, int n) {
        super(roomDatabase);
        this.variant = n;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            // Any variant outside 0 to 4 clears the whole table.
            default: {
                return "DELETE from ContactEntity";
            }
            case 4: {
                return "UPDATE ContactEntity SET connection = ?, localConnectionState = ? where id = ?";
            }
            case 3: {
                return "UPDATE ContactEntity SET blockedMe = ?, localBlockState = ? where id = ?";
            }
            case 2: {
                return "UPDATE ContactEntity SET blockedByMe = ?, localBlockState = ? where id = ?";
            }
            case 0: {
                // Deletes contacts whose workplaces contains the bound value anywhere, e.g.
                // binding abc gives the pattern '%abc%'. Rows with localConnectionState 1 are
                // kept; % or _ inside the bound value also act as wildcards.
                return "DELETE from ContactEntity where workplaces LIKE '%' || ? || '%' AND localConnectionState != 1";
            }
            // Variant 1 leaves the switch and reaches the doNotDisturbToUtc update below.
            case 1: 
        }
        return "UPDATE ContactEntity SET doNotDisturbToUtc = ? where id = ?";
    }
}
