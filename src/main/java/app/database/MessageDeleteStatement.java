/*
 * Holds a delete SQL string chosen by kind: kind 0 matches conversationId, kind 1 matches
 * conversationId and marker, and any other kind deletes every MessageEntity row.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public MessageDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE from MessageEntity WHERE conversationId = ?";
            case 1:
                return "DELETE from MessageEntity WHERE conversationId = ? AND marker = ?";
            // Any kind other than 0 or 1, such as 2 or -1, falls through to the unfiltered delete.
            default:
                return "DELETE from MessageEntity";
        }
    }
}
