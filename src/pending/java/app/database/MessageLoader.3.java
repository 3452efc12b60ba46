/*
 * Turns the rows of a Room query on message data into MessageWithStatus objects, each pairing a
 * MessageEntity with a list stored under that row's marker. Every loader runs this.query against
 * the database held by the converters DAO and reads the cursor twice. The first pass gathers each
 * distinct marker into a map of empty lists, which goes to the DAO's loadStatusesForMessages. The
 * second pass rebuilds each row and attaches the list stored under its marker. loadOne returns
 * only the first row, or null when there are no rows, while loadList and loadListWithReplies
 * return every row in cursor order.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.converters.MediaTypeConverter;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.database.converters.AppHelpers;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Each loader writes out the full row conversion itself, so a change to a column name or to the
 * MessageEntity or MessageMetadataEntity constructors has to be made in all three methods. The
 * column indexes and the marker map are local to each call, and only the two fields below are
 * shared.
 */
public final class MessageLoader implements Callable {
    /**
     * The MessageDaoImpl that the loaders read from: its database field runs the query,
     * loadStatusesForMessages receives the marker map, and its stringToSendStatus and
     * stringToDeletionStatus helpers decode two text columns.
     */
    public final MessageDaoImpl converters;
    /**
     * The prepared query whose result must contain all 33 column names looked up in each loader,
     * because any absent name makes the lookup throw before a row is read.
     */
    public final RoomSQLiteQuery query;

    /**
     * Reads at most one message, but the marker pass and the status load still cover every row the
     * query returns.
     */
    private MessageWithStatus loadOne() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.database;
        // The cursor opened here is closed in the finally block, whether conversion succeeds or
        // throws.
        Cursor cursor = DBUtil.query(database, query, true);
        MessageWithStatus result;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
            // the result, so a query lacking any of these columns fails here rather than returning
            // partial objects.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int mediaTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int sentByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int messageTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int markerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMessageMarkerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int replyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int unreadCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int messageSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int sortDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMessageMarkerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int photoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int fileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileDescriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int forwardFromConversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int forwardFromMessageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int resourceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int resourceTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int resourceCallDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Collect all markers first so the statuses can be loaded in one pass
            ArrayMap arrayMap = new ArrayMap(0);
            // This pass only records markers and builds no entities. Rows that share a marker end
            // up with a single key, so the status load sees each marker once.
            while (cursor.moveToNext()) {
                String string = cursor.getString(markerColumn);
                // The containsKey check keeps the first list for a repeated marker, because
                // putting again would replace it with a fresh empty list. For example, markers a,
                // b, a yield two keys and two lists.
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList());
                }
            }
            // Rewinds to before the first row so that the second pass starts at row one again.
            // Without this rewind the cursor would already be past the end after the marker pass.
            cursor.moveToPosition(-1);
            // The map goes to the DAO before any result is built. Each result later takes the very
            // list object stored under its marker, so whatever loadStatusesForMessages leaves in
            // those lists is what the results carry.
            dao.loadStatusesForMessages(arrayMap);
            // Stays null when the cursor is empty, and that null is what this method returns.
            result = null;
            // moveToFirst converts only row one, and any further rows were read only by the marker
            // pass.
            if (cursor.moveToFirst()) {
                // The isNull check turns a NULL id into a null Long rather than 0.
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                // Stored timestamps are longs passed through AppHelpers.toDate, and createdOn is
                // allowed to stay null.
                Date createdOn = AppHelpers.toDate(cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn)));
                Date sentOn = AppHelpers.toDate(cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn)));
                // sentOn is required: a null result from toDate throws IllegalStateException, and
                // the finally block still closes the cursor.
                if (sentOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // The type column is an integer, possibly null, handed to
                // MediaComponents.enumFromOrdinal as an Integer.
                SystemMessageType messageType = MediaComponents.enumFromOrdinal(cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn)));
                MediaType mediaType = MediaTypeConverter.toMediaType(cursor.isNull(mediaTypeColumn) ? null : cursor.getString(mediaTypeColumn));
                // conversationId and sentBy are read without an isNull check, unlike the optional
                // text columns around them.
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                // The sync status is stored as text and decoded through the DAO's helper, with the
                // DAO passed in as the first argument.
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(dao, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker = cursor.isNull(replyMessageMarkerColumn) ? null : cursor.getString(replyMessageMarkerColumn);
                String reply = cursor.isNull(replyColumn) ? null : cursor.getString(replyColumn);
                int unreadCount = cursor.getInt(unreadCountColumn);
                // messageSource is stored as an index into EventType.values(): a stored 2 gives
                // the third constant, and a value outside the array's range throws
                // ArrayIndexOutOfBoundsException.
                EventType messageSource = EventType.values()[cursor.getInt(messageSourceColumn)];
                Date sortDate = AppHelpers.toDate(cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn)));
                // sortDate is required just like sentOn, and a null result throws the same
                // IllegalStateException.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // The mentions text is turned into a List by AppHelpers.parseList.
                List mentions = AppHelpers.parseList(cursor.getString(mentionsColumn));
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId = cursor.isNull(fromConversationIdColumn) ? null : cursor.getString(fromConversationIdColumn);
                String fromMessageMarker = cursor.isNull(fromMessageMarkerColumn) ? null : cursor.getString(fromMessageMarkerColumn);
                Date deletedOn = AppHelpers.toDate(cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn)));
                String deletedBy = cursor.isNull(deletedByColumn) ? null : cursor.getString(deletedByColumn);
                // The deletion state is stored as text and decoded by the DAO's
                // stringToDeletionStatus.
                DeletionState deletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, cursor.getString(deletionSyncStatusColumn));
                MessageMetadataEntity metadata = null;
                // The eleven metadata columns are treated as one group: metadata stays null only
                // when all of them are NULL. A row with only fileName set still gets a
                // MessageMetadataEntity, with fileName filled in and the other ten fields null.
                if (!cursor.isNull(uidColumn) || !cursor.isNull(photoIdColumn) || !cursor.isNull(fileIdColumn)
                        || !cursor.isNull(fileNameColumn) || !cursor.isNull(fileDescriptionColumn)
                        || !cursor.isNull(forwardFromConversationIdColumn) || !cursor.isNull(forwardFromMessageIdColumn)
                        || !cursor.isNull(resourceIdColumn) || !cursor.isNull(resourceStatusColumn)
                        || !cursor.isNull(resourceTypeColumn) || !cursor.isNull(resourceCallDurationColumn)) {
                    // The arguments follow the column order of the group above. The call duration
                    // is the only non-text value and is read as a Double.
                    metadata = new MessageMetadataEntity(
                            cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn),
                            cursor.isNull(photoIdColumn) ? null : cursor.getString(photoIdColumn),
                            cursor.isNull(fileIdColumn) ? null : cursor.getString(fileIdColumn),
                            cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn),
                            cursor.isNull(fileDescriptionColumn) ? null : cursor.getString(fileDescriptionColumn),
                            cursor.isNull(forwardFromConversationIdColumn) ? null : cursor.getString(forwardFromConversationIdColumn),
                            cursor.isNull(forwardFromMessageIdColumn) ? null : cursor.getString(forwardFromMessageIdColumn),
                            cursor.isNull(resourceIdColumn) ? null : cursor.getString(resourceIdColumn),
                            cursor.isNull(resourceStatusColumn) ? null : cursor.getString(resourceStatusColumn),
                            cursor.isNull(resourceTypeColumn) ? null : cursor.getString(resourceTypeColumn),
                            cursor.isNull(resourceCallDurationColumn) ? null : Double.valueOf(cursor.getDouble(resourceCallDurationColumn)));
                }
                // The 23 arguments follow the MessageEntity constructor order, with metadata
                // between marker and replyMessageMarker. Any reordering of that constructor must
                // be matched here and in both list loaders.
                MessageEntity messageEntity = new MessageEntity(id, createdOn, sentOn, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOn, deletedBy, deletionStatus);
                // Looks up the list by re-reading the marker column. The first pass put every
                // marker into the map, so this finds the list created for this row's marker.
                result = new MessageWithStatus(messageEntity, (ArrayList) arrayMap.get(cursor.getString(markerColumn)));
            }
        } finally {
            // Only the cursor is closed here, while the list loaders also call release on the
            // query in their finally blocks.
            cursor.close();
        }
        return result;
    }

    /**
     * Converts every row into a MessageWithStatus and returns them in cursor order.
     */
    private ArrayList loadList() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.database;
        // Kept in a local so the finally block can release the same query object after the cursor
        // is closed.
        RoomSQLiteQuery roomSqlQuery = this.query;
        Cursor cursor = DBUtil.query(database, roomSqlQuery, true);
        ArrayList arrayList;
        try {
            // The same 33 names are looked up as in loadOne, so all three loaders expect one
            // shared column layout.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int mediaTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int sentByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int messageTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int markerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMessageMarkerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int replyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int unreadCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int messageSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int sortDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMessageMarkerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int photoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int fileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileDescriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int forwardFromConversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int forwardFromMessageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int resourceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int resourceTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int resourceCallDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Collect all markers first so the statuses can be loaded in one pass
            ArrayMap arrayMap = new ArrayMap(0);
            // As in loadOne, this pass only collects distinct markers, and rows sharing a marker
            // get one key and one list.
            while (cursor.moveToNext()) {
                String string = cursor.getString(markerColumn);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList());
                }
            }
            // The rewind lets the conversion loop below start again from row one.
            cursor.moveToPosition(-1);
            // Statuses are loaded once for all markers before any row is converted.
            dao.loadStatusesForMessages(arrayMap);
            // Capacity comes from the row count, and an empty cursor yields an empty list rather
            // than null.
            arrayList = new ArrayList(cursor.getCount());
            // Produces one result per row, in the order the cursor returns them.
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Date createdOn = AppHelpers.toDate(cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn)));
                Date sentOn = AppHelpers.toDate(cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn)));
                // A single row with a null sentOn aborts the whole load with
                // IllegalStateException, and no partial list is returned.
                if (sentOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                SystemMessageType messageType = MediaComponents.enumFromOrdinal(cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn)));
                MediaType mediaType = MediaTypeConverter.toMediaType(cursor.isNull(mediaTypeColumn) ? null : cursor.getString(mediaTypeColumn));
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(dao, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker = cursor.isNull(replyMessageMarkerColumn) ? null : cursor.getString(replyMessageMarkerColumn);
                String reply = cursor.isNull(replyColumn) ? null : cursor.getString(replyColumn);
                int unreadCount = cursor.getInt(unreadCountColumn);
                // messageSource uses the same index-into-values decoding as in loadOne, so an
                // out-of-range number throws here too.
                EventType messageSource = EventType.values()[cursor.getInt(messageSourceColumn)];
                Date sortDate = AppHelpers.toDate(cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn)));
                // sortDate is required for every row, and one null value aborts the whole list.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                List mentions = AppHelpers.parseList(cursor.getString(mentionsColumn));
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId = cursor.isNull(fromConversationIdColumn) ? null : cursor.getString(fromConversationIdColumn);
                String fromMessageMarker = cursor.isNull(fromMessageMarkerColumn) ? null : cursor.getString(fromMessageMarkerColumn);
                Date deletedOn = AppHelpers.toDate(cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn)));
                String deletedBy = cursor.isNull(deletedByColumn) ? null : cursor.getString(deletedByColumn);
                DeletionState deletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, cursor.getString(deletionSyncStatusColumn));
                MessageMetadataEntity metadata = null;
                // metadata is null only when all eleven grouped columns are NULL on this row.
                if (!cursor.isNull(uidColumn) || !cursor.isNull(photoIdColumn) || !cursor.isNull(fileIdColumn)
                        || !cursor.isNull(fileNameColumn) || !cursor.isNull(fileDescriptionColumn)
                        || !cursor.isNull(forwardFromConversationIdColumn) || !cursor.isNull(forwardFromMessageIdColumn)
                        || !cursor.isNull(resourceIdColumn) || !cursor.isNull(resourceStatusColumn)
                        || !cursor.isNull(resourceTypeColumn) || !cursor.isNull(resourceCallDurationColumn)) {
                    metadata = new MessageMetadataEntity(
                            cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn),
                            cursor.isNull(photoIdColumn) ? null : cursor.getString(photoIdColumn),
                            cursor.isNull(fileIdColumn) ? null : cursor.getString(fileIdColumn),
                            cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn),
                            cursor.isNull(fileDescriptionColumn) ? null : cursor.getString(fileDescriptionColumn),
                            cursor.isNull(forwardFromConversationIdColumn) ? null : cursor.getString(forwardFromConversationIdColumn),
                            cursor.isNull(forwardFromMessageIdColumn) ? null : cursor.getString(forwardFromMessageIdColumn),
                            cursor.isNull(resourceIdColumn) ? null : cursor.getString(resourceIdColumn),
                            cursor.isNull(resourceStatusColumn) ? null : cursor.getString(resourceStatusColumn),
                            cursor.isNull(resourceTypeColumn) ? null : cursor.getString(resourceTypeColumn),
                            cursor.isNull(resourceCallDurationColumn) ? null : Double.valueOf(cursor.getDouble(resourceCallDurationColumn)));
                }
                // The constructor argument order here must stay in step with the other two
                // loaders.
                MessageEntity messageEntity = new MessageEntity(id, createdOn, sentOn, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOn, deletedBy, deletionStatus);
                // Rows sharing a marker receive the same list object, so a change made to one
                // row's list shows in the other rows with that marker.
                arrayList.add(new MessageWithStatus(messageEntity, (ArrayList) arrayMap.get(cursor.getString(markerColumn))));
            }
        } finally {
            // The cursor is closed before the query is released, and both steps run even when
            // conversion throws.
            cursor.close();
            // After release the RoomSQLiteQuery goes back to Room's shared pool, so this.query
            // should not be run again by this loader.
            roomSqlQuery.release();
        }
        return arrayList;
    }

    /**
     * Its body matches loadList column for column and row for row. Reply data here comes only from
     * each row's own replyMessageMarker and reply columns.
     */
    private ArrayList loadListWithReplies() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.database;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // The query runs on the DAO's database, and the local roomSqlQuery is kept for the release
        // in the finally block.
        Cursor cursor = DBUtil.query(database, roomSqlQuery, true);
        ArrayList arrayList;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int mediaTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int sentByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int messageTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int markerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMessageMarkerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int replyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int unreadCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int messageSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int sortDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMessageMarkerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnUtcColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int photoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int fileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileDescriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int forwardFromConversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int forwardFromMessageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int resourceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int resourceTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int resourceCallDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Collect all markers first so the statuses can be loaded in one pass
            ArrayMap arrayMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String string = cursor.getString(markerColumn);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList());
                }
            }
            // Rewinding after the marker pass is needed again before the conversion loop can see
            // any row.
            cursor.moveToPosition(-1);
            // The lists handed over here are the same objects the results below will hold.
            dao.loadStatusesForMessages(arrayMap);
            // Capacity comes from the row count, and an empty cursor gives an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Date createdOn = AppHelpers.toDate(cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn)));
                Date sentOn = AppHelpers.toDate(cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn)));
                if (sentOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                SystemMessageType messageType = MediaComponents.enumFromOrdinal(cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn)));
                MediaType mediaType = MediaTypeConverter.toMediaType(cursor.isNull(mediaTypeColumn) ? null : cursor.getString(mediaTypeColumn));
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(dao, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker = cursor.isNull(replyMessageMarkerColumn) ? null : cursor.getString(replyMessageMarkerColumn);
                String reply = cursor.isNull(replyColumn) ? null : cursor.getString(replyColumn);
                int unreadCount = cursor.getInt(unreadCountColumn);
                // An out-of-range messageSource index throws ArrayIndexOutOfBoundsException and
                // aborts the whole list.
                EventType messageSource = EventType.values()[cursor.getInt(messageSourceColumn)];
                Date sortDate = AppHelpers.toDate(cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn)));
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                List mentions = AppHelpers.parseList(cursor.getString(mentionsColumn));
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId = cursor.isNull(fromConversationIdColumn) ? null : cursor.getString(fromConversationIdColumn);
                String fromMessageMarker = cursor.isNull(fromMessageMarkerColumn) ? null : cursor.getString(fromMessageMarkerColumn);
                Date deletedOn = AppHelpers.toDate(cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn)));
                String deletedBy = cursor.isNull(deletedByColumn) ? null : cursor.getString(deletedByColumn);
                DeletionState deletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, cursor.getString(deletionSyncStatusColumn));
                MessageMetadataEntity metadata = null;
                // All eleven metadata columns must be NULL for metadata to stay null on this row.
                if (!cursor.isNull(uidColumn) || !cursor.isNull(photoIdColumn) || !cursor.isNull(fileIdColumn)
                        || !cursor.isNull(fileNameColumn) || !cursor.isNull(fileDescriptionColumn)
                        || !cursor.isNull(forwardFromConversationIdColumn) || !cursor.isNull(forwardFromMessageIdColumn)
                        || !cursor.isNull(resourceIdColumn) || !cursor.isNull(resourceStatusColumn)
                        || !cursor.isNull(resourceTypeColumn) || !cursor.isNull(resourceCallDurationColumn)) {
                    metadata = new MessageMetadataEntity(
                            cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn),
                            cursor.isNull(photoIdColumn) ? null : cursor.getString(photoIdColumn),
                            cursor.isNull(fileIdColumn) ? null : cursor.getString(fileIdColumn),
                            cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn),
                            cursor.isNull(fileDescriptionColumn) ? null : cursor.getString(fileDescriptionColumn),
                            cursor.isNull(forwardFromConversationIdColumn) ? null : cursor.getString(forwardFromConversationIdColumn),
                            cursor.isNull(forwardFromMessageIdColumn) ? null : cursor.getString(forwardFromMessageIdColumn),
                            cursor.isNull(resourceIdColumn) ? null : cursor.getString(resourceIdColumn),
                            cursor.isNull(resourceStatusColumn) ? null : cursor.getString(resourceStatusColumn),
                            cursor.isNull(resourceTypeColumn) ? null : cursor.getString(resourceTypeColumn),
                            cursor.isNull(resourceCallDurationColumn) ? null : Double.valueOf(cursor.getDouble(resourceCallDurationColumn)));
                }
                MessageEntity messageEntity = new MessageEntity(id, createdOn, sentOn, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOn, deletedBy, deletionStatus);
                // Looks up the list for this row's marker, which the first pass always added to
                // the map.
                arrayList.add(new MessageWithStatus(messageEntity, (ArrayList) arrayMap.get(cursor.getString(markerColumn))));
            }
        } finally {
            // Closing the cursor and releasing the query both run even if a row throws partway
            // through.
            cursor.close();
            roomSqlQuery.release();
        }
        // Returns the results in cursor order, with one entry per row.
        return arrayList;
    }
}
