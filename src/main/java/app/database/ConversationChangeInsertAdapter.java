/*
 * Writes ConversationChangeEntity rows through a five-placeholder insert whose conflict policy
 * depends on kind. Room's EntityInsertionAdapter takes its SQL from createQuery and calls bind
 * once per entity. bind casts the object and hands it to bindConversationChange, which fills the
 * placeholders in column order. Along the way it turns the change type into its ordinal, the
 * request time into epoch milliseconds and the participant ids into JSON, all through static
 * helpers. The owner DAO's converter fields are only null-checked here.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.activityfeed.sync.ConversationChangeEntity;
import app.media.MediaComponents;

public final class ConversationChangeInsertAdapter extends EntityInsertionAdapter {
    /**
     * Chooses the SQL only: 0 gives INSERT OR REPLACE, any other value gives INSERT OR IGNORE;
     * binding is the same for every kind.
     */
    public final int kind;
    public final ConversationQueries owner;

    public ConversationChangeInsertAdapter(ConversationQueries conversationQueries, RoomDatabase database, int i) {
        super(database);
        this.kind = i;
        this.owner = conversationQueries;
    }

    /**
     * Placeholders are filled in this order: 1 conversationId, 2 requestType ordinal, 3
     * requestTime in milliseconds or NULL, 4 retryCount, 5 participantIDs as JSON. Both branches
     * of the switch are identical.
     */
    public final void bindConversationChange(SupportSQLiteStatement sqliteStatement, ConversationChangeEntity conversationChangeEntity) {
        switch (this.kind) {
            case 0:
                sqliteStatement.bindString(1, conversationChangeEntity.conversationId);
                // getClass only throws if the owner's converter is null; the conversion itself is
                // the static call on the next line.
                this.owner.longConverter.getClass();
                sqliteStatement.bindLong(2, MediaComponents.conversationChangeTypeOrdinal(conversationChangeEntity.requestType));
                this.owner.dateConverter.getClass();
                Long millis = Converters.toMillis(conversationChangeEntity.requestTime);
                // A null from toMillis is bound as SQL NULL rather than unboxed, which would throw
                // a NullPointerException.
                if (millis == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, millis.longValue());
                }
                sqliteStatement.bindLong(4, conversationChangeEntity.retryCount);
                this.owner.teamIdsConverter.getClass();
                sqliteStatement.bindString(5, Converters.toJson(conversationChangeEntity.participantIDs));
                return;
            default:
                sqliteStatement.bindString(1, conversationChangeEntity.conversationId);
                this.owner.longConverter.getClass();
                sqliteStatement.bindLong(2, MediaComponents.conversationChangeTypeOrdinal(conversationChangeEntity.requestType));
                this.owner.dateConverter.getClass();
                Long millis2 = Converters.toMillis(conversationChangeEntity.requestTime);
                if (millis2 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, millis2.longValue());
                }
                sqliteStatement.bindLong(4, conversationChangeEntity.retryCount);
                this.owner.teamIdsConverter.getClass();
                sqliteStatement.bindString(5, Converters.toJson(conversationChangeEntity.participantIDs));
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With REPLACE, a row that clashes on a unique or primary key is deleted and the
                // new row is written in its place.
                return "INSERT OR REPLACE INTO `ConversationChangeEntity` (`conversationId`,`requestType`,`requestTime`,`retryCount`,`participantIDs`) VALUES (?,?,?,?,?)";
            default:
                // With IGNORE, a clashing row is left untouched and this insert is skipped without
                // an error.
                return "INSERT OR IGNORE INTO `ConversationChangeEntity` (`conversationId`,`requestType`,`requestTime`,`retryCount`,`participantIDs`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindConversationChange(sqliteStatement, (ConversationChangeEntity) obj);
                return;
            default:
                bindConversationChange(sqliteStatement, (ConversationChangeEntity) obj);
                return;
        }
    }
}
