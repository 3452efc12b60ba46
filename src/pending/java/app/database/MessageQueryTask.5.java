/*
 * Runs a prepared SQL query through the DAO's database and turns each result row into a
 * MessageWithStatus, which pairs a MessageEntity with the status list found for that row's marker.
 * The three private methods all take the same steps in the same order. They run the query with
 * QueryRunner and look up every column index by name. Next they scan the cursor once to gather
 * each distinct marker into a LookupMap and pass that map to the DAO's populateStatusRelations.
 * Then they rewind and build the entities, one row per entity. The mapper and query fields are
 * their only shared state, and each method closes the cursor and releases the query in a finally
 * block.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import collection.LookupMap;
import converters.AppHelpers;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import db.SqlQuery;
import mapping.MediaTypeConverter;
import app.media.MediaComponents;
import app.tasks.QueryRunner;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import util.CursorColumns;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

public final class MessageQueryTask implements Callable {
    /**
     * DAO instance that supplies the database the query runs on, the status-relation loader, and
     * the string-to-enum converters for syncStatus and deletionSyncStatus.
     */
    public final MessageDao_Impl mapper;
    /**
     * Prepared query that every method runs. It is released in each method's finally block,
     * whether mapping succeeds or throws.
     */
    public final SqlQuery query;

    /**
     * Maps only the first row of the result into a MessageWithStatus, or returns null when the
     * cursor has no rows. The first pass still reads the marker of every row, so
     * populateStatusRelations sees the markers of all rows, though only the first row's list is
     * used.
     */
    private MessageWithStatus queryFirstMessage() {
        Cursor cursor = QueryRunner.run(this.mapper.database, this.query, true);
        MessageWithStatus messageWithStatus;
        try {
            // Column positions are resolved once by name before any row is read, so the mapping
            // loops index by number and do not depend on the order in which the query selects its
            // columns.
            int columnIndex = CursorColumns.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorColumns.getColumnIndex(cursor, "createdOnUtc");
            int columnIndex3 = CursorColumns.getColumnIndex(cursor, "sentOnUtc");
            int columnIndex4 = CursorColumns.getColumnIndex(cursor, "type");
            int columnIndex5 = CursorColumns.getColumnIndex(cursor, "mediaType");
            int columnIndex6 = CursorColumns.getColumnIndex(cursor, "conversationId");
            int columnIndex7 = CursorColumns.getColumnIndex(cursor, "sentBy");
            int columnIndex8 = CursorColumns.getColumnIndex(cursor, "messageText");
            int columnIndex9 = CursorColumns.getColumnIndex(cursor, "syncStatus");
            int columnIndex10 = CursorColumns.getColumnIndex(cursor, "marker");
            int columnIndex11 = CursorColumns.getColumnIndex(cursor, "replyMessageMarker");
            int columnIndex12 = CursorColumns.getColumnIndex(cursor, "reply");
            int columnIndex13 = CursorColumns.getColumnIndex(cursor, "unreadCount");
            int columnIndex14 = CursorColumns.getColumnIndex(cursor, "messageSource");
            int columnIndex15 = CursorColumns.getColumnIndex(cursor, "sortDate");
            int columnIndex16 = CursorColumns.getColumnIndex(cursor, "mentions");
            int columnIndex17 = CursorColumns.getColumnIndex(cursor, "retryCount");
            int columnIndex18 = CursorColumns.getColumnIndex(cursor, "fromConversationId");
            int columnIndex19 = CursorColumns.getColumnIndex(cursor, "fromMessageMarker");
            int columnIndex20 = CursorColumns.getColumnIndex(cursor, "deletedOnUtc");
            int columnIndex21 = CursorColumns.getColumnIndex(cursor, "deletedBy");
            int columnIndex22 = CursorColumns.getColumnIndex(cursor, "deletionSyncStatus");
            int columnIndex23 = CursorColumns.getColumnIndex(cursor, "uid");
            int columnIndex24 = CursorColumns.getColumnIndex(cursor, "photoId");
            int columnIndex25 = CursorColumns.getColumnIndex(cursor, "fileId");
            int columnIndex26 = CursorColumns.getColumnIndex(cursor, "fileName");
            int columnIndex27 = CursorColumns.getColumnIndex(cursor, "fileDescription");
            int columnIndex28 = CursorColumns.getColumnIndex(cursor, "forwardFromConversationId");
            int columnIndex29 = CursorColumns.getColumnIndex(cursor, "forwardFromMessageId");
            int columnIndex30 = CursorColumns.getColumnIndex(cursor, "resourceId");
            int columnIndex31 = CursorColumns.getColumnIndex(cursor, "resourceStatus");
            int columnIndex32 = CursorColumns.getColumnIndex(cursor, "resourceType");
            int columnIndex33 = CursorColumns.getColumnIndex(cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the status relations can be loaded in one pass.
            LookupMap arrayMap = new LookupMap(0);
            // First pass: the cursor starts before the first row, so moveToNext visits each row
            // once. Only the marker column is read here.
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndex10);
                // The containsKey check keeps one list per marker. Two rows with the marker "m1"
                // share a single list, and both of them later receive that same list object.
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
            }
            // The first pass leaves the cursor after the last row. Rewinding to -1 puts it back
            // before the first row, so moveToFirst or moveToNext can read the rows again. Without
            // this, the mapping pass would find no rows.
            cursor.moveToPosition(-1);
            // The map now holds a key for every distinct marker in the result. The lists held
            // under those keys after this call are what the mapping pass attaches to each message.
            this.mapper.populateStatusRelations(arrayMap);
            MessageMetadataEntity messageMetadataEntity = null;
            messageWithStatus = null;
            // moveToFirst returns false on an empty cursor. In that case nothing is built and
            // messageWithStatus stays null, which is the value returned.
            if (cursor.moveToFirst()) {
                // id is nullable. A SQL NULL becomes a null Long instead of 0, because isNull is
                // checked before getLong.
                Long valueOf = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                Long valueOf2 = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                // createdOnUtc is optional. Its nullable Long goes through AppHelpers.toDate, and
                // whatever that returns, null included, is passed on to the entity.
                Date date = AppHelpers.toDate(valueOf2);
                Long valueOf3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                Date date2 = AppHelpers.toDate(valueOf3);
                // sentOnUtc is required. If the converted Date is null, an IllegalStateException
                // aborts the mapping, and the finally block still closes the cursor and releases
                // the query.
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer valueOf4 = cursor.isNull(columnIndex4) ? null : Integer.valueOf(cursor.getInt(columnIndex4));
                // The type column holds a nullable integer that MediaComponents.enumFromOrdinal
                // turns into a SystemMessageType. The null case is handed to that helper
                // unchanged.
                SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(valueOf4);
                String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // mediaType is read as a nullable string and parsed by MediaTypeConverter into the
                // response-model MediaType.
                MediaType parseMediaType = MediaTypeConverter.parseMediaType(string2);
                // conversationId and sentBy are read without an isNull check, unlike the optional
                // text columns around them.
                String string3 = cursor.getString(columnIndex6);
                String string4 = cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                // syncStatus text is converted by a static DAO helper that takes the mapper
                // instance as its first argument.
                MessageStatus2 messageStatusFromString = MessageDao_Impl.messageStatusFromString(this.mapper, cursor.getString(columnIndex9));
                String string6 = cursor.getString(columnIndex10);
                String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                // unreadCount and messageSource are read as plain ints with no isNull check.
                int i7 = cursor.getInt(columnIndex13);
                int i8 = cursor.getInt(columnIndex14);
                // messageSource is stored as an enum ordinal and used directly as an index into
                // EventType.values(). A stored 1 picks the second declared constant, and a value
                // outside the array bounds throws ArrayIndexOutOfBoundsException.
                EventType eventType = EventType.values()[i8];
                Long valueOf5 = cursor.isNull(columnIndex15) ? null : Long.valueOf(cursor.getLong(columnIndex15));
                Date date3 = AppHelpers.toDate(valueOf5);
                // sortDate is required in the same way as sentOnUtc. A null Date after conversion
                // throws before any entity is built.
                if (date3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String string9 = cursor.getString(columnIndex16);
                // mentions is stored as one string and expanded by AppHelpers.toStringList into
                // the list the entity holds.
                List mentions = AppHelpers.toStringList(string9);
                int i10 = cursor.getInt(columnIndex17);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String string11 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                // deletedOnUtc and deletedBy are optional, so rows that are not deleted pass null
                // for both.
                Long valueOf6 = cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20));
                Date date4 = AppHelpers.toDate(valueOf6);
                String string12 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                // deletionSyncStatus is read without an isNull check and converted by the DAO
                // helper into a DeletionState.
                DeletionState deletionState = MessageDao_Impl.deleteStatusFromString(this.mapper, cursor.getString(columnIndex22));
                // The embedded metadata exists only when at least one of its columns is set.
                if (!cursor.isNull(columnIndex23) || !cursor.isNull(columnIndex24) || !cursor.isNull(columnIndex25)
                        || !cursor.isNull(columnIndex26) || !cursor.isNull(columnIndex27) || !cursor.isNull(columnIndex28)
                        || !cursor.isNull(columnIndex29) || !cursor.isNull(columnIndex30) || !cursor.isNull(columnIndex31)
                        || !cursor.isNull(columnIndex32) || !cursor.isNull(columnIndex33)) {
                    // Inside the metadata branch each column is still optional by itself. Only the
                    // columns that are set are filled in, and the rest stay null in the metadata
                    // object.
                    String uid = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    String photoId = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                    String fileId = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                    String fileName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                    String fileDescription = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                    String forwardFromConversationId = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                    String forwardFromMessageId = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                    String resourceId = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                    String resourceStatus = cursor.isNull(columnIndex31) ? null : cursor.getString(columnIndex31);
                    String resourceType = cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32);
                    // The call duration is read as a double and boxed, so the metadata can tell a
                    // missing duration (null) from a stored zero.
                    Double callDuration = !cursor.isNull(columnIndex33) ? Double.valueOf(cursor.getDouble(columnIndex33)) : null;
                    // The constructor arguments follow the order in which the eleven embedded
                    // columns were read, uid first and call duration last.
                    messageMetadataEntity = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription,
                            forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                // The metadata argument is null when all eleven embedded columns were NULL. Entity
                // fields that were optional keep the nulls read above.
                MessageEntity messageEntity = new MessageEntity(valueOf, date, date2, systemMessageType, parseMediaType, string3,
                        string4, string5, messageStatusFromString, string6, messageMetadataEntity, string7, string8, i7, eventType,
                        date3, mentions, i10, string10, string11, date4, string12, deletionState);
                // The statuses are looked up by the same marker column the first pass used as a
                // key, so this row's marker is always one of the keys the first pass inserted.
                ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndex10));
                messageWithStatus = new MessageWithStatus(messageEntity, statuses);
            }
        } finally {
            // Runs on success and on every exception above, so the cursor never stays open and the
            // query is always released.
            cursor.close();
            this.query.release();
        }
        // Holds the first row's result, or null when the query returned no rows.
        return messageWithStatus;
    }

    /**
     * Maps every row of the result, in cursor order, into a list of MessageWithStatus. Apart from
     * the loop, each row goes through the same steps as queryFirstMessage.
     */
    private ArrayList queryMessages2() {
        Cursor cursor = QueryRunner.run(this.mapper.database, this.query, true);
        ArrayList arrayList;
        try {
            int columnIndex = CursorColumns.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorColumns.getColumnIndex(cursor, "createdOnUtc");
            int columnIndex3 = CursorColumns.getColumnIndex(cursor, "sentOnUtc");
            int columnIndex4 = CursorColumns.getColumnIndex(cursor, "type");
            int columnIndex5 = CursorColumns.getColumnIndex(cursor, "mediaType");
            int columnIndex6 = CursorColumns.getColumnIndex(cursor, "conversationId");
            int columnIndex7 = CursorColumns.getColumnIndex(cursor, "sentBy");
            int columnIndex8 = CursorColumns.getColumnIndex(cursor, "messageText");
            int columnIndex9 = CursorColumns.getColumnIndex(cursor, "syncStatus");
            int columnIndex10 = CursorColumns.getColumnIndex(cursor, "marker");
            int columnIndex11 = CursorColumns.getColumnIndex(cursor, "replyMessageMarker");
            int columnIndex12 = CursorColumns.getColumnIndex(cursor, "reply");
            int columnIndex13 = CursorColumns.getColumnIndex(cursor, "unreadCount");
            int columnIndex14 = CursorColumns.getColumnIndex(cursor, "messageSource");
            int columnIndex15 = CursorColumns.getColumnIndex(cursor, "sortDate");
            int columnIndex16 = CursorColumns.getColumnIndex(cursor, "mentions");
            int columnIndex17 = CursorColumns.getColumnIndex(cursor, "retryCount");
            int columnIndex18 = CursorColumns.getColumnIndex(cursor, "fromConversationId");
            int columnIndex19 = CursorColumns.getColumnIndex(cursor, "fromMessageMarker");
            int columnIndex20 = CursorColumns.getColumnIndex(cursor, "deletedOnUtc");
            int columnIndex21 = CursorColumns.getColumnIndex(cursor, "deletedBy");
            int columnIndex22 = CursorColumns.getColumnIndex(cursor, "deletionSyncStatus");
            int columnIndex23 = CursorColumns.getColumnIndex(cursor, "uid");
            int columnIndex24 = CursorColumns.getColumnIndex(cursor, "photoId");
            int columnIndex25 = CursorColumns.getColumnIndex(cursor, "fileId");
            int columnIndex26 = CursorColumns.getColumnIndex(cursor, "fileName");
            int columnIndex27 = CursorColumns.getColumnIndex(cursor, "fileDescription");
            int columnIndex28 = CursorColumns.getColumnIndex(cursor, "forwardFromConversationId");
            int columnIndex29 = CursorColumns.getColumnIndex(cursor, "forwardFromMessageId");
            int columnIndex30 = CursorColumns.getColumnIndex(cursor, "resourceId");
            int columnIndex31 = CursorColumns.getColumnIndex(cursor, "resourceStatus");
            int columnIndex32 = CursorColumns.getColumnIndex(cursor, "resourceType");
            int columnIndex33 = CursorColumns.getColumnIndex(cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the status relations can be loaded in one pass.
            LookupMap arrayMap = new LookupMap(0);
            // Marker collection pass. It must finish before populateStatusRelations runs, so the
            // DAO sees every marker in the result at once instead of being asked once per row.
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndex10);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
            }
            // Rewinding is what lets the mapping loop below see any rows. The first pass ended
            // with the cursor after the last row.
            cursor.moveToPosition(-1);
            this.mapper.populateStatusRelations(arrayMap);
            // The list is sized from the row count, because each row adds exactly one element. An
            // empty cursor yields an empty list, not null.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Both are reset at the top of each iteration, so a row with no metadata does not
                // carry over the metadata or duration of the row before it.
                MessageMetadataEntity messageMetadataEntity = null;
                Double callDuration = null;
                Long valueOf = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                Long valueOf2 = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                Date date = AppHelpers.toDate(valueOf2);
                Long valueOf3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                Date date2 = AppHelpers.toDate(valueOf3);
                if (date2 == null) {
                    // A null sentOnUtc on any row stops the whole list. Rows mapped before that
                    // row are discarded along with the exception.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer valueOf4 = cursor.isNull(columnIndex4) ? null : Integer.valueOf(cursor.getInt(columnIndex4));
                SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(valueOf4);
                String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                MediaType parseMediaType = MediaTypeConverter.parseMediaType(string2);
                String string3 = cursor.getString(columnIndex6);
                String string4 = cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                MessageStatus2 messageStatusFromString = MessageDao_Impl.messageStatusFromString(this.mapper, cursor.getString(columnIndex9));
                String string6 = cursor.getString(columnIndex10);
                String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                int i7 = cursor.getInt(columnIndex13);
                int i8 = cursor.getInt(columnIndex14);
                // The same ordinal lookup as in queryFirstMessage. One bad messageSource value
                // fails the whole call.
                EventType eventType = EventType.values()[i8];
                Long valueOf5 = cursor.isNull(columnIndex15) ? null : Long.valueOf(cursor.getLong(columnIndex15));
                Date date3 = AppHelpers.toDate(valueOf5);
                // sortDate is required for every row. A single null aborts the list and leaves
                // cleanup to the finally block.
                if (date3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String string9 = cursor.getString(columnIndex16);
                List mentions = AppHelpers.toStringList(string9);
                int i10 = cursor.getInt(columnIndex17);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String string11 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                Long valueOf6 = cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20));
                Date date4 = AppHelpers.toDate(valueOf6);
                String string12 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                // Each row's deletion state is converted by itself, so deleted and live messages
                // can appear in the same result.
                DeletionState deletionState = MessageDao_Impl.deleteStatusFromString(this.mapper, cursor.getString(columnIndex22));
                // The embedded metadata exists only when at least one of its columns is set.
                if (!cursor.isNull(columnIndex23) || !cursor.isNull(columnIndex24) || !cursor.isNull(columnIndex25)
                        || !cursor.isNull(columnIndex26) || !cursor.isNull(columnIndex27) || !cursor.isNull(columnIndex28)
                        || !cursor.isNull(columnIndex29) || !cursor.isNull(columnIndex30) || !cursor.isNull(columnIndex31)
                        || !cursor.isNull(columnIndex32) || !cursor.isNull(columnIndex33)) {
                    String uid = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    String photoId = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                    String fileId = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                    String fileName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                    String fileDescription = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                    String forwardFromConversationId = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                    String forwardFromMessageId = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                    String resourceId = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                    String resourceStatus = cursor.isNull(columnIndex31) ? null : cursor.getString(columnIndex31);
                    String resourceType = cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32);
                    // When the duration column is NULL, callDuration keeps the null set at the top
                    // of the loop, so the metadata records no duration.
                    if (!cursor.isNull(columnIndex33)) {
                        callDuration = cursor.getDouble(columnIndex33);
                    }
                    // A row whose only set embedded column is, say, fileName still gets a metadata
                    // object, with the other ten fields null.
                    messageMetadataEntity = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription,
                            forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(valueOf, date, date2, systemMessageType, parseMediaType, string3,
                        string4, string5, messageStatusFromString, string6, messageMetadataEntity, string7, string8, i7, eventType,
                        date3, mentions, i10, string10, string11, date4, string12, deletionState);
                // Rows that share a marker get the same list object from the map, so changing one
                // row's statuses also changes what the other rows see.
                ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndex10));
                // Elements are added in cursor order, so the list follows whatever ordering the
                // query itself specifies.
                arrayList.add(new MessageWithStatus(messageEntity, statuses));
            }
        } finally {
            // The cursor is closed and the query released here even when a required date is
            // missing and the loop throws.
            cursor.close();
            this.query.release();
        }
        // Not null once the try block finishes. It holds one element per row, or none at all.
        return arrayList;
    }

    /**
     * Builds a list of MessageWithStatus from every row, following the same steps as
     * queryMessages2: resolve columns, gather markers, load the status relations, rewind, then map
     * each row.
     */
    private ArrayList queryMessageList() {
        Cursor cursor = QueryRunner.run(this.mapper.database, this.query, true);
        ArrayList arrayList;
        try {
            int columnIndex = CursorColumns.getColumnIndex(cursor, "id");
            int columnIndex2 = CursorColumns.getColumnIndex(cursor, "createdOnUtc");
            int columnIndex3 = CursorColumns.getColumnIndex(cursor, "sentOnUtc");
            int columnIndex4 = CursorColumns.getColumnIndex(cursor, "type");
            int columnIndex5 = CursorColumns.getColumnIndex(cursor, "mediaType");
            int columnIndex6 = CursorColumns.getColumnIndex(cursor, "conversationId");
            int columnIndex7 = CursorColumns.getColumnIndex(cursor, "sentBy");
            int columnIndex8 = CursorColumns.getColumnIndex(cursor, "messageText");
            int columnIndex9 = CursorColumns.getColumnIndex(cursor, "syncStatus");
            int columnIndex10 = CursorColumns.getColumnIndex(cursor, "marker");
            int columnIndex11 = CursorColumns.getColumnIndex(cursor, "replyMessageMarker");
            int columnIndex12 = CursorColumns.getColumnIndex(cursor, "reply");
            int columnIndex13 = CursorColumns.getColumnIndex(cursor, "unreadCount");
            int columnIndex14 = CursorColumns.getColumnIndex(cursor, "messageSource");
            int columnIndex15 = CursorColumns.getColumnIndex(cursor, "sortDate");
            int columnIndex16 = CursorColumns.getColumnIndex(cursor, "mentions");
            int columnIndex17 = CursorColumns.getColumnIndex(cursor, "retryCount");
            int columnIndex18 = CursorColumns.getColumnIndex(cursor, "fromConversationId");
            int columnIndex19 = CursorColumns.getColumnIndex(cursor, "fromMessageMarker");
            int columnIndex20 = CursorColumns.getColumnIndex(cursor, "deletedOnUtc");
            int columnIndex21 = CursorColumns.getColumnIndex(cursor, "deletedBy");
            int columnIndex22 = CursorColumns.getColumnIndex(cursor, "deletionSyncStatus");
            int columnIndex23 = CursorColumns.getColumnIndex(cursor, "uid");
            int columnIndex24 = CursorColumns.getColumnIndex(cursor, "photoId");
            int columnIndex25 = CursorColumns.getColumnIndex(cursor, "fileId");
            int columnIndex26 = CursorColumns.getColumnIndex(cursor, "fileName");
            int columnIndex27 = CursorColumns.getColumnIndex(cursor, "fileDescription");
            int columnIndex28 = CursorColumns.getColumnIndex(cursor, "forwardFromConversationId");
            int columnIndex29 = CursorColumns.getColumnIndex(cursor, "forwardFromMessageId");
            int columnIndex30 = CursorColumns.getColumnIndex(cursor, "resourceId");
            int columnIndex31 = CursorColumns.getColumnIndex(cursor, "resourceStatus");
            int columnIndex32 = CursorColumns.getColumnIndex(cursor, "resourceType");
            int columnIndex33 = CursorColumns.getColumnIndex(cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the status relations can be loaded in one pass.
            LookupMap arrayMap = new LookupMap(0);
            // Only the marker column is read in this pass. It produces the complete key set for
            // the batch status load.
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndex10);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
            }
            // Without this rewind the mapping loop would start after the last row and return an
            // empty list.
            cursor.moveToPosition(-1);
            this.mapper.populateStatusRelations(arrayMap);
            // The capacity equals the row count, since each row becomes exactly one
            // MessageWithStatus.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Per-row reset, so metadata and duration from one row never appear on the next
                // row.
                MessageMetadataEntity messageMetadataEntity = null;
                Double callDuration = null;
                Long valueOf = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                Long valueOf2 = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                Date date = AppHelpers.toDate(valueOf2);
                Long valueOf3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                Date date2 = AppHelpers.toDate(valueOf3);
                // Same required-date rule as the other methods: a null sentOnUtc throws and ends
                // the whole query.
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer valueOf4 = cursor.isNull(columnIndex4) ? null : Integer.valueOf(cursor.getInt(columnIndex4));
                SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(valueOf4);
                String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                MediaType parseMediaType = MediaTypeConverter.parseMediaType(string2);
                String string3 = cursor.getString(columnIndex6);
                String string4 = cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                MessageStatus2 messageStatusFromString = MessageDao_Impl.messageStatusFromString(this.mapper, cursor.getString(columnIndex9));
                String string6 = cursor.getString(columnIndex10);
                String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                int i7 = cursor.getInt(columnIndex13);
                int i8 = cursor.getInt(columnIndex14);
                // The messageSource ordinal indexes EventType.values() directly. An out-of-range
                // stored value throws.
                EventType eventType = EventType.values()[i8];
                Long valueOf5 = cursor.isNull(columnIndex15) ? null : Long.valueOf(cursor.getLong(columnIndex15));
                Date date3 = AppHelpers.toDate(valueOf5);
                // sortDate must be set on every row, or the entire list is abandoned.
                if (date3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String string9 = cursor.getString(columnIndex16);
                List mentions = AppHelpers.toStringList(string9);
                int i10 = cursor.getInt(columnIndex17);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String string11 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                Long valueOf6 = cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20));
                Date date4 = AppHelpers.toDate(valueOf6);
                String string12 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                // The deletion sync state is resolved per row through the DAO's converter.
                DeletionState deletionState = MessageDao_Impl.deleteStatusFromString(this.mapper, cursor.getString(columnIndex22));
                // The embedded metadata exists only when at least one of its columns is set.
                if (!cursor.isNull(columnIndex23) || !cursor.isNull(columnIndex24) || !cursor.isNull(columnIndex25)
                        || !cursor.isNull(columnIndex26) || !cursor.isNull(columnIndex27) || !cursor.isNull(columnIndex28)
                        || !cursor.isNull(columnIndex29) || !cursor.isNull(columnIndex30) || !cursor.isNull(columnIndex31)
                        || !cursor.isNull(columnIndex32) || !cursor.isNull(columnIndex33)) {
                    String uid = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    String photoId = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                    String fileId = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                    String fileName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                    String fileDescription = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                    String forwardFromConversationId = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                    String forwardFromMessageId = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                    String resourceId = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                    String resourceStatus = cursor.isNull(columnIndex31) ? null : cursor.getString(columnIndex31);
                    String resourceType = cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32);
                    // The duration stays null unless its column holds a value.
                    if (!cursor.isNull(columnIndex33)) {
                        callDuration = cursor.getDouble(columnIndex33);
                    }
                    // Built only inside the branch guarded by the eleven isNull checks, so an
                    // entity has either no metadata or metadata with at least one field set.
                    messageMetadataEntity = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription,
                            forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(valueOf, date, date2, systemMessageType, parseMediaType, string3,
                        string4, string5, messageStatusFromString, string6, messageMetadataEntity, string7, string8, i7, eventType,
                        date3, mentions, i10, string10, string11, date4, string12, deletionState);
                // The marker key is read again from the current row, and every key was added in
                // the first pass.
                ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndex10));
                arrayList.add(new MessageWithStatus(messageEntity, statuses));
            }
        } finally {
            // Cleanup runs after the loop finishes or fails, releasing both the cursor and the
            // query.
            cursor.close();
            this.query.release();
        }
        // One entry per result row, in query order, with an empty list when the cursor had no
        // rows.
        return arrayList;
    }
}
