/*
 * Holds a reusable Room UPDATE that sets one seen flag on every UserBadgesEntity row: kind 0
 * targets activityFeedSeen and any other kind targets connectionRequestSeen, with the new value
 * bound to the single placeholder.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class UserBadgesSeenQuery extends SharedSQLiteStatement {
    public final int kind;

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE UserBadgesEntity SET activityFeedSeen = ?";
            default:
                return "UPDATE UserBadgesEntity SET connectionRequestSeen = ?";
        }
    }

    public UserBadgesSeenQuery(final RoomDatabase db, int i) {
        super(db);
        kind = i;
    }
}
