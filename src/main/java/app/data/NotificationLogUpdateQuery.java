/*
 * Supplies the SQL for a Room shared statement on NotificationLogEntity, chosen by a kind fixed at
 * construction, so the statement Room compiles and reuses never changes.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationLogUpdateQuery extends SharedSQLiteStatement {
    public final int kind;

    public NotificationLogUpdateQuery(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Most kinds set one column on the row whose notificationId matches. Kinds 6 and 8 instead
        // match on conversationId and messageId and take three parameters, and kind 4 clears the
        // whole table with none.
        switch (this.kind) {
            case 0: {
                return "UPDATE NotificationLogEntity SET displayedOnUtc = ? WHERE notificationId= ?";
            }
            case 1: {
                return "UPDATE NotificationLogEntity SET senderName = ? WHERE notificationId= ?";
            }
            case 2: {
                return "UPDATE NotificationLogEntity SET reason = ? WHERE notificationId= ?";
            }
            case 3: {
                return "UPDATE NotificationLogEntity SET messageType = ? WHERE notificationId= ?";
            }
            case 4: {
                return "DELETE FROM NotificationLogEntity";
            }
            case 5: {
                return "UPDATE NotificationLogEntity SET richTitle = ? WHERE notificationId= ?";
            }
            case 6: {
                return "UPDATE NotificationLogEntity SET richTitle = ? WHERE conversationId= ? AND messageId= ?";
            }
            case 7: {
                return "UPDATE NotificationLogEntity SET richBody = ? WHERE notificationId= ?";
            }
            case 8: {
                return "UPDATE NotificationLogEntity SET richBody = ? WHERE conversationId= ? AND messageId= ?";
            }
            default: {
                // Any kind outside 0 to 8 lands here. The status column holds NotificationStatus2
                // ordinals, as written by NotificationLogInsertAdapter.
                return "UPDATE NotificationLogEntity SET status = ? WHERE notificationId= ?";
            }
        }
    }
}
