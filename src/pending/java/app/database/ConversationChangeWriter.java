package app.database;

import app.activityfeed.sync.ConversationChangeEntity;
import app.activityfeed.sync.ConversationChangeType;
import app.media.MediaComponents;
import app.support.AppHelpers;

/**
 * Two statements over ConversationChangeEntity, keyed by conversationId and requestType. Mode 0
 * deletes, and any other mode updates.
 */
public final class ConversationChangeWriter extends M2.k_2 {
    public final int mode;
    public final ConversationQueries converters;

    public ConversationChangeWriter(ConversationQueries converters, M2.I_2 database, int mode) {
        super(database, 0);
        this.mode = mode;
        this.converters = converters;
    }

    @Override
    public final String e() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `ConversationChangeEntity` WHERE `conversationId` = ? AND `requestType` = ?";
            default:
                return "UPDATE OR ABORT `ConversationChangeEntity` SET `conversationId` = ?,`requestType` = ?,`requestTime` = ?,`retryCount` = ?,`participantIDs` = ? WHERE `conversationId` = ? AND `requestType` = ?";
        }
    }

    @Override
    public final void u(S2.i_2 sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                bindConversationChange(sqliteStatement, (ConversationChangeEntity) obj);
                return;
            default:
                bindConversationChange(sqliteStatement, (ConversationChangeEntity) obj);
                return;
        }
    }

    /**
     * Mode 0 binds only the two key placeholders of the DELETE. The other mode binds all seven
     * placeholders of the UPDATE.
     */
    public final void bindConversationChange(S2.i_2 sqliteStatement, ConversationChangeEntity conversationChangeEntity) {
        switch (this.mode) {
            case 0:
                String str = conversationChangeEntity.conversationId;
                sqliteStatement.v(1, str);
                converters.longConverter.getClass();
                // The request type is stored as the integer from requestTypeToInt.
                int requestTypeValue = MediaComponents.requestTypeToInt(conversationChangeEntity.requestType);
                sqliteStatement.P(2, requestTypeValue);
                return;
            default:
                String str2 = conversationChangeEntity.conversationId;
                sqliteStatement.v(1, str2);
                converters.longConverter.getClass();
                ConversationChangeType conversationChangeType = conversationChangeEntity.requestType;
                int requestTypeValue2 = MediaComponents.requestTypeToInt(conversationChangeType);
                sqliteStatement.P(2, requestTypeValue2);
                converters.dateConverter.getClass();
                // When toMillis gives null, requestTime is stored as NULL.
                Long millis = app.database.converters.AppHelpers.toMillis(conversationChangeEntity.requestTime);
                if (millis == null) {
                    sqliteStatement.q0(3);
                } else {
                    sqliteStatement.P(3, millis.longValue());
                }
                sqliteStatement.P(4, conversationChangeEntity.retryCount);
                converters.teamIdsConverter.getClass();
                sqliteStatement.v(5, AppHelpers.toJson(conversationChangeEntity.participantIds));
                // Positions 6 and 7 fill the WHERE clause. conversationId is bound to the same
                // value in SET and WHERE, so this statement never moves a row to a different
                // conversationId.
                sqliteStatement.v(6, str2);
                converters.longConverter.getClass();
                int ordinal = conversationChangeType.ordinal();
                sqliteStatement.P(7, ordinal);
                return;
        }
    }
}
