/*
 * Shared Room update statements, each of which sets one UserInfoEntity column to a single bound
 * value, with the variant picking the column. Values 0 to 10 select email through legalFirstName
 * in switch order, and any other value, such as 11 or -1, falls through to lastName. None of the
 * statements has a WHERE clause, so each execution writes the bound value into every row of the
 * table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserInfoUpdateQuery extends SharedSQLiteStatement {
    public final int variant;

    public UserInfoUpdateQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0: {
                return "UPDATE UserInfoEntity SET email = ?";
            }
            case 1: {
                return "UPDATE UserInfoEntity SET title = ?";
            }
            case 2: {
                return "UPDATE UserInfoEntity SET userCountryCode = ?";
            }
            case 3: {
                return "UPDATE UserInfoEntity SET isOnCall = ?";
            }
            case 4: {
                return "UPDATE UserInfoEntity SET professions = ?";
            }
            case 5: {
                return "UPDATE UserInfoEntity SET isWorkspaceNotificationEnabled = ?";
            }
            case 6: {
                return "UPDATE UserInfoEntity SET isMentionNotificationEnabled = ?";
            }
            case 7: {
                return "UPDATE UserInfoEntity SET doNotDisturbToUtc = ?";
            }
            case 8: {
                return "UPDATE UserInfoEntity SET picture = ?";
            }
            case 9: {
                return "UPDATE UserInfoEntity SET firstName = ?";
            }
            case 10: {
                return "UPDATE UserInfoEntity SET legalFirstName = ?";
            }
        }
        // Reached for every variant outside 0 to 10, so an unexpected variant silently updates
        // lastName.
        return "UPDATE UserInfoEntity SET lastName = ?";
    }
}
