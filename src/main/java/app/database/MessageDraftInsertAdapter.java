/*
 * Binds MessageDraftEntity values into an insert whose conflict rule depends on the strategy
 * chosen at construction. Room calls createQuery for the SQL and then bind for each entity. bind
 * casts the object and hands it to bindEntity, which dispatches to one of two static binders that
 * fill the four placeholders in column order.
 */
package app.database;

import converters.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.MessageDraftEntity;

public final class MessageDraftInsertAdapter extends EntityInsertionAdapter {
    public final ConversationTransaction database;
    public final int strategy;

    @Override
    public final String createQuery() {
        // Strategy 0 replaces an existing row that conflicts with the new one. Any other value
        // keeps the existing row and skips the new one.
        switch (strategy) {
            case 0:
                return "INSERT OR REPLACE INTO `MessageDraftEntity` (`conversationId`,`text`,`replyToMessageId`,`mentions`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `MessageDraftEntity` (`conversationId`,`text`,`replyToMessageId`,`mentions`) VALUES (?,?,?,?)";
        }
    }

    public MessageDraftInsertAdapter(ConversationTransaction database, RoomDatabase db, int i) {
        super(db);
        this.strategy = i;
        this.database = database;
    }

    public final void bindEntity(SupportSQLiteStatement statement, MessageDraftEntity entity) {
        switch (strategy) {
            case 0:
                MessageDraftInsertAdapter.bindEntity0(database, statement, entity);
                break;
            default:
                MessageDraftInsertAdapter.bindEntity1(database, statement, entity);
                break;
        }
    }

    /**
     * Text and reply id may be null and are then bound as SQL NULL. conversationId has no null
     * branch, and mentions are always stored as a string through toJsonOrEmpty.
     */
    private static void bindEntity0(ConversationTransaction owner, SupportSQLiteStatement statement, MessageDraftEntity value) {
        statement.bindString(1, value.conversationId);
        String str = value.text;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        Long replyToMessageId = value.replyToMessageId;
        if (replyToMessageId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, replyToMessageId.longValue());
        }
        // getClass throws NullPointerException when the owner's converters field is null, before
        // the static JSON call.
        owner.converters.getClass();
        statement.bindString(4, Converters.toJsonOrEmpty(value.mentions));
    }

    /**
     * Binds the same four values in the same way as bindEntity0; only the SQL from createQuery
     * differs between strategies.
     */
    private static void bindEntity1(ConversationTransaction owner, SupportSQLiteStatement statement, MessageDraftEntity value) {
        statement.bindString(1, value.conversationId);
        String str = value.text;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        Long replyToMessageId = value.replyToMessageId;
        if (replyToMessageId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, replyToMessageId.longValue());
        }
        owner.converters.getClass();
        statement.bindString(4, Converters.toJsonOrEmpty(value.mentions));
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        MessageDraftEntity messageDraftEntity = (MessageDraftEntity) obj;
        switch (strategy) {
            case 0:
                bindEntity(statement, messageDraftEntity);
                break;
            default:
                bindEntity(statement, messageDraftEntity);
                break;
        }
    }
}
