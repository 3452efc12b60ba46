/*
 * Deletes or updates MessageDraftEntity rows keyed by conversationId, with the choice fixed by
 * kind at construction. createQuery supplies the SQL for that kind, and bind casts the row and
 * passes it to bindEntity, which fills the placeholders in the same order the SQL lists them. Kind
 * 0 binds just the key; any other kind binds all four columns plus the key again for the WHERE
 * clause.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.MessageDraftEntity;

public final class MessageDraftAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;
    public final ConversationTransaction database;

    public MessageDraftAdapter(ConversationTransaction conversationDatabase, RoomDatabase entityInsertionAdapter, int n) {
        super(entityInsertionAdapter);
        this.kind = n;
        this.database = conversationDatabase;
    }

    /**
     * Placeholder numbers follow createQuery: for an update, 1 to 4 are the SET values and 5 is
     * the WHERE key, so conversationId is bound twice; for a delete only 1 exists.
     */
    public final void bindEntity(SupportSQLiteStatement sqliteStatement, MessageDraftEntity messageDraftEntity) {
        switch (this.kind) {
            default: {
                MessageDraftEntity messageDraftEntity2 = messageDraftEntity;
                sqliteStatement.bindString(1, messageDraftEntity2.conversationId);
                String string2 = messageDraftEntity2.text;
                // Nullable columns get an explicit SQL NULL instead of a string, so a draft with
                // no text stores NULL.
                if (string2 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, string2);
                }
                Long l = messageDraftEntity2.replyToMessageId;
                if (l == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, l);
                }
                // The converters object is only dereferenced here; mentions are turned into a
                // string by the static Converters.toJsonOrEmpty call.
                this.database.converters.getClass();
                sqliteStatement.bindString(4, Converters.toJsonOrEmpty(messageDraftEntity2.mentions));
                sqliteStatement.bindString(5, messageDraftEntity2.conversationId);
                return;
            }
            case 0: {
                MessageDraftEntity messageDraftEntity3 = messageDraftEntity;
                sqliteStatement.bindString(1, messageDraftEntity3.conversationId);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            default: {
                // Under SQLite's OR ABORT, a constraint conflict aborts this statement and undoes
                // its changes.
                return "UPDATE OR ABORT `MessageDraftEntity` SET `conversationId` = ?,`text` = ?,`replyToMessageId` = ?,`mentions` = ? WHERE `conversationId` = ?";
            }
            case 0: {
                return "DELETE FROM `MessageDraftEntity` WHERE `conversationId` = ?";
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object object) {
        // Both kinds cast the same way, so an object that is not a MessageDraftEntity throws
        // ClassCastException whatever the kind.
        switch (this.kind) {
            default: {
                MessageDraftEntity messageDraftEntity = (MessageDraftEntity)object;
                this.bindEntity(sqliteStatement, messageDraftEntity);
                return;
            }
            case 0: {
                MessageDraftEntity messageDraftEntity = (MessageDraftEntity)object;
                this.bindEntity(sqliteStatement, messageDraftEntity);
                return;
            }
        }
    }
}
