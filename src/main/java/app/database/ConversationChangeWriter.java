/*
 * Writes ConversationChangeEntity rows through Room's deletion-or-update adapter, and the mode
 * fixed in the constructor picks the operation. Mode 0 deletes the row keyed by conversationId and
 * requestType, and any other mode updates every column of that row. Room asks createQuery() for
 * the SQL and calls bind() once per entity. bind() forwards to bindConversationChange(), which
 * switches on the same mode, so the placeholders it fills match the statement that was returned.
 * The enum and date values go through static Converters and MediaComponents helpers.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.activityfeed.sync.ConversationChangeEntity;
import app.activityfeed.sync.ConversationChangeType;
import app.media.MediaComponents;

public final class ConversationChangeWriter extends EntityDeletionOrUpdateAdapter {
    /**
     * Final and read by both createQuery() and bindConversationChange(), so the SQL text and the
     * slots bound stay in step for the adapter's whole life; for example, mode 0 always pairs the
     * two-placeholder DELETE with two bindings.
     */
    public final int mode;
    public final ConversationQueries converters;

    public ConversationChangeWriter(ConversationQueries converters, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `ConversationChangeEntity` WHERE `conversationId` = ? AND `requestType` = ?";
            default:
                return "UPDATE OR ABORT `ConversationChangeEntity` SET `conversationId` = ?,`requestType` = ?,`requestTime` = ?,`retryCount` = ?,`participantIDs` = ? WHERE `conversationId` = ? AND `requestType` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                bindConversationChange(sqliteStatement, (ConversationChangeEntity) obj);
                return;
            default:
                bindConversationChange(sqliteStatement, (ConversationChangeEntity) obj);
                return;
        }
    }

    public final void bindConversationChange(SupportSQLiteStatement sqliteStatement, ConversationChangeEntity conversationChangeEntity) {
        switch (this.mode) {
            case 0:
                String str = conversationChangeEntity.conversationId;
                sqliteStatement.bindString(1, str);
                converters.longConverter.getClass();
                int requestTypeValue = MediaComponents.conversationChangeTypeOrdinal(conversationChangeEntity.requestType);
                sqliteStatement.bindLong(2, requestTypeValue);
                return;
            default:
                String str2 = conversationChangeEntity.conversationId;
                sqliteStatement.bindString(1, str2);
                converters.longConverter.getClass();
                ConversationChangeType conversationChangeType = conversationChangeEntity.requestType;
                int requestTypeValue2 = MediaComponents.conversationChangeTypeOrdinal(conversationChangeType);
                sqliteStatement.bindLong(2, requestTypeValue2);
                converters.dateConverter.getClass();
                // When toMillis yields null, slot 3 gets SQL NULL; otherwise the millisecond count
                // is bound as a long.
                Long millis = Converters.toMillis(conversationChangeEntity.requestTime);
                if (millis == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, millis.longValue());
                }
                sqliteStatement.bindLong(4, conversationChangeEntity.retryCount);
                converters.teamIdsConverter.getClass();
                sqliteStatement.bindString(5, Converters.toJson(conversationChangeEntity.participantIDs));
                // Slots 6 and 7 repeat the key for the WHERE clause, so the update targets the row
                // whose conversationId and requestType equal the entity's own; for example,
                // conversationId "c1" is bound to both slot 1 and slot 6.
                sqliteStatement.bindString(6, str2);
                converters.longConverter.getClass();
                int ordinal = conversationChangeType.ordinal();
                sqliteStatement.bindLong(7, ordinal);
                return;
        }
    }
}
