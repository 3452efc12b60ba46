/*
 * Reusable SQL update that moves CallLogEntity rows from one userState to another, either for
 * every matching row or for a single callId.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CallLogUserStateUpdateQuery extends SharedSQLiteStatement {
    // 0: update by user state only, otherwise also by call id
    public final int variant;

    public CallLogUserStateUpdateQuery(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Parameters: 1 is the new state, 2 is the state a row must currently have to be
                // changed.
                return "UPDATE CallLogEntity SET userState = ? WHERE userState = ?";
            default:
                // Parameters: 1 is the new state, 2 the callId, 3 the state that row must
                // currently have; a row already in another state is left as is.
                return "UPDATE CallLogEntity SET userState = ? WHERE callId = ? AND userState = ?";
        }
    }
}
