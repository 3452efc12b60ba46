/*
 * Turns one database query into a single message with its status list, and the class is declared
 * as a Callable. A kind code picks the reading routine. The general routine opens a cursor on the
 * DAO's database and gathers every distinct marker from all rows. It then asks the DAO to fill a
 * status list for each marker, and maps only the first row to a message entity through the DAO's
 * converters. The cursor is closed and the query released when reading ends, whether the routine
 * returns or throws.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.collection.LookupMap;
import app.cursor.QueryUtil;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import app.support.MediaTypeConverter;
import app.tasks.QueryRunner;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

public final class MessageLoader implements Callable {
    /**
     * Source of the database handle and of every converter and status loader that load() uses.
     */
    public final MessageDaoImpl converters;
    /**
     * The query to run; load() releases it in its finally block, after the cursor is closed.
     */
    public final RoomSqlQuery query;
    /**
     * Selects the routine in loadMessage; any value other than 4, 5 and 6 ends in load().
     */
    public final int kind;

    /**
     * Dispatches on kind. Kind 12 and any unlisted value, for example 0, both take load(), so a
     * new kind needs its own case or it falls through to the general reader.
     */
    public final MessageWithStatus loadMessage() {
        switch (this.kind) {
            case 4:
                return loadFirstMessage();
            case 5:
                return loadFirstMessageNested();
            case 6:
                return loadOne();
            case 12:
                return load();
            default:
                return load();
        }
    }

    // Reads the first row of the query as a message together with its statuses.
    private MessageWithStatus load() {
        MessageWithStatus messageWithStatus;
        // The DAO is copied to a local; it supplies the database, the converters and the status
        // loader used below.
        MessageDaoImpl converters = this.converters;
        app.database.converters.AppHelpers converters2 = converters.dateConverter;
        Database __db = converters.database;
        RoomSqlQuery acquire = this.query;
        // The cursor is owned here and closed in the finally block below.
        Cursor cursor = QueryRunner.query(__db, acquire, true);
        try {
            // All thirty-three column indexes are looked up by name once, before any row is read,
            // and reused for every read below.
            int columnIndexOrThrow = QueryUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = QueryUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int columnIndexOrThrow3 = QueryUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int columnIndexOrThrow4 = QueryUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow5 = QueryUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int columnIndexOrThrow6 = QueryUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int columnIndexOrThrow7 = QueryUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int columnIndexOrThrow8 = QueryUtil.getColumnIndexOrThrow(cursor, "messageText");
            int columnIndexOrThrow9 = QueryUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow10 = QueryUtil.getColumnIndexOrThrow(cursor, "marker");
            int columnIndexOrThrow11 = QueryUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int columnIndexOrThrow12 = QueryUtil.getColumnIndexOrThrow(cursor, "reply");
            int columnIndexOrThrow13 = QueryUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int columnIndexOrThrow14 = QueryUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int columnIndexOrThrow15 = QueryUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int columnIndexOrThrow16 = QueryUtil.getColumnIndexOrThrow(cursor, "mentions");
            int columnIndexOrThrow17 = QueryUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int columnIndexOrThrow18 = QueryUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int columnIndexOrThrow19 = QueryUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int columnIndexOrThrow20 = QueryUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int columnIndexOrThrow21 = QueryUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int columnIndexOrThrow22 = QueryUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int columnIndexOrThrow23 = QueryUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow24 = QueryUtil.getColumnIndexOrThrow(cursor, "photoId");
            int columnIndexOrThrow25 = QueryUtil.getColumnIndexOrThrow(cursor, "fileId");
            int columnIndexOrThrow26 = QueryUtil.getColumnIndexOrThrow(cursor, "fileName");
            int columnIndexOrThrow27 = QueryUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int columnIndexOrThrow28 = QueryUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int columnIndexOrThrow29 = QueryUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int columnIndexOrThrow30 = QueryUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int columnIndexOrThrow31 = QueryUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int columnIndexOrThrow32 = QueryUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int columnIndexOrThrow33 = QueryUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Maps each message marker to a status list; it starts empty and gains one entry per
            // distinct marker.
            LookupMap arrayMap = new LookupMap(0);
            // One status list per message marker, filled in by the DAO below.
            while (cursor.moveToNext()) {
                String str16 = cursor.getString(columnIndexOrThrow10);
                if (!arrayMap.containsKey(str16)) {
                    arrayMap.put(str16, new ArrayList<>());
                }
            }
            // Puts the cursor back before the first row once the marker pass is done.
            cursor.moveToPosition(-1);
            // Must run after the marker pass and before the entity is built, because the status
            // list attached to the message is taken from this map.
            converters.loadStatusesForMessages(arrayMap);
            // Only the first row becomes a message; later rows only contribute their markers. An
            // empty result skips straight to returning null.
            if (cursor.moveToFirst()) {
                // id and createdOnUtc are nullable: a NULL column becomes a null Long before any
                // conversion.
                Long valueOf = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                Long valueOf2 = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                // getClass() on the converter field throws NullPointerException if the DAO holds
                // no such converter, even though the conversion itself uses a static method; the
                // other getClass() calls behave the same way.
                converters2.getClass();
                Date fromTimestamp = app.database.converters.AppHelpers.toDate(valueOf2);
                Date fromTimestamp2 = app.database.converters.AppHelpers.toDate(cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3)));
                // sentOnUtc is required: if its conversion yields null, the matching else throws
                // IllegalStateException instead of building a message.
                if (fromTimestamp2 != null) {
                    Integer valueOf3 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                    converters.enumConverter.getClass();
                    // The type column is passed as a possibly null Integer, so a NULL type reaches
                    // enumFromOrdinal as null rather than as 0.
                    SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(valueOf3);
                    String string = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                    converters.mapper.getClass();
                    MediaType mediaType = MediaTypeConverter.parseMediaType(string);
                    String string2 = cursor.getString(columnIndexOrThrow6);
                    String string3 = cursor.getString(columnIndexOrThrow7);
                    String string4 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                    // syncStatus, conversationId, sentBy and marker are read without a NULL check,
                    // unlike the optional columns around them.
                    MessageStatus2 valueOf4 = MessageDaoImpl.stringToSyncStatus(converters, cursor.getString(columnIndexOrThrow9));
                    String string6 = cursor.getString(columnIndexOrThrow10);
                    String string7 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                    String str4;
                    if (cursor.isNull(columnIndexOrThrow12)) {
                        str4 = null;
                    } else {
                        str4 = cursor.getString(columnIndexOrThrow12);
                    }
                    int i23 = cursor.getInt(columnIndexOrThrow13);
                    int i24 = cursor.getInt(columnIndexOrThrow14);
                    converters.fallbackEnumConverter.getClass();
                    // messageSource is stored as an ordinal: 0 picks EventType's first constant,
                    // and a value at or beyond the number of constants throws
                    // ArrayIndexOutOfBoundsException.
                    EventType eventType = EventType.values()[i24];
                    Date fromTimestamp3 = app.database.converters.AppHelpers.toDate(cursor.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow15)));
                    // sortDate is the second required date; a null result throws the same
                    // IllegalStateException.
                    if (fromTimestamp3 != null) {
                        String string8 = cursor.getString(columnIndexOrThrow16);
                        converters.listConverter.getClass();
                        // The mentions column is read as one string, and parseList turns it into
                        // the list stored on the entity.
                        List parseList = app.database.converters.AppHelpers.parseList(string8);
                        int i25 = cursor.getInt(columnIndexOrThrow17);
                        String str6;
                        if (cursor.isNull(columnIndexOrThrow18)) {
                            str6 = null;
                        } else {
                            str6 = cursor.getString(columnIndexOrThrow18);
                        }
                        String str5;
                        if (cursor.isNull(columnIndexOrThrow19)) {
                            str5 = null;
                        } else {
                            str5 = cursor.getString(columnIndexOrThrow19);
                        }
                        // deletedOnUtc is optional, but the deletion status read below has no NULL
                        // check.
                        Date fromTimestamp4 = app.database.converters.AppHelpers.toDate(cursor.isNull(columnIndexOrThrow20) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow20)));
                        String str7;
                        if (cursor.isNull(columnIndexOrThrow21)) {
                            str7 = null;
                        } else {
                            str7 = cursor.getString(columnIndexOrThrow21);
                        }
                        // Uses this.converters, the same DAO held in the local converters.
                        DeletionState deletionState = MessageDaoImpl.stringToDeletionStatus(this.converters, cursor.getString(columnIndexOrThrow22));
                        MessageMetadataEntity messageMetadataEntity;
                        // The metadata is only built when at least one of its columns has a value.
                        if (cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24) && cursor.isNull(columnIndexOrThrow25) && cursor.isNull(columnIndexOrThrow26) && cursor.isNull(columnIndexOrThrow27) && cursor.isNull(columnIndexOrThrow28) && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31) && cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33)) {
                            messageMetadataEntity = null;
                        } else {
                            // Each metadata field keeps its own NULL, so a row with only fileName
                            // set gives metadata whose other fields are all null.
                            String string9 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
                            String string10 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
                            String string11 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                            String string12 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                            String string13 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                            String string14 = cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28);
                            String string15 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                            String string16 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                            String string17 = cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31);
                            String string18 = cursor.isNull(columnIndexOrThrow32) ? null : cursor.getString(columnIndexOrThrow32);
                            // The call duration is the only metadata field that is not a string;
                            // it is read as a double and boxed.
                            Double callDuration = !cursor.isNull(columnIndexOrThrow33) ? Double.valueOf(cursor.getDouble(columnIndexOrThrow33)) : null;
                            messageMetadataEntity = new MessageMetadataEntity(string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, callDuration);
                        }
                        // Statuses are looked up by the first row's marker. The marker pass
                        // inserted every marker, so this returns the list filled by
                        // loadStatusesForMessages.
                        ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndexOrThrow10));
                        // The entity constructor takes the metadata right after marker and before
                        // replyMessageMarker, which differs from the column order, so argument
                        // positions must stay aligned with the constructor when either side
                        // changes.
                        messageWithStatus = new MessageWithStatus(new MessageEntity(valueOf, fromTimestamp, fromTimestamp2, systemMessageType, mediaType, string2, string3, string4, valueOf4, string6, messageMetadataEntity, string7, str4, i23, eventType, fromTimestamp3, parseList, i25, str6, str5, fromTimestamp4, str7, deletionState), statuses);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            } else {
                // Null means no row matched; an empty result raises no exception.
                messageWithStatus = null;
            }
            return messageWithStatus;
        } finally {
            // Closing the cursor and releasing the query happen on every exit, including the
            // IllegalStateException throws above.
            cursor.close();
            acquire.release();
        }
    }

}
