/*
 * Runs one prepared Room query against ConversationChangeEntity and maps its rows back to objects.
 * Kind 0 returns a list of ChangeWithConversation, pairing each change with its
 * ConversationEntity. Any other kind returns the first row as a ConversationChangeEntity, or null.
 * Kind 0 reads inside a transaction, so the change rows and the conversations loaded by
 * fillConversations come from one database state. Both paths close the cursor and release the
 * query in finally, so an instance can serve only one call.
 */
package app.database;

import converters.Converters;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.activityfeed.sync.ChangeWithConversation;
import app.activityfeed.sync.ConversationChangeEntity;
import app.activityfeed.sync.ConversationChangeType;
import app.data.ConversationEntity;

public final class ConversationChangeQuery implements Callable {
    public final int kind;
    public final RoomSQLiteQuery statement;
    public final ConversationQueries dao;

    public ConversationChangeQuery(ConversationQueries dao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = dao;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    ConversationQueries conversationQueries = this.dao;
                    // The column indexes are looked up by name, so the SELECT may list its columns
                    // in any order. A missing column throws IllegalArgumentException.
                    Cursor cursor = DBUtil.query(database, this.statement, true, null);
                    try {
                        int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                        int requestTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestType");
                        int requestTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestTime");
                        int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                        int participantIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participantIDs");
                        // Collect the conversation ids first so the related conversations are loaded in one pass.
                        androidx.collection.ArrayMap conversations = new androidx.collection.ArrayMap(0);
                        // First pass: each distinct conversation id becomes a map key with a null
                        // value. Duplicate ids collapse into one key, so each conversation is
                        // requested only once.
                        while (cursor.moveToNext()) {
                            conversations.put(cursor.getString(conversationIdIndex), null);
                        }
                        // Rewinds to before the first row so that the second loop sees every row
                        // again.
                        cursor.moveToPosition(-1);
                        // The second loop reads the map's values as the related
                        // ConversationEntity. An id whose value is still null here pairs its
                        // change with null.
                        conversationQueries.fillConversations(conversations);
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String conversationId = cursor.getString(conversationIdIndex);
                            int requestTypeOrdinal = cursor.getInt(requestTypeIndex);
                            conversationQueries.longConverter.getClass();
                            // The stored integer is used as an index into the enum. For example, 1
                            // gives the second constant. A value outside the enum's range throws
                            // ArrayIndexOutOfBoundsException.
                            ConversationChangeType changeType = ConversationChangeType.values()[requestTypeOrdinal];
                            // isNull is checked first so that a NULL column becomes null instead
                            // of a number.
                            Long requestTimeMillis = cursor.isNull(requestTimeIndex) ? null : Long.valueOf(cursor.getLong(requestTimeIndex));
                            conversationQueries.dateConverter.getClass();
                            Date requestTime = Converters.toDate(requestTimeMillis);
                            // requestTime is required. One row with NULL here throws and abandons
                            // the whole result, and the transaction is then ended without being
                            // marked successful.
                            if (requestTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            int retryCount = cursor.getInt(retryCountIndex);
                            String participantIdsJson = cursor.getString(participantIdsIndex);
                            conversationQueries.teamIdsConverter.getClass();
                            arrayList.add(new ChangeWithConversation(new ConversationChangeEntity(conversationId, changeType, requestTime, retryCount, Converters.parseStringList(participantIdsJson)), (ConversationEntity) conversations.get(cursor.getString(conversationIdIndex))));
                        }
                        // The transaction is marked successful only after every row has been
                        // mapped.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        this.statement.release();
                    }
                } finally {
                    // endTransaction is in the outer finally, so it runs after the cursor is
                    // closed and the query released, whether or not mapping threw.
                    database.endTransaction();
                }
            default:
                // No transaction here, because only one table is read and only one row is mapped.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                    int requestTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestType");
                    int requestTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestTime");
                    int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    int participantIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participantIDs");
                    ConversationChangeEntity conversationChangeEntity = null;
                    // Only the first row is read. An empty result leaves the entity null, and any
                    // extra rows are ignored.
                    if (cursor.moveToFirst()) {
                        String conversationId = cursor.getString(conversationIdIndex);
                        int requestTypeOrdinal = cursor.getInt(requestTypeIndex);
                        this.dao.longConverter.getClass();
                        ConversationChangeType changeType = ConversationChangeType.values()[requestTypeOrdinal];
                        Long requestTimeMillis = cursor.isNull(requestTimeIndex) ? null : Long.valueOf(cursor.getLong(requestTimeIndex));
                        this.dao.dateConverter.getClass();
                        Date requestTime = Converters.toDate(requestTimeMillis);
                        if (requestTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        int retryCount = cursor.getInt(retryCountIndex);
                        String participantIdsJson = cursor.getString(participantIdsIndex);
                        this.dao.teamIdsConverter.getClass();
                        conversationChangeEntity = new ConversationChangeEntity(conversationId, changeType, requestTime, retryCount, Converters.parseStringList(participantIdsJson));
                    }
                    return conversationChangeEntity;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
        }
    }
}
