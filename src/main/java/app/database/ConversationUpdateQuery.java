/*
 * Supplies Room with one of nine fixed SQL statements for the ConversationEntity table, chosen by
 * the kind given at construction. Callers bind the ? placeholders by position in the order they
 * appear: new values first, conversation_id last.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class ConversationUpdateQuery extends SharedSQLiteStatement {
    // selects which conversation statement this instance runs
    public final int kind;

    public ConversationUpdateQuery(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE ConversationEntity SET patientDataJson = ? WHERE conversation_id = ?";
            case 1:
                return "UPDATE ConversationEntity SET name = ?, patientDataJson = ? WHERE conversation_id = ?";
            case 2:
                return "UPDATE ConversationEntity SET participants = ? WHERE conversation_id = ?";
            case 3:
                return "UPDATE ConversationEntity SET conversation_photo_id = ? WHERE conversation_id = ? ";
            case 4:
                // Kind 4 deletes a single conversation, while kind 5 clears the whole table and
                // takes no arguments.
                return "DELETE from ConversationEntity WHERE conversation_id = ?";
            case 5:
                return "DELETE from ConversationEntity";
            case 6:
                return "UPDATE ConversationEntity SET isHidden = ? WHERE conversation_id = ?";
            case 7:
                return "UPDATE ConversationEntity SET isLeft = ? WHERE conversation_id = ?";
            // Any kind outside 0 to 7 renames the conversation, including negative values. For
            // example, kind 8 or -1 both land here.
            default:
                return "UPDATE ConversationEntity SET name = ? WHERE conversation_id = ?";
        }
    }
}
