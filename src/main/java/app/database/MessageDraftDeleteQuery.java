/*
 * Shared Room delete statement for MessageDraftEntity. Variant 0 deletes only the drafts whose
 * conversationId matches the bound argument, and any other variant deletes every draft row.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageDraftDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public MessageDraftDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.variant) {
            case 0: {
                // The caller must bind the conversation id to placeholder 1 before executing.
                sql = "DELETE from MessageDraftEntity WHERE conversationId = ?";
                return sql;
            }
        }
        sql = "DELETE from MessageDraftEntity";
        return sql;
    }
}
