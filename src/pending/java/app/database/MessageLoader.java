package app.database;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageEntityMention;
import app.data.MessageMetadataEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;
import app.model.state.SystemMessageType;
import converters.Converters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Room query callable of MessageDaoImpl: runs the query it was built with and maps the rows, the
 * mapping picked by kind (call() dispatches on it). It holds the DAO that supplies the database and
 * converters, the query to run, and the kind.
 */
public final class MessageLoader implements Callable {

    public final int kind;

    public final MessageDaoImpl converters;

    public final RoomSQLiteQuery query;


    public MessageLoader(MessageDaoImpl converters, RoomSQLiteQuery query, int variant) {
        this.kind = variant;
        this.converters = converters;
        this.query = query;
    }


    /**
     * Reads every row of the query into a MessageWithStatus using two passes over one cursor: the
     * first gathers distinct markers, the second builds the entities. An empty result returns an
     * empty list, and the status loader is still called, with an empty map.
     */
    private ArrayList readMessages() {
        MessageDaoImpl messageDaoImpl = this.converters;
        RoomDatabase database = messageDaoImpl.__db;
        Converters appHelpers = messageDaoImpl.__dateConverters;
        RoomSQLiteQuery roomSqlQuery = this.query;
        Cursor cursor = DBUtil.query(database, roomSqlQuery, true, null);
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
            // Keys are markers and values start as empty lists. Each distinct marker gets exactly
            // one list, so rows that repeat a marker end up sharing the same list instance.
            ArrayMap statusesByMarker = new ArrayMap(0);
            // Collect the markers first so the related statuses can be loaded in one pass
            while (cursor.moveToNext()) {
                String marker = cursor.getString(markerColumn);
                if (!statusesByMarker.containsKey(marker)) {
                    statusesByMarker.put(marker, new ArrayList<>());
                }
            }
            // Rewinds to before the first row. Without it the second loop's first moveToNext would
            // return false and the method would return an empty list.
            cursor.moveToPosition(-1);
            // Called once the map holds every marker of the result and before any row is built, so
            // each row gets whatever this call left in the map for its marker.
            messageDaoImpl.loadStatusesForMessages(statusesByMarker);
            // Capacity matches the row count, since exactly one element is added per row.
            ArrayList messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageMetadataEntity metadata = null;
                Double callDuration = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn));
                // getClass() on the converter field throws NullPointerException when that field is
                // null, even though the conversion itself is a static call. The same holds for the
                // other getClass() lines.
                appHelpers.getClass();
                Date createdOnUtc = Converters.toDate(createdOnUtcMillis);
                Long sentOnUtcMillis = cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn));
                appHelpers.getClass();
                Date sentOnUtc = Converters.toDate(sentOnUtcMillis);
                // sentOnUtc is required. A NULL column, or a conversion that yields null, throws
                // and aborts the whole read rather than skipping the row. The finally block still
                // closes the cursor.
                if (sentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer typeValue;
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(typeColumn);
                }
                messageDaoImpl.__enumConverters.getClass();
                // A NULL type column is passed on as a null ordinal instead of being read as 0.
                SystemMessageType messageType = Converters.systemMessageTypeFromOrdinal(typeValue);
                String mediaTypeValue;
                if (cursor.isNull(mediaTypeColumn)) {
                    mediaTypeValue = null;
                } else {
                    mediaTypeValue = cursor.getString(mediaTypeColumn);
                }
                messageDaoImpl.__dateConverters_1.getClass();
                MediaType mediaType = Converters.parseMediaType(mediaTypeValue);
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(messageDaoImpl, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker;
                if (cursor.isNull(replyMessageMarkerColumn)) {
                    replyMessageMarker = null;
                } else {
                    replyMessageMarker = cursor.getString(replyMessageMarkerColumn);
                }
                String reply;
                if (cursor.isNull(replyColumn)) {
                    reply = null;
                } else {
                    reply = cursor.getString(replyColumn);
                }
                int unreadCount = cursor.getInt(unreadCountColumn);
                int messageSourceOrdinal = cursor.getInt(messageSourceColumn);
                messageDaoImpl.__enumConverters_1.getClass();
                // The stored value is used as an array index, and this column has no isNull check.
                // A value outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException;
                // for example, with three constants a stored 3 fails. Reordering or inserting
                // EventType constants changes what existing rows mean.
                EventType messageSource = EventType.values()[messageSourceOrdinal];
                Long sortDateMillis = cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn));
                appHelpers.getClass();
                Date sortDate = Converters.toDate(sortDateMillis);
                // Same rule as sentOnUtc: sortDate must convert to a non-null Date or the whole
                // read fails. createdOnUtc and deletedOnUtc, by contrast, may stay null.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String mentionsValue = cursor.getString(mentionsColumn);
                messageDaoImpl.__converters.getClass();
                List mentions = Converters.parseList(mentionsValue);
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId;
                if (cursor.isNull(fromConversationIdColumn)) {
                    fromConversationId = null;
                } else {
                    fromConversationId = cursor.getString(fromConversationIdColumn);
                }
                String fromMessageMarker;
                if (cursor.isNull(fromMessageMarkerColumn)) {
                    fromMessageMarker = null;
                } else {
                    fromMessageMarker = cursor.getString(fromMessageMarkerColumn);
                }
                Long deletedOnUtcMillis = cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn));
                appHelpers.getClass();
                Date deletedOnUtc = Converters.toDate(deletedOnUtcMillis);
                String deletedBy;
                if (cursor.isNull(deletedByColumn)) {
                    deletedBy = null;
                } else {
                    deletedBy = cursor.getString(deletedByColumn);
                }
                DeletionState deletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(messageDaoImpl, cursor.getString(deletionSyncStatusColumn));
                // The metadata is only built when at least one of its columns holds a value
                if (!cursor.isNull(uidColumn) || !cursor.isNull(photoIdColumn) || !cursor.isNull(fileIdColumn) || !cursor.isNull(fileNameColumn) || !cursor.isNull(fileDescriptionColumn) || !cursor.isNull(forwardFromConversationIdColumn) || !cursor.isNull(forwardFromMessageIdColumn) || !cursor.isNull(resourceIdColumn) || !cursor.isNull(resourceStatusColumn) || !cursor.isNull(resourceTypeColumn) || !cursor.isNull(resourceCallDurationColumn)) {
                    String uid = cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn);
                    String photoId = cursor.isNull(photoIdColumn) ? null : cursor.getString(photoIdColumn);
                    String fileId = cursor.isNull(fileIdColumn) ? null : cursor.getString(fileIdColumn);
                    String fileName = cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn);
                    String fileDescription = cursor.isNull(fileDescriptionColumn) ? null : cursor.getString(fileDescriptionColumn);
                    String forwardFromConversationId = cursor.isNull(forwardFromConversationIdColumn) ? null : cursor.getString(forwardFromConversationIdColumn);
                    String forwardFromMessageId = cursor.isNull(forwardFromMessageIdColumn) ? null : cursor.getString(forwardFromMessageIdColumn);
                    String resourceId = cursor.isNull(resourceIdColumn) ? null : cursor.getString(resourceIdColumn);
                    String resourceStatus = cursor.isNull(resourceStatusColumn) ? null : cursor.getString(resourceStatusColumn);
                    String resourceType = cursor.isNull(resourceTypeColumn) ? null : cursor.getString(resourceTypeColumn);
                    // Inside a metadata block that exists, absent columns stay null. callDuration
                    // is declared inside the loop, so it starts as null for every row and is only
                    // set when its column holds a value.
                    if (!cursor.isNull(resourceCallDurationColumn)) {
                        callDuration = cursor.getDouble(resourceCallDurationColumn);
                    }
                    metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(id, createdOnUtc, sentOnUtc, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                // Looked up by the marker re-read from the current row, which is the same value as
                // the local marker. The list returned is the map entry created for that marker in
                // the first pass.
                ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerColumn));
                messages.add(new MessageWithStatus(messageEntity, statuses));
            }
            return messages;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }


    /**
     * Same steps and rules as readMessages: two passes over the cursor, required sentOnUtc and
     * sortDate, an ordinal lookup for messageSource, and metadata only when one of its columns is
     * set.
     */
    private ArrayList readMessagesAlt() {
        MessageDaoImpl messageDaoImpl = this.converters;
        RoomDatabase database = messageDaoImpl.__db;
        Converters appHelpers = messageDaoImpl.__dateConverters;
        RoomSQLiteQuery roomSqlQuery = this.query;
        Cursor cursor = DBUtil.query(database, roomSqlQuery, true, null);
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
            ArrayMap statusesByMarker = new ArrayMap(0);
            // Collect the markers first so the related statuses can be loaded in one pass
            while (cursor.moveToNext()) {
                String marker = cursor.getString(markerColumn);
                if (!statusesByMarker.containsKey(marker)) {
                    statusesByMarker.put(marker, new ArrayList<>());
                }
            }
            // Needed before the second pass for the same reason as in readMessages; without it no
            // rows would be read.
            cursor.moveToPosition(-1);
            messageDaoImpl.loadStatusesForMessages(statusesByMarker);
            ArrayList messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageMetadataEntity metadata = null;
                Double callDuration = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn));
                appHelpers.getClass();
                Date createdOnUtc = Converters.toDate(createdOnUtcMillis);
                Long sentOnUtcMillis = cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn));
                appHelpers.getClass();
                Date sentOnUtc = Converters.toDate(sentOnUtcMillis);
                // A null sentOnUtc aborts the whole read, as in readMessages.
                if (sentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer typeValue;
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(typeColumn);
                }
                messageDaoImpl.__enumConverters.getClass();
                SystemMessageType messageType = Converters.systemMessageTypeFromOrdinal(typeValue);
                String mediaTypeValue;
                if (cursor.isNull(mediaTypeColumn)) {
                    mediaTypeValue = null;
                } else {
                    mediaTypeValue = cursor.getString(mediaTypeColumn);
                }
                messageDaoImpl.__dateConverters_1.getClass();
                MediaType mediaType = Converters.parseMediaType(mediaTypeValue);
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(messageDaoImpl, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker;
                if (cursor.isNull(replyMessageMarkerColumn)) {
                    replyMessageMarker = null;
                } else {
                    replyMessageMarker = cursor.getString(replyMessageMarkerColumn);
                }
                String reply;
                if (cursor.isNull(replyColumn)) {
                    reply = null;
                } else {
                    reply = cursor.getString(replyColumn);
                }
                int unreadCount = cursor.getInt(unreadCountColumn);
                int messageSourceOrdinal = cursor.getInt(messageSourceColumn);
                messageDaoImpl.__enumConverters_1.getClass();
                // An out-of-range ordinal throws here, as in readMessages.
                EventType messageSource = EventType.values()[messageSourceOrdinal];
                Long sortDateMillis = cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn));
                appHelpers.getClass();
                Date sortDate = Converters.toDate(sortDateMillis);
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String mentionsValue = cursor.getString(mentionsColumn);
                messageDaoImpl.__converters.getClass();
                List mentions = Converters.parseList(mentionsValue);
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId;
                if (cursor.isNull(fromConversationIdColumn)) {
                    fromConversationId = null;
                } else {
                    fromConversationId = cursor.getString(fromConversationIdColumn);
                }
                String fromMessageMarker;
                if (cursor.isNull(fromMessageMarkerColumn)) {
                    fromMessageMarker = null;
                } else {
                    fromMessageMarker = cursor.getString(fromMessageMarkerColumn);
                }
                Long deletedOnUtcMillis = cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn));
                appHelpers.getClass();
                Date deletedOnUtc = Converters.toDate(deletedOnUtcMillis);
                String deletedBy;
                if (cursor.isNull(deletedByColumn)) {
                    deletedBy = null;
                } else {
                    deletedBy = cursor.getString(deletedByColumn);
                }
                DeletionState deletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(messageDaoImpl, cursor.getString(deletionSyncStatusColumn));
                // The metadata is only built when at least one of its columns holds a value
                if (!cursor.isNull(uidColumn) || !cursor.isNull(photoIdColumn) || !cursor.isNull(fileIdColumn) || !cursor.isNull(fileNameColumn) || !cursor.isNull(fileDescriptionColumn) || !cursor.isNull(forwardFromConversationIdColumn) || !cursor.isNull(forwardFromMessageIdColumn) || !cursor.isNull(resourceIdColumn) || !cursor.isNull(resourceStatusColumn) || !cursor.isNull(resourceTypeColumn) || !cursor.isNull(resourceCallDurationColumn)) {
                    String uid = cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn);
                    String photoId = cursor.isNull(photoIdColumn) ? null : cursor.getString(photoIdColumn);
                    String fileId = cursor.isNull(fileIdColumn) ? null : cursor.getString(fileIdColumn);
                    String fileName = cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn);
                    String fileDescription = cursor.isNull(fileDescriptionColumn) ? null : cursor.getString(fileDescriptionColumn);
                    String forwardFromConversationId = cursor.isNull(forwardFromConversationIdColumn) ? null : cursor.getString(forwardFromConversationIdColumn);
                    String forwardFromMessageId = cursor.isNull(forwardFromMessageIdColumn) ? null : cursor.getString(forwardFromMessageIdColumn);
                    String resourceId = cursor.isNull(resourceIdColumn) ? null : cursor.getString(resourceIdColumn);
                    String resourceStatus = cursor.isNull(resourceStatusColumn) ? null : cursor.getString(resourceStatusColumn);
                    String resourceType = cursor.isNull(resourceTypeColumn) ? null : cursor.getString(resourceTypeColumn);
                    if (!cursor.isNull(resourceCallDurationColumn)) {
                        callDuration = cursor.getDouble(resourceCallDurationColumn);
                    }
                    metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(id, createdOnUtc, sentOnUtc, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                // Rows sharing a marker get the same list instance.
                ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerColumn));
                messages.add(new MessageWithStatus(messageEntity, statuses));
            }
            return messages;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }


    /**
     * Same steps and rules as readMessages: two passes over the cursor, required sentOnUtc and
     * sortDate, an ordinal lookup for messageSource, and metadata only when one of its columns is
     * set.
     */
    private ArrayList readMessagesAltTwo() {
        MessageDaoImpl messageDaoImpl = this.converters;
        RoomDatabase database = messageDaoImpl.__db;
        Converters appHelpers = messageDaoImpl.__dateConverters;
        RoomSQLiteQuery roomSqlQuery = this.query;
        Cursor cursor = DBUtil.query(database, roomSqlQuery, true, null);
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
            ArrayMap statusesByMarker = new ArrayMap(0);
            // Collect the markers first so the related statuses can be loaded in one pass
            while (cursor.moveToNext()) {
                String marker = cursor.getString(markerColumn);
                if (!statusesByMarker.containsKey(marker)) {
                    statusesByMarker.put(marker, new ArrayList<>());
                }
            }
            // Needed before the second pass for the same reason as in readMessages; without it no
            // rows would be read.
            cursor.moveToPosition(-1);
            messageDaoImpl.loadStatusesForMessages(statusesByMarker);
            ArrayList messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageMetadataEntity metadata = null;
                Double callDuration = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn));
                appHelpers.getClass();
                Date createdOnUtc = Converters.toDate(createdOnUtcMillis);
                Long sentOnUtcMillis = cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn));
                appHelpers.getClass();
                Date sentOnUtc = Converters.toDate(sentOnUtcMillis);
                // A null sentOnUtc aborts the whole read, as in readMessages.
                if (sentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer typeValue;
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(typeColumn);
                }
                messageDaoImpl.__enumConverters.getClass();
                SystemMessageType messageType = Converters.systemMessageTypeFromOrdinal(typeValue);
                String mediaTypeValue;
                if (cursor.isNull(mediaTypeColumn)) {
                    mediaTypeValue = null;
                } else {
                    mediaTypeValue = cursor.getString(mediaTypeColumn);
                }
                messageDaoImpl.__dateConverters_1.getClass();
                MediaType mediaType = Converters.parseMediaType(mediaTypeValue);
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(messageDaoImpl, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker;
                if (cursor.isNull(replyMessageMarkerColumn)) {
                    replyMessageMarker = null;
                } else {
                    replyMessageMarker = cursor.getString(replyMessageMarkerColumn);
                }
                String reply;
                if (cursor.isNull(replyColumn)) {
                    reply = null;
                } else {
                    reply = cursor.getString(replyColumn);
                }
                int unreadCount = cursor.getInt(unreadCountColumn);
                int messageSourceOrdinal = cursor.getInt(messageSourceColumn);
                messageDaoImpl.__enumConverters_1.getClass();
                // An out-of-range ordinal throws here, as in readMessages.
                EventType messageSource = EventType.values()[messageSourceOrdinal];
                Long sortDateMillis = cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn));
                appHelpers.getClass();
                Date sortDate = Converters.toDate(sortDateMillis);
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String mentionsValue = cursor.getString(mentionsColumn);
                messageDaoImpl.__converters.getClass();
                List mentions = Converters.parseList(mentionsValue);
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId;
                if (cursor.isNull(fromConversationIdColumn)) {
                    fromConversationId = null;
                } else {
                    fromConversationId = cursor.getString(fromConversationIdColumn);
                }
                String fromMessageMarker;
                if (cursor.isNull(fromMessageMarkerColumn)) {
                    fromMessageMarker = null;
                } else {
                    fromMessageMarker = cursor.getString(fromMessageMarkerColumn);
                }
                Long deletedOnUtcMillis = cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn));
                appHelpers.getClass();
                Date deletedOnUtc = Converters.toDate(deletedOnUtcMillis);
                String deletedBy;
                if (cursor.isNull(deletedByColumn)) {
                    deletedBy = null;
                } else {
                    deletedBy = cursor.getString(deletedByColumn);
                }
                DeletionState deletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(messageDaoImpl, cursor.getString(deletionSyncStatusColumn));
                // The metadata is only built when at least one of its columns holds a value
                if (!cursor.isNull(uidColumn) || !cursor.isNull(photoIdColumn) || !cursor.isNull(fileIdColumn) || !cursor.isNull(fileNameColumn) || !cursor.isNull(fileDescriptionColumn) || !cursor.isNull(forwardFromConversationIdColumn) || !cursor.isNull(forwardFromMessageIdColumn) || !cursor.isNull(resourceIdColumn) || !cursor.isNull(resourceStatusColumn) || !cursor.isNull(resourceTypeColumn) || !cursor.isNull(resourceCallDurationColumn)) {
                    String uid = cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn);
                    String photoId = cursor.isNull(photoIdColumn) ? null : cursor.getString(photoIdColumn);
                    String fileId = cursor.isNull(fileIdColumn) ? null : cursor.getString(fileIdColumn);
                    String fileName = cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn);
                    String fileDescription = cursor.isNull(fileDescriptionColumn) ? null : cursor.getString(fileDescriptionColumn);
                    String forwardFromConversationId = cursor.isNull(forwardFromConversationIdColumn) ? null : cursor.getString(forwardFromConversationIdColumn);
                    String forwardFromMessageId = cursor.isNull(forwardFromMessageIdColumn) ? null : cursor.getString(forwardFromMessageIdColumn);
                    String resourceId = cursor.isNull(resourceIdColumn) ? null : cursor.getString(resourceIdColumn);
                    String resourceStatus = cursor.isNull(resourceStatusColumn) ? null : cursor.getString(resourceStatusColumn);
                    String resourceType = cursor.isNull(resourceTypeColumn) ? null : cursor.getString(resourceTypeColumn);
                    if (!cursor.isNull(resourceCallDurationColumn)) {
                        callDuration = cursor.getDouble(resourceCallDurationColumn);
                    }
                    metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(id, createdOnUtc, sentOnUtc, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                // Rows sharing a marker get the same list instance.
                ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerColumn));
                messages.add(new MessageWithStatus(messageEntity, statuses));
            }
            return messages;
        } finally {
            cursor.close();
            roomSqlQuery.release();
        }
    }


  /**
   * Returns every row of the query as a MessageWithStatus, in cursor order; an empty result gives
   * an empty list, never null. The cursor is always closed, even when a row throws partway
   * through.
   */
  private ArrayList loadAllMessages() {
    final MessageDaoImpl __countingConverters = converters;
    final RoomDatabase _db = __countingConverters.__db;
    final Converters __dateConverter = __countingConverters.__dateConverters;
    // Every column index below is resolved once, before any row is read, and reused for every row
    // in both passes.
    final Cursor _cursor = DBUtil.query(_db, query, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
      final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
      // collect the inner relation(s)
      final ArrayMap _collectionMessageStatus = new ArrayMap(0);
      // First pass: one entry per distinct marker, because put runs only when containsKey is
      // false. Rows that share a marker therefore share one list, and the statuses are looked up
      // once for all rows rather than once per row.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if (!_collectionMessageStatus.containsKey(_tmpKey)) {
          _collectionMessageStatus.put(_tmpKey, new ArrayList<>());
        }
      }
      // Rewinds to before the first row so the second loop's moveToNext starts at row 0. Without
      // this the second loop would start past the last row and the result would be empty.
      _cursor.moveToPosition(-1);
      // Runs after every marker is collected and before any row is built, so each row picks up the
      // list held for its marker once this call returns.
      __countingConverters.loadStatusesForMessages(_collectionMessageStatus);
      // Sized to the row count, so adding the rows never grows the list.
      final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedOnUtc;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }
        // Unlike sentOnUtc and sortDate, no null check follows, so whatever toDate returns for a
        // missing value goes into the entity.
        _tmpCreatedOnUtc = __dateConverter.toDate(_tmp);
        final Date _tmpSentOnUtc;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }
        _tmpSentOnUtc = __dateConverter.toDate(_tmp_1);
        // A NULL sentOnUtc, or a value the converter maps to null, aborts the whole load; no
        // partial list is returned.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final SystemMessageType _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        // A NULL column reaches the converter as a null Integer, not as 0, so "no type" stays
        // distinct from ordinal 0.
        _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
        final MediaType _tmpMediaType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
        }
        _tmpMediaType = Converters.parseMediaType(_tmp_3);
        final String _tmpConversationId;
        // conversationId and sentBy are read without an isNull check, unlike the nullable text
        // columns around them.
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSentBy;
        _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
        final String _tmpMessageText;
        if (_cursor.isNull(_cursorIndexOfMessageText)) {
          _tmpMessageText = null;
        } else {
          _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
        }
        final MessageStatus2 _tmpSyncStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
        // The status text is turned into MessageStatus by a static helper on the DAO class that
        // takes this DAO instance.
        _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(__countingConverters, _tmp_4);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        final String _tmpReplyMessageMarker;
        if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
          _tmpReplyMessageMarker = null;
        } else {
          _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
        }
        final String _tmpReply;
        if (_cursor.isNull(_cursorIndexOfReply)) {
          _tmpReply = null;
        } else {
          _tmpReply = _cursor.getString(_cursorIndexOfReply);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final EventType _tmpMessageSource;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
        // The column holds an EventType ordinal, so reordering or removing EventType constants
        // changes what stored rows mean. A value below 0 or at least values().length throws
        // ArrayIndexOutOfBoundsException.
        _tmpMessageSource = EventType.values()[_tmp_5];
        final Date _tmpSortDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSortDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
        }
        _tmpSortDate = __dateConverter.toDate(_tmp_6);
        // Same rule as sentOnUtc: a row without a sort date fails the whole load.
        if (_tmpSortDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final List<MessageEntityMention> _tmpMentions;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
        // mentions is read with no isNull check; parseList receives the raw column text.
        _tmpMentions = Converters.parseList(_tmp_7);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final String _tmpFromConversationId;
        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
          _tmpFromConversationId = null;
        } else {
          _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
        }
        final String _tmpFromMessageMarker;
        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
          _tmpFromMessageMarker = null;
        } else {
          _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
        }
        final Date _tmpDeletedOnUtc;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
        }
        // deletedOnUtc may stay null; nothing here requires it.
        _tmpDeletedOnUtc = __dateConverter.toDate(_tmp_8);
        final String _tmpDeletedBy;
        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
          _tmpDeletedBy = null;
        } else {
          _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
        }
        final DeletionState _tmpDeletionSyncStatus;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
        // Deletion state goes through the DAO's static helper, as syncStatus does.
        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(__countingConverters, _tmp_9);
        // Metadata with all eleven fields null cannot be read back: such a row yields null
        // metadata instead. A column added to the embedded entity must also be added to the check
        // below, or rows where only that column is set lose their metadata.
        final MessageMetadataEntity _tmpMetadata;
        // the embedded metadata exists only when at least one of its columns is set
        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId) || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName) || !_cursor.isNull(_cursorIndexOfFileDescription) || !_cursor.isNull(_cursorIndexOfForwardFromConversationId) || !_cursor.isNull(_cursorIndexOfForwardFromMessageId) || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus) || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          }
          final String _tmpFileId;
          if (_cursor.isNull(_cursorIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          }
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final String _tmpFileDescription;
          if (_cursor.isNull(_cursorIndexOfFileDescription)) {
            _tmpFileDescription = null;
          } else {
            _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
          }
          final String _tmpForwardFromConversationId;
          if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
            _tmpForwardFromConversationId = null;
          } else {
            _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
          }
          final String _tmpForwardFromMessageId;
          if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
            _tmpForwardFromMessageId = null;
          } else {
            _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
          }
          final String _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpResourceStatus;
          if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
            _tmpResourceStatus = null;
          } else {
            _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
          }
          final String _tmpResourceType;
          if (_cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
          }
          final Double _tmpResourceCallDurationInSeconds;
          if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
            _tmpResourceCallDurationInSeconds = null;
          } else {
            // Read as a boxed Double, so a NULL duration stays null instead of becoming 0.0.
            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
          }
          // Once any one column is set, the rest are passed as they are, each null when its column
          // is NULL.
          _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
        } else {
          _tmpMetadata = null;
        }
        _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
        // The marker is read again from the cursor. Rows with the same marker get the same list
        // object, so a change to one row's statuses shows in the other rows.
        final ArrayList _tmpMessageStatusCollection = (ArrayList) _collectionMessageStatus.get(_cursor.getString(_cursorIndexOfMarker));
        _result.add(new MessageWithStatus(_item, _tmpMessageStatusCollection));
      }
      // The cursor is closed in the finally below, so the returned objects hold only values
      // already copied out of it.
      return _result;
    } finally {
      _cursor.close();
    }
  }


  /**
   * Returns the first row of the query as a MessageWithStatus, or null when the query returns no
   * rows. Statuses are still looked up for the markers of all rows, not only the first.
   */
  private MessageWithStatus loadFirstMessage() {
    final MessageDaoImpl __countingConverters = converters;
    final RoomDatabase _db = __countingConverters.__db;
    final Converters __dateConverter = __countingConverters.__dateConverters;
    final RoomSQLiteQuery _statement = query;
    // The query is held in a local so the finally can call d() on the same object.
    final Cursor _cursor = DBUtil.query(_db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
      final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
      // collect the inner relation(s)
      final ArrayMap _collectionMessageStatus = new ArrayMap(0);
      // The first pass goes over every row, even though only row 0 is turned into a result.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if (!_collectionMessageStatus.containsKey(_tmpKey)) {
          _collectionMessageStatus.put(_tmpKey, new ArrayList<>());
        }
      }
      // Rewinds so the marker pass leaves the cursor in a known place. moveToFirst below would
      // reposition it anyway.
      _cursor.moveToPosition(-1);
      // Runs before the first row is built, so that row's list is already in place when it is
      // fetched.
      __countingConverters.loadStatusesForMessages(_collectionMessageStatus);
      final MessageWithStatus _result;
      // moveToFirst returns false only for an empty cursor. That case gives null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final MessageEntity _tmpMessage;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedOnUtc;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }
        _tmpCreatedOnUtc = __dateConverter.toDate(_tmp);
        final Date _tmpSentOnUtc;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }
        _tmpSentOnUtc = __dateConverter.toDate(_tmp_1);
        // A NULL sentOnUtc on the first row throws instead of returning null, so callers cannot
        // tell a bad row from a missing one by a null result.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final SystemMessageType _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
        final MediaType _tmpMediaType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
        }
        _tmpMediaType = Converters.parseMediaType(_tmp_3);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSentBy;
        _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
        final String _tmpMessageText;
        if (_cursor.isNull(_cursorIndexOfMessageText)) {
          _tmpMessageText = null;
        } else {
          _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
        }
        final MessageStatus2 _tmpSyncStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(__countingConverters, _tmp_4);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        final String _tmpReplyMessageMarker;
        if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
          _tmpReplyMessageMarker = null;
        } else {
          _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
        }
        final String _tmpReply;
        if (_cursor.isNull(_cursorIndexOfReply)) {
          _tmpReply = null;
        } else {
          _tmpReply = _cursor.getString(_cursorIndexOfReply);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final EventType _tmpMessageSource;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
        // The same ordinal rule as in loadAllMessages applies: the stored int must be a valid
        // EventType index.
        _tmpMessageSource = EventType.values()[_tmp_5];
        final Date _tmpSortDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSortDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
        }
        _tmpSortDate = __dateConverter.toDate(_tmp_6);
        if (_tmpSortDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final List<MessageEntityMention> _tmpMentions;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
        _tmpMentions = Converters.parseList(_tmp_7);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final String _tmpFromConversationId;
        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
          _tmpFromConversationId = null;
        } else {
          _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
        }
        final String _tmpFromMessageMarker;
        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
          _tmpFromMessageMarker = null;
        } else {
          _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
        }
        final Date _tmpDeletedOnUtc;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
        }
        _tmpDeletedOnUtc = __dateConverter.toDate(_tmp_8);
        final String _tmpDeletedBy;
        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
          _tmpDeletedBy = null;
        } else {
          _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
        }
        final DeletionState _tmpDeletionSyncStatus;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(__countingConverters, _tmp_9);
        final MessageMetadataEntity _tmpMetadata;
        // the embedded metadata exists only when at least one of its columns is set
        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId) || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName) || !_cursor.isNull(_cursorIndexOfFileDescription) || !_cursor.isNull(_cursorIndexOfForwardFromConversationId) || !_cursor.isNull(_cursorIndexOfForwardFromMessageId) || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus) || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          }
          final String _tmpFileId;
          if (_cursor.isNull(_cursorIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          }
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final String _tmpFileDescription;
          if (_cursor.isNull(_cursorIndexOfFileDescription)) {
            _tmpFileDescription = null;
          } else {
            _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
          }
          final String _tmpForwardFromConversationId;
          if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
            _tmpForwardFromConversationId = null;
          } else {
            _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
          }
          final String _tmpForwardFromMessageId;
          if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
            _tmpForwardFromMessageId = null;
          } else {
            _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
          }
          final String _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpResourceStatus;
          if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
            _tmpResourceStatus = null;
          } else {
            _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
          }
          final String _tmpResourceType;
          if (_cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
          }
          final Double _tmpResourceCallDurationInSeconds;
          if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
            _tmpResourceCallDurationInSeconds = null;
          } else {
            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
          }
          _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
        } else {
          _tmpMetadata = null;
        }
        _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
        // The list is the one held for this row's marker once loadStatusesForMessages has
        // returned.
        final ArrayList _tmpMessageStatusCollection = (ArrayList) _collectionMessageStatus.get(_cursor.getString(_cursorIndexOfMarker));
        _result = new MessageWithStatus(_tmpMessage, _tmpMessageStatusCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before d() is called on the query, and both run whether the read
      // returned or threw.
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Same body as loadFirstMessage: the first row, or null when there are no rows, with statuses
   * looked up for the markers of every row. The same null checks apply, so a NULL sentOnUtc or
   * sortDate on row 0 throws rather than returning null.
   */
  private MessageWithStatus loadFirstMessageNested() {
    final MessageDaoImpl __countingConverters = converters;
    final RoomDatabase _db = __countingConverters.__db;
    final Converters __dateConverter = __countingConverters.__dateConverters;
    final RoomSQLiteQuery _statement = query;
    final Cursor _cursor = DBUtil.query(_db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
      final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
      // collect the inner relation(s)
      final ArrayMap _collectionMessageStatus = new ArrayMap(0);
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if (!_collectionMessageStatus.containsKey(_tmpKey)) {
          _collectionMessageStatus.put(_tmpKey, new ArrayList<>());
        }
      }
      // Rewind after the marker pass, as in the other two methods.
      _cursor.moveToPosition(-1);
      __countingConverters.loadStatusesForMessages(_collectionMessageStatus);
      final MessageWithStatus _result;
      // An empty cursor skips straight to the null result.
      if (_cursor.moveToFirst()) {
        final MessageEntity _tmpMessage;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedOnUtc;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }
        _tmpCreatedOnUtc = __dateConverter.toDate(_tmp);
        final Date _tmpSentOnUtc;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }
        _tmpSentOnUtc = __dateConverter.toDate(_tmp_1);
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final SystemMessageType _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
        final MediaType _tmpMediaType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
        }
        _tmpMediaType = Converters.parseMediaType(_tmp_3);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSentBy;
        _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
        final String _tmpMessageText;
        if (_cursor.isNull(_cursorIndexOfMessageText)) {
          _tmpMessageText = null;
        } else {
          _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
        }
        final MessageStatus2 _tmpSyncStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
        _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(__countingConverters, _tmp_4);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        final String _tmpReplyMessageMarker;
        if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
          _tmpReplyMessageMarker = null;
        } else {
          _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
        }
        final String _tmpReply;
        if (_cursor.isNull(_cursorIndexOfReply)) {
          _tmpReply = null;
        } else {
          _tmpReply = _cursor.getString(_cursorIndexOfReply);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final EventType _tmpMessageSource;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
        // The stored int must be a valid EventType ordinal, or this line throws.
        _tmpMessageSource = EventType.values()[_tmp_5];
        final Date _tmpSortDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSortDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
        }
        _tmpSortDate = __dateConverter.toDate(_tmp_6);
        if (_tmpSortDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final List<MessageEntityMention> _tmpMentions;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
        _tmpMentions = Converters.parseList(_tmp_7);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final String _tmpFromConversationId;
        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
          _tmpFromConversationId = null;
        } else {
          _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
        }
        final String _tmpFromMessageMarker;
        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
          _tmpFromMessageMarker = null;
        } else {
          _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
        }
        final Date _tmpDeletedOnUtc;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
        }
        _tmpDeletedOnUtc = __dateConverter.toDate(_tmp_8);
        final String _tmpDeletedBy;
        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
          _tmpDeletedBy = null;
        } else {
          _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
        }
        final DeletionState _tmpDeletionSyncStatus;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(__countingConverters, _tmp_9);
        final MessageMetadataEntity _tmpMetadata;
        // the embedded metadata exists only when at least one of its columns is set
        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId) || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName) || !_cursor.isNull(_cursorIndexOfFileDescription) || !_cursor.isNull(_cursorIndexOfForwardFromConversationId) || !_cursor.isNull(_cursorIndexOfForwardFromMessageId) || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus) || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
          }
          final String _tmpFileId;
          if (_cursor.isNull(_cursorIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          }
          final String _tmpFileName;
          if (_cursor.isNull(_cursorIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          }
          final String _tmpFileDescription;
          if (_cursor.isNull(_cursorIndexOfFileDescription)) {
            _tmpFileDescription = null;
          } else {
            _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
          }
          final String _tmpForwardFromConversationId;
          if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
            _tmpForwardFromConversationId = null;
          } else {
            _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
          }
          final String _tmpForwardFromMessageId;
          if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
            _tmpForwardFromMessageId = null;
          } else {
            _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
          }
          final String _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpResourceStatus;
          if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
            _tmpResourceStatus = null;
          } else {
            _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
          }
          final String _tmpResourceType;
          if (_cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
          }
          final Double _tmpResourceCallDurationInSeconds;
          if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
            _tmpResourceCallDurationInSeconds = null;
          } else {
            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
          }
          _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
        } else {
          _tmpMetadata = null;
        }
        _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
        // Shared list per marker, as in the other loaders.
        final ArrayList _tmpMessageStatusCollection = (ArrayList) _collectionMessageStatus.get(_cursor.getString(_cursorIndexOfMarker));
        _result = new MessageWithStatus(_tmpMessage, _tmpMessageStatusCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then d() is called on the query, both on every exit.
      _cursor.close();
      _statement.release();
    }
  }


    /**
     * Maps at most one row. It returns null when the query yields no rows.
     */
    private MessageWithStatus loadOne() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.__db;
        // Passing true permits Room to hand back an in-memory copy of the rows. The code below
        // walks them twice: once for markers and once for mapping.
        Cursor cursor = DBUtil.query(database, query, true);
        MessageWithStatus result;
        try {
            // Every one of these names must be present in the query's result set. A missing column
            // throws IllegalArgumentException before any row is read.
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
                // Rows that share a marker share one list instance. For example, three rows with
                // markers "a", "a", "b" give two keys, and both "a" results later receive the same
                // ArrayList object.
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList());
                }
            }
            // The pre-pass left the cursor after the last row. Position -1 puts it before the
            // first row, so the next moveToNext() lands on row 0 and no row is skipped.
            cursor.moveToPosition(-1);
            // The map is passed with every marker as a key, so the statuses for all rows come from
            // this one call instead of one query per row. It runs before any row is mapped, so
            // each result receives the list for its marker as this call left it.
            dao.loadStatusesForMessages(arrayMap);
            // This is the result for an empty cursor. The status map is then empty and null is
            // returned.
            result = null;
            // Only the first row is mapped into the result. The status pre-pass above still walks
            // every row, so statuses are fetched for markers of rows that are then ignored.
            if (cursor.moveToFirst()) {
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Date createdOn = Converters.toDate(cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn)));
                Date sentOn = Converters.toDate(cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn)));
                // A NULL sentOnUtc makes toDate return null here. The exception ends the whole
                // load, and the finally block still closes the cursor.
                if (sentOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // A NULL type column is passed to enumFromOrdinal as null rather than as 0.
                SystemMessageType messageType = Converters.systemMessageTypeFromOrdinal(cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn)));
                MediaType mediaType = Converters.parseMediaType(cursor.isNull(mediaTypeColumn) ? null : cursor.getString(mediaTypeColumn));
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(dao, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker = cursor.isNull(replyMessageMarkerColumn) ? null : cursor.getString(replyMessageMarkerColumn);
                String reply = cursor.isNull(replyColumn) ? null : cursor.getString(replyColumn);
                // unreadCount and retryCount are read without a NULL check, so they rely on the
                // cursor's numeric read of the column.
                int unreadCount = cursor.getInt(unreadCountColumn);
                // The stored integer is used as an index into EventType.values(), so the column
                // holds enum ordinals. Reordering or inserting EventType constants silently
                // changes the meaning of existing rows. A stored value outside the range of the
                // enum throws ArrayIndexOutOfBoundsException and aborts the whole load.
                EventType messageSource = EventType.values()[cursor.getInt(messageSourceColumn)];
                Date sortDate = Converters.toDate(cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn)));
                // sortDate must be non-NULL as well. One bad row fails the entire call rather than
                // being skipped.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                List mentions = Converters.parseList(cursor.getString(mentionsColumn));
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId = cursor.isNull(fromConversationIdColumn) ? null : cursor.getString(fromConversationIdColumn);
                String fromMessageMarker = cursor.isNull(fromMessageMarkerColumn) ? null : cursor.getString(fromMessageMarkerColumn);
                Date deletedOn = Converters.toDate(cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn)));
                String deletedBy = cursor.isNull(deletedByColumn) ? null : cursor.getString(deletedByColumn);
                DeletionState deletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, cursor.getString(deletionSyncStatusColumn));
                MessageMetadataEntity metadata = null;
                // A metadata object is created only when at least one of these eleven columns is
                // non-NULL. A row with only plain text (all eleven NULL) gets null metadata, not
                // an object whose fields are all null.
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
                // The lookup uses the marker read from this same row, so it always finds the list
                // created in the pre-pass.
                result = new MessageWithStatus(messageEntity, (ArrayList) arrayMap.get(cursor.getString(markerColumn)));
            }
        } finally {
            // The cursor is closed on every exit, including the IllegalStateException paths for
            // NULL dates.
            cursor.close();
        }
        return result;
    }


    /**
     * Maps every row, in cursor order, to a MessageWithStatus. It returns an empty list when the
     * query yields no rows.
     */
    private ArrayList loadList() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.__db;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // Passing true permits Room to return an in-memory copy, and this method reads every row
        // twice.
        Cursor cursor = DBUtil.query(database, roomSqlQuery, true);
        ArrayList arrayList;
        try {
            // The query must select all of these columns by exactly these names, or column lookup
            // throws before mapping starts.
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
            // This rewind is required: without it the mapping loop below would start past the end
            // and return an empty list, even though statuses were loaded.
            cursor.moveToPosition(-1);
            dao.loadStatusesForMessages(arrayMap);
            // getCount() sizes the list to the row count, so it holds exactly one element per row
            // and never grows.
            arrayList = new ArrayList(cursor.getCount());
            // This is the second pass: one MessageWithStatus is built per row, in cursor order.
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Date createdOn = Converters.toDate(cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn)));
                Date sentOn = Converters.toDate(cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn)));
                // A single row with NULL sentOnUtc aborts the whole list, not just that row. The
                // finally block still closes the cursor and releases the query.
                if (sentOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                SystemMessageType messageType = Converters.systemMessageTypeFromOrdinal(cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn)));
                MediaType mediaType = Converters.parseMediaType(cursor.isNull(mediaTypeColumn) ? null : cursor.getString(mediaTypeColumn));
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(dao, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker = cursor.isNull(replyMessageMarkerColumn) ? null : cursor.getString(replyMessageMarkerColumn);
                String reply = cursor.isNull(replyColumn) ? null : cursor.getString(replyColumn);
                int unreadCount = cursor.getInt(unreadCountColumn);
                // The messageSource column holds EventType ordinals, as in loadOne. Reordering the
                // enum changes how every stored row is read, and an out-of-range value ends the
                // list load with ArrayIndexOutOfBoundsException.
                EventType messageSource = EventType.values()[cursor.getInt(messageSourceColumn)];
                Date sortDate = Converters.toDate(cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn)));
                // A NULL sortDate aborts the whole list in the same way.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                List mentions = Converters.parseList(cursor.getString(mentionsColumn));
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId = cursor.isNull(fromConversationIdColumn) ? null : cursor.getString(fromConversationIdColumn);
                String fromMessageMarker = cursor.isNull(fromMessageMarkerColumn) ? null : cursor.getString(fromMessageMarkerColumn);
                Date deletedOn = Converters.toDate(cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn)));
                String deletedBy = cursor.isNull(deletedByColumn) ? null : cursor.getString(deletedByColumn);
                DeletionState deletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, cursor.getString(deletionSyncStatusColumn));
                MessageMetadataEntity metadata = null;
                // If all eleven metadata columns are NULL, metadata stays null. A single non-NULL
                // column, such as fileName alone, is enough to build the object, and its other
                // fields are then null.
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
                // The key is this row's marker, which the pre-pass already put in the map, so the
                // lookup finds that marker's status list.
                arrayList.add(new MessageWithStatus(messageEntity, (ArrayList) arrayMap.get(cursor.getString(markerColumn))));
            }
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, so this loader's query must not be run
            // again afterwards. It runs in finally, so the query is released even when a row
            // throws.
            roomSqlQuery.release();
        }
        return arrayList;
    }


    /**
     * Maps every row, in cursor order, with the same column rules as loadList. The columns read
     * here are the same as in loadList.
     */
    private ArrayList loadListWithReplies() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.__db;
        RoomSQLiteQuery roomSqlQuery = this.query;
        // Passing true permits Room to return an in-memory copy of the rows, which are traversed
        // twice here.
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
            // This rewinds to before the first row so the mapping loop sees every row again.
            // Leaving it out would yield an empty list.
            cursor.moveToPosition(-1);
            dao.loadStatusesForMessages(arrayMap);
            // The list is presized to the row count because each row yields exactly one element.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Date createdOn = Converters.toDate(cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn)));
                Date sentOn = Converters.toDate(cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn)));
                if (sentOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                SystemMessageType messageType = Converters.systemMessageTypeFromOrdinal(cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn)));
                MediaType mediaType = Converters.parseMediaType(cursor.isNull(mediaTypeColumn) ? null : cursor.getString(mediaTypeColumn));
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(dao, cursor.getString(syncStatusColumn));
                String marker = cursor.getString(markerColumn);
                String replyMessageMarker = cursor.isNull(replyMessageMarkerColumn) ? null : cursor.getString(replyMessageMarkerColumn);
                String reply = cursor.isNull(replyColumn) ? null : cursor.getString(replyColumn);
                int unreadCount = cursor.getInt(unreadCountColumn);
                // The same ordinal rule as loadList applies here: EventType order is part of the
                // stored format, and a value past its end aborts the load.
                EventType messageSource = EventType.values()[cursor.getInt(messageSourceColumn)];
                Date sortDate = Converters.toDate(cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn)));
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                List mentions = Converters.parseList(cursor.getString(mentionsColumn));
                int retryCount = cursor.getInt(retryCountColumn);
                String fromConversationId = cursor.isNull(fromConversationIdColumn) ? null : cursor.getString(fromConversationIdColumn);
                String fromMessageMarker = cursor.isNull(fromMessageMarkerColumn) ? null : cursor.getString(fromMessageMarkerColumn);
                Date deletedOn = Converters.toDate(cursor.isNull(deletedOnUtcColumn) ? null : Long.valueOf(cursor.getLong(deletedOnUtcColumn)));
                String deletedBy = cursor.isNull(deletedByColumn) ? null : cursor.getString(deletedByColumn);
                DeletionState deletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, cursor.getString(deletionSyncStatusColumn));
                MessageMetadataEntity metadata = null;
                // The same all-NULL rule as loadList applies: metadata is either null or has at
                // least one field set.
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
                // Every row's marker was added during the pre-pass, so this lookup finds the
                // status list collected for it.
                arrayList.add(new MessageWithStatus(messageEntity, (ArrayList) arrayMap.get(cursor.getString(markerColumn))));
            }
        } finally {
            cursor.close();
            // The query is released in finally, after the cursor is closed, on both normal return
            // and exception. It must not be reused after this method.
            roomSqlQuery.release();
        }
        return arrayList;
    }


    /**
     * Reads the cursor in two passes. The first pass collects the markers. Then the statuses are
     * loaded. The second pass builds one MessageWithStatus per row, in cursor order. An empty
     * cursor gives an empty list. A row with a null sentOnUtc or sortDate, or an out-of-range
     * messageSource, aborts the whole load, and nothing partial is returned.
     */
    private ArrayList<MessageWithStatus> loadMessages() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.__db;
        Converters dateConverter = dao.__dateConverters;

        final RoomSQLiteQuery _statement = this.query;
        // Opened before the try, so if opening throws there is nothing to close. Everything after
        // this point is covered by the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // These lookups run once per query, not once per row, and the results are reused for
            // every row of both passes. The strings must match the column names the query returns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Filled in the first pass with one empty list per distinct marker. The second pass
            // reads it back by the same key.
            final ArrayMap _collectionMessage = new ArrayMap(0);
            // First pass: collect the markers so the statuses can be loaded in one go.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                // A marker already seen on an earlier row is skipped, so duplicate markers add no
                // second entry.
                if (!_collectionMessage.containsKey(_tmpKey)) {
                    _collectionMessage.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row. Without this, the first moveToNext of the second
            // loop would return false and the result would always be empty.
            _cursor.moveToPosition(-1);
            // Must run after the first pass and before the second. The second pass only reads the
            // lists present in _collectionMessage at this point and issues no status queries of
            // its own.
            dao.loadStatusesForMessages(_collectionMessage);
            // The count only sizes the list. Rows are appended one per cursor row, in cursor
            // order.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId_;
                // id is kept nullable, so a NULL id reaches MessageEntity as null rather than 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_ = null;
                } else {
                    _tmpId_ = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpValue_;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmpValue_ = null;
                } else {
                    _tmpValue_ = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                final Date _tmpCreatedOnUtc;
                // createdOnUtc may stay null. Unlike sentOnUtc and sortDate, it has no check after
                // conversion.
                _tmpCreatedOnUtc = dateConverter.toDate(_tmpValue_);
                final Long _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = dateConverter.toDate(_tmpValue_1);
                // sentOnUtc is required. A NULL column, or a converter result of null, throws
                // here. The finally block still closes the cursor and releases the statement, and
                // rows built so far are dropped.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Integer _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpValue_2 = null;
                } else {
                    _tmpValue_2 = _cursor.getInt(_cursorIndexOfType);
                }
                final SystemMessageType _tmpType;
                // A NULL type column is handed to the converter as null, not as 0.
                _tmpType = Converters.systemMessageTypeFromOrdinal(_tmpValue_2);
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpValue_3 = null;
                } else {
                    _tmpValue_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                final MediaType _tmpMediaType;
                // A NULL mediaType is likewise handed to the mapper as null.
                _tmpMediaType = Converters.parseMediaType(_tmpValue_3);
                final String _tmpConversationId;
                // conversationId, sentBy, syncStatus, marker and mentions are read without an
                // isNull check, unlike the optional columns. Whatever the cursor returns goes
                // straight to the entity or converter.
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                final String _tmpSentBy;
                _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                final String _tmpMessageText;
                if (_cursor.isNull(_cursorIndexOfMessageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                }
                final MessageStatus2 _tmpSyncStatus;
                _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(dao, _cursor.getString(_cursorIndexOfSyncStatus));
                final String _tmpMarker;
                _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                final String _tmpReplyMessageMarker;
                if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
                    _tmpReplyMessageMarker = null;
                } else {
                    _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
                }
                final String _tmpReply;
                if (_cursor.isNull(_cursorIndexOfReply)) {
                    _tmpReply = null;
                } else {
                    _tmpReply = _cursor.getString(_cursorIndexOfReply);
                }
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpEventType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMessageSource);
                // messageSource stores an EventType ordinal. Reordering or removing EventType
                // constants changes which value existing rows map to. A stored value outside 0 to
                // values().length - 1 throws ArrayIndexOutOfBoundsException and fails the whole
                // load. For example, with three constants only 0, 1 and 2 are accepted.
                _tmpEventType = EventType.values()[_tmp_1];
                final Long _tmpValue_4;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmpValue_4 = null;
                } else {
                    _tmpValue_4 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                final Date _tmpSortDate;
                _tmpSortDate = dateConverter.toDate(_tmpValue_4);
                // sortDate is required in the same way as sentOnUtc. Null throws, and the load
                // ends.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String _tmpValue_5;
                _tmpValue_5 = _cursor.getString(_cursorIndexOfMentions);
                final List<MessageEntityMention> _tmpMentions;
                _tmpMentions = Converters.parseList(_tmpValue_5);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpFromConversationId;
                if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
                    _tmpFromConversationId = null;
                } else {
                    _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
                }
                final String _tmpFromMessageMarker;
                if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
                    _tmpFromMessageMarker = null;
                } else {
                    _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
                }
                final Long _tmpValue_6;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmpValue_6 = null;
                } else {
                    _tmpValue_6 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                final Date _tmpDeletedOnUtc;
                // deletedOnUtc is optional and passes through as null when the column is NULL.
                _tmpDeletedOnUtc = dateConverter.toDate(_tmpValue_6);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeletionStatus;
                _tmpDeletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, _cursor.getString(_cursorIndexOfDeletionSyncStatus));
                final MessageMetadataEntity _tmpMetadata;
                final boolean _metadataIsNull;
                // Metadata is null only when all eleven columns are NULL. If any one has a value,
                // an entity is built and the other ten stay null. For example, a row with only
                // fileName set still gets a MessageMetadataEntity. A new metadata column must be
                // added both to this check and to the constructor call below.
                _metadataIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                if (_metadataIsNull) {
                    _tmpMetadata = null;
                } else {
                    final String _tmpUid;
                    if (_cursor.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                    }
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                    }
                    final String _tmpFileId;
                    if (_cursor.isNull(_cursorIndexOfFileId)) {
                        _tmpFileId = null;
                    } else {
                        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                    }
                    final String _tmpFileName;
                    if (_cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpFileDescription;
                    if (_cursor.isNull(_cursorIndexOfFileDescription)) {
                        _tmpFileDescription = null;
                    } else {
                        _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
                    }
                    final String _tmpForwardFromConversationId;
                    if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                        _tmpForwardFromConversationId = null;
                    } else {
                        _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
                    }
                    final String _tmpForwardFromMessageId;
                    if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                        _tmpForwardFromMessageId = null;
                    } else {
                        _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
                    }
                    final String _tmpResourceId;
                    if (_cursor.isNull(_cursorIndexOfResourceId)) {
                        _tmpResourceId = null;
                    } else {
                        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                    }
                    final String _tmpResourceStatus;
                    if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
                        _tmpResourceStatus = null;
                    } else {
                        _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                    }
                    final String _tmpResourceType;
                    if (_cursor.isNull(_cursorIndexOfResourceType)) {
                        _tmpResourceType = null;
                    } else {
                        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                    }
                    final Double _tmpResourceCallDurationInSeconds;
                    if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                        _tmpResourceCallDurationInSeconds = null;
                    } else {
                        // Read as a Double, so fractional seconds are kept. NULL stays null
                        // instead of becoming 0.0.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                }
                final MessageEntity _tmpMessage;
                // Arguments are positional and do not follow the column order: metadata sits
                // between marker and replyMessageMarker. Swapping two arguments of the same type,
                // such as conversationId and sentBy, would still compile, so the order must match
                // the constructor exactly.
                _tmpMessage = new MessageEntity(_tmpId_,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpEventType,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionStatus);
                final ArrayList _tmpStatuses;
                final String _tmpKey_1;
                // Reads the same column of the same row as _tmpMarker, so the key equals the
                // marker stored in the entity.
                _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                // Every marker reached here was also read in the first pass, so the lookup uses a
                // key that was put into _collectionMessage there.
                _tmpStatuses = (ArrayList) _collectionMessage.get(_tmpKey_1);
                _result.add(new MessageWithStatus(_tmpMessage, _tmpStatuses));
            }
            return _result;
        } finally {
            // Runs on normal return and on any exception thrown while mapping, so neither the
            // cursor nor the statement is left open.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Same columns, same two passes and same failure rules as loadMessages. It returns one
     * MessageWithStatus per row, in cursor order, and an empty list for an empty cursor.
     */
    private ArrayList<MessageWithStatus> loadMessageRows() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.__db;
        Converters dateConverter = dao.__dateConverters;

        final RoomSQLiteQuery _statement = this.query;
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            final ArrayMap _collectionMessage = new ArrayMap(0);
            // First pass: collect the markers so the statuses can be loaded in one go.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionMessage.containsKey(_tmpKey)) {
                    _collectionMessage.put(_tmpKey, new ArrayList<>());
                }
            }
            // The first pass leaves the cursor after the last row. Without this rewind, the second
            // loop would add nothing.
            _cursor.moveToPosition(-1);
            // Statuses must be loaded between the passes. The second pass only reads what is
            // present in _collectionMessage after this call.
            dao.loadStatusesForMessages(_collectionMessage);
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId_;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_ = null;
                } else {
                    _tmpId_ = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpValue_;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmpValue_ = null;
                } else {
                    _tmpValue_ = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                final Date _tmpCreatedOnUtc;
                _tmpCreatedOnUtc = dateConverter.toDate(_tmpValue_);
                final Long _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = dateConverter.toDate(_tmpValue_1);
                // A null sentOnUtc ends the whole load with IllegalStateException. The finally
                // block still cleans up.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Integer _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpValue_2 = null;
                } else {
                    _tmpValue_2 = _cursor.getInt(_cursorIndexOfType);
                }
                final SystemMessageType _tmpType;
                _tmpType = Converters.systemMessageTypeFromOrdinal(_tmpValue_2);
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpValue_3 = null;
                } else {
                    _tmpValue_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                final MediaType _tmpMediaType;
                _tmpMediaType = Converters.parseMediaType(_tmpValue_3);
                final String _tmpConversationId;
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                final String _tmpSentBy;
                _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                final String _tmpMessageText;
                if (_cursor.isNull(_cursorIndexOfMessageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                }
                final MessageStatus2 _tmpSyncStatus;
                _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(dao, _cursor.getString(_cursorIndexOfSyncStatus));
                final String _tmpMarker;
                _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                final String _tmpReplyMessageMarker;
                if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
                    _tmpReplyMessageMarker = null;
                } else {
                    _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
                }
                final String _tmpReply;
                if (_cursor.isNull(_cursorIndexOfReply)) {
                    _tmpReply = null;
                } else {
                    _tmpReply = _cursor.getString(_cursorIndexOfReply);
                }
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpEventType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMessageSource);
                // The stored value must be a valid EventType ordinal. Anything outside the array
                // bounds throws and fails the load, and reordering the enum remaps existing rows.
                _tmpEventType = EventType.values()[_tmp_1];
                final Long _tmpValue_4;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmpValue_4 = null;
                } else {
                    _tmpValue_4 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                final Date _tmpSortDate;
                _tmpSortDate = dateConverter.toDate(_tmpValue_4);
                // sortDate is required, exactly like sentOnUtc.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String _tmpValue_5;
                _tmpValue_5 = _cursor.getString(_cursorIndexOfMentions);
                final List<MessageEntityMention> _tmpMentions;
                _tmpMentions = Converters.parseList(_tmpValue_5);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpFromConversationId;
                if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
                    _tmpFromConversationId = null;
                } else {
                    _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
                }
                final String _tmpFromMessageMarker;
                if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
                    _tmpFromMessageMarker = null;
                } else {
                    _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
                }
                final Long _tmpValue_6;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmpValue_6 = null;
                } else {
                    _tmpValue_6 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                final Date _tmpDeletedOnUtc;
                _tmpDeletedOnUtc = dateConverter.toDate(_tmpValue_6);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeletionStatus;
                _tmpDeletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, _cursor.getString(_cursorIndexOfDeletionSyncStatus));
                final MessageMetadataEntity _tmpMetadata;
                final boolean _metadataIsNull;
                // Metadata is null only when all eleven columns are NULL. A single non-null column
                // yields an entity whose other fields are null.
                _metadataIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                if (_metadataIsNull) {
                    _tmpMetadata = null;
                } else {
                    final String _tmpUid;
                    if (_cursor.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                    }
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                    }
                    final String _tmpFileId;
                    if (_cursor.isNull(_cursorIndexOfFileId)) {
                        _tmpFileId = null;
                    } else {
                        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                    }
                    final String _tmpFileName;
                    if (_cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpFileDescription;
                    if (_cursor.isNull(_cursorIndexOfFileDescription)) {
                        _tmpFileDescription = null;
                    } else {
                        _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
                    }
                    final String _tmpForwardFromConversationId;
                    if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                        _tmpForwardFromConversationId = null;
                    } else {
                        _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
                    }
                    final String _tmpForwardFromMessageId;
                    if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                        _tmpForwardFromMessageId = null;
                    } else {
                        _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
                    }
                    final String _tmpResourceId;
                    if (_cursor.isNull(_cursorIndexOfResourceId)) {
                        _tmpResourceId = null;
                    } else {
                        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                    }
                    final String _tmpResourceStatus;
                    if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
                        _tmpResourceStatus = null;
                    } else {
                        _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                    }
                    final String _tmpResourceType;
                    if (_cursor.isNull(_cursorIndexOfResourceType)) {
                        _tmpResourceType = null;
                    } else {
                        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                    }
                    final Double _tmpResourceCallDurationInSeconds;
                    if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                        _tmpResourceCallDurationInSeconds = null;
                    } else {
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                }
                final MessageEntity _tmpMessage;
                // Positional arguments. Keep the order identical to the constructor and to the
                // other two loaders.
                _tmpMessage = new MessageEntity(_tmpId_,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpEventType,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionStatus);
                final ArrayList _tmpStatuses;
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                _tmpStatuses = (ArrayList) _collectionMessage.get(_tmpKey_1);
                _result.add(new MessageWithStatus(_tmpMessage, _tmpStatuses));
            }
            return _result;
        } finally {
            // Cleanup runs whether the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Same columns, same two passes and same failure rules as loadMessages. Any change to the
     * mapping has to be repeated in the other two loaders.
     */
    private ArrayList<MessageWithStatus> loadMessageList() {
        MessageDaoImpl dao = this.converters;
        RoomDatabase database = dao.__db;
        Converters dateConverter = dao.__dateConverters;

        final RoomSQLiteQuery _statement = this.query;
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            final ArrayMap _collectionMessage = new ArrayMap(0);
            // First pass: collect the markers so the statuses can be loaded in one go.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionMessage.containsKey(_tmpKey)) {
                    _collectionMessage.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewind so that the second loop starts again at the first row.
            _cursor.moveToPosition(-1);
            // This call must come after the markers are collected and before any MessageWithStatus
            // is built.
            dao.loadStatusesForMessages(_collectionMessage);
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId_;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_ = null;
                } else {
                    _tmpId_ = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpValue_;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmpValue_ = null;
                } else {
                    _tmpValue_ = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                final Date _tmpCreatedOnUtc;
                _tmpCreatedOnUtc = dateConverter.toDate(_tmpValue_);
                final Long _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = dateConverter.toDate(_tmpValue_1);
                // A NULL sentOnUtc, or one the converter maps to null, throws and discards every
                // row built so far.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Integer _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpValue_2 = null;
                } else {
                    _tmpValue_2 = _cursor.getInt(_cursorIndexOfType);
                }
                final SystemMessageType _tmpType;
                _tmpType = Converters.systemMessageTypeFromOrdinal(_tmpValue_2);
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpValue_3 = null;
                } else {
                    _tmpValue_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                final MediaType _tmpMediaType;
                _tmpMediaType = Converters.parseMediaType(_tmpValue_3);
                final String _tmpConversationId;
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                final String _tmpSentBy;
                _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                final String _tmpMessageText;
                if (_cursor.isNull(_cursorIndexOfMessageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                }
                final MessageStatus2 _tmpSyncStatus;
                _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(dao, _cursor.getString(_cursorIndexOfSyncStatus));
                final String _tmpMarker;
                _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                final String _tmpReplyMessageMarker;
                if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
                    _tmpReplyMessageMarker = null;
                } else {
                    _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
                }
                final String _tmpReply;
                if (_cursor.isNull(_cursorIndexOfReply)) {
                    _tmpReply = null;
                } else {
                    _tmpReply = _cursor.getString(_cursorIndexOfReply);
                }
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpEventType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMessageSource);
                // An ordinal outside EventType.values() throws ArrayIndexOutOfBoundsException. For
                // example, with three constants only 0, 1 and 2 are accepted.
                _tmpEventType = EventType.values()[_tmp_1];
                final Long _tmpValue_4;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmpValue_4 = null;
                } else {
                    _tmpValue_4 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                final Date _tmpSortDate;
                _tmpSortDate = dateConverter.toDate(_tmpValue_4);
                // sortDate is required. Null throws, and the load ends.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String _tmpValue_5;
                _tmpValue_5 = _cursor.getString(_cursorIndexOfMentions);
                final List<MessageEntityMention> _tmpMentions;
                _tmpMentions = Converters.parseList(_tmpValue_5);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpFromConversationId;
                if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
                    _tmpFromConversationId = null;
                } else {
                    _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
                }
                final String _tmpFromMessageMarker;
                if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
                    _tmpFromMessageMarker = null;
                } else {
                    _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
                }
                final Long _tmpValue_6;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmpValue_6 = null;
                } else {
                    _tmpValue_6 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                final Date _tmpDeletedOnUtc;
                _tmpDeletedOnUtc = dateConverter.toDate(_tmpValue_6);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeletionStatus;
                _tmpDeletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, _cursor.getString(_cursorIndexOfDeletionSyncStatus));
                final MessageMetadataEntity _tmpMetadata;
                final boolean _metadataIsNull;
                // Metadata becomes null only when every one of the eleven columns is NULL. A new
                // metadata column must be added here and in the constructor call.
                _metadataIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                if (_metadataIsNull) {
                    _tmpMetadata = null;
                } else {
                    final String _tmpUid;
                    if (_cursor.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                    }
                    final String _tmpPhotoId;
                    if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                    }
                    final String _tmpFileId;
                    if (_cursor.isNull(_cursorIndexOfFileId)) {
                        _tmpFileId = null;
                    } else {
                        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                    }
                    final String _tmpFileName;
                    if (_cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpFileDescription;
                    if (_cursor.isNull(_cursorIndexOfFileDescription)) {
                        _tmpFileDescription = null;
                    } else {
                        _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
                    }
                    final String _tmpForwardFromConversationId;
                    if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                        _tmpForwardFromConversationId = null;
                    } else {
                        _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
                    }
                    final String _tmpForwardFromMessageId;
                    if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                        _tmpForwardFromMessageId = null;
                    } else {
                        _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
                    }
                    final String _tmpResourceId;
                    if (_cursor.isNull(_cursorIndexOfResourceId)) {
                        _tmpResourceId = null;
                    } else {
                        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                    }
                    final String _tmpResourceStatus;
                    if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
                        _tmpResourceStatus = null;
                    } else {
                        _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                    }
                    final String _tmpResourceType;
                    if (_cursor.isNull(_cursorIndexOfResourceType)) {
                        _tmpResourceType = null;
                    } else {
                        _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                    }
                    final Double _tmpResourceCallDurationInSeconds;
                    if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                        _tmpResourceCallDurationInSeconds = null;
                    } else {
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                }
                final MessageEntity _tmpMessage;
                // Metadata is the eleventh argument, between marker and replyMessageMarker.
                // Same-typed neighbours would still compile if swapped.
                _tmpMessage = new MessageEntity(_tmpId_,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpEventType,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionStatus);
                final ArrayList _tmpStatuses;
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                // The marker was also read in the first pass, so this key was put into
                // _collectionMessage there.
                _tmpStatuses = (ArrayList) _collectionMessage.get(_tmpKey_1);
                _result.add(new MessageWithStatus(_tmpMessage, _tmpStatuses));
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement on both the return and the exception
            // paths.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Returns one MessageWithStatus per cursor row, in cursor order. An empty cursor yields an
     * empty list. Any row with a NULL sentOnUtc or sortDate makes the whole call throw instead.
     */
    private ArrayList readMessages2() {
        RoomDatabase __db = this.converters.__db;
        Converters __converter = this.converters.__dateConverters;
        RoomSQLiteQuery _statement = this.query;
        // The cursor is opened before the try block. If opening it throws, neither close() nor d()
        // below is reached.
        Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Column indices are looked up by name once, before either row pass, and reused for
            // every row.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the statuses can be loaded in one pass.
            final ArrayMap _collectionMessageSendStatusEntity = new ArrayMap(0);
            // The first pass reads only the marker column. No entity is built until the statuses
            // for all markers are loaded.
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfMarker);

                // Only the first row with a given marker creates a list. Later rows with the same
                // marker reuse it, so three rows sharing one marker leave a single key with a
                // single list. Those rows are later paired with that same list object.
                if (!_collectionMessageSendStatusEntity.containsKey(_tmpKey)) {
                    _collectionMessageSendStatusEntity.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row, because the marker pass left the cursor after the
            // last row. Without this, the next moveToNext() returns false and the method returns
            // an empty list even when rows exist.
            _cursor.moveToPosition(-1);
            // Statuses are loaded once for the whole marker set, before any entity is built. The
            // second pass only reads back what is stored under each marker; it never queries
            // statuses itself.
            converters.loadStatusesForMessages(_collectionMessageSendStatusEntity);
            // Sized to the row count, since at most one entry is added per row.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
                // id is nullable and stays null for rows without one, unlike the required dates
                // below.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                // getClass() is called only for its null check. The conversion itself is a static
                // call, but a null dateConverter throws NullPointerException here before any row
                // is built.
                __converter.getClass();
                final Date _tmpCreatedOnUtc;
                // createdOnUtc is passed on as converted, with no null check, unlike sentOnUtc and
                // sortDate.
                _tmpCreatedOnUtc = Converters.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                __converter.getClass();
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = Converters.toDate(_tmp_1);
                // sentOnUtc is required. A NULL column throws IllegalStateException, which aborts
                // the whole read: no partial list is returned, and the finally block still runs.
                if (_tmpSentOnUtc == null) {
                  throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
                } else {
                  final Integer _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                      _tmp_2 = null;
                  } else {
                      _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                  }
                  // The same null check applies to enumConverter. The field must be set even
                  // though MediaComponents.enumFromOrdinal is static.
                  converters.__enumConverters.getClass();
                  final SystemMessageType _tmpType;
                  // A NULL type column is passed to the converter as null, not as a default
                  // ordinal.
                  _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfMediaType)) {
                      _tmp_3 = null;
                  } else {
                      _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                  }
                  converters.__dateConverters_1.getClass();
                  final MediaType _tmpMediaType;
                  // A NULL mediaType column reaches the parser as null.
                  _tmpMediaType = Converters.parseMediaType(_tmp_3);
                  final String _tmpConversationId;
                  // conversationId and sentBy are read without an isNull check, so they are passed
                  // on exactly as the cursor returns them.
                  _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  final String _tmpSentBy;
                  _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                  final String _tmpMessageText;
                  if (_cursor.isNull(_cursorIndexOfMessageText)) {
                      _tmpMessageText = null;
                  } else {
                      _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                  }

                  final MessageStatus2 _tmpSyncStatus;
                  final String _tmp_4;
                  _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                  // syncStatus is read without an isNull check and handed to the DAO's converter
                  // together with the converters instance.
                  _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_4);
                  final String _tmpMarker;
                  _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                  final String _tmpReplyMessageMarker;
                  if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
                      _tmpReplyMessageMarker = null;
                  } else {
                      _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
                  }

                  final String _tmpReply;
                  if (_cursor.isNull(_cursorIndexOfReply)) {
                      _tmpReply = null;
                  } else {
                      _tmpReply = _cursor.getString(_cursorIndexOfReply);
                  }

                  final int _tmpUnreadCount;
                  // unreadCount, messageSource and retryCount are read as primitive ints with no
                  // isNull check.
                  _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                  final int _tmpMessageSource;
                  _tmpMessageSource = _cursor.getInt(_cursorIndexOfMessageSource);
                  converters.__enumConverters_1.getClass();
                  final EventType _tmpMessageSource1;
                  // The stored messageSource must be an ordinal of EventType, from 0 to
                  // values().length - 1. Any other value throws ArrayIndexOutOfBoundsException and
                  // aborts the whole read. Reordering or removing EventType constants changes what
                  // existing rows decode to.
                  _tmpMessageSource1 = EventType.values()[_tmpMessageSource];
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfSortDate)) {
                      _tmp_5 = null;
                  } else {
                      _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                  }
                  __converter.getClass();
                  final Date _tmpSortDate;
                  _tmpSortDate = Converters.toDate(_tmp_5);
                  // sortDate is required like sentOnUtc. A NULL value fails the whole read here,
                  // after the earlier columns of this row have already been read.
                  if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  } else {
                    final String _tmp_6;
                    _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                    converters.__converters.getClass();
                    final List<MessageEntityMention> _tmpMentions;
                    // mentions is read without an isNull check. It is turned into a list by
                    // Converters.parseList.
                    _tmpMentions = Converters.parseList(_tmp_6);
                    final int _tmpRetryCount;
                    _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                    final String _tmpFromConversationId;
                    if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
                        _tmpFromConversationId = null;
                    } else {
                        _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
                    }
                    final String _tmpFromMessageMarker;
                    if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
                        _tmpFromMessageMarker = null;
                    } else {
                        _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
                    }
                    final Long _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                    }
                    __converter.getClass();
                    final Date _tmpDeletedOnUtc;
                    // deletedOnUtc may stay null. It is not checked like sentOnUtc and sortDate.
                    _tmpDeletedOnUtc = Converters.toDate(_tmp_7);
                    final String _tmpDeletedBy;
                    if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                        _tmpDeletedBy = null;
                    } else {
                        _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                    }
                    final DeletionState _tmpDeletionSyncStatus;
                    final String _tmp_8;
                    _tmp_8 = _cursor.getString(_cursorIndexOfDeletionStatus);
                    // deletionSyncStatus is also read without an isNull check before conversion.
                    _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_8);
                    // The metadata is only built when at least one of its columns holds a value.
                    final MessageMetadataEntity _tmpMetadata;
                    // As an example, a row whose only non-NULL column among these eleven is
                    // resourceCallDurationInSeconds = 12.5 still gets a metadata object, with the
                    // other ten fields null. Adding a metadata column means adding it to this
                    // check as well, or rows holding only that column get null metadata.
                    if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId)
                            || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName)
                            || !_cursor.isNull(_cursorIndexOfFileDescription)
                            || !_cursor.isNull(_cursorIndexOfForwardFromConversationId)
                            || !_cursor.isNull(_cursorIndexOfForwardFromMessageId)
                            || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus)
                            || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceDuration)) {
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpPhotoId;
                        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                            _tmpPhotoId = null;
                        } else {
                            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                        }
                        final String _tmpFileId;
                        if (_cursor.isNull(_cursorIndexOfFileId)) {
                            _tmpFileId = null;
                        } else {
                            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final String _tmpFileDescription;
                        if (_cursor.isNull(_cursorIndexOfFileDescription)) {
                            _tmpFileDescription = null;
                        } else {
                            _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
                        }
                        final String _tmpForwardFromConversationId;
                        if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                            _tmpForwardFromConversationId = null;
                        } else {
                            _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
                        }
                        final String _tmpForwardFromMessageId;
                        if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                            _tmpForwardFromMessageId = null;
                        } else {
                            _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
                        }
                        final String _tmpResourceId;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResourceId = null;
                        } else {
                            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                        }
                        final String _tmpResourceStatus;
                        if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
                            _tmpResourceStatus = null;
                        } else {
                            _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                        }
                        final String _tmpResourceType;
                        if (_cursor.isNull(_cursorIndexOfResourceType)) {
                            _tmpResourceType = null;
                        } else {
                            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                        }
                        final Double _tmpResourceCallDurationInSeconds;
                        if (_cursor.isNull(_cursorIndexOfResourceDuration)) {
                            _tmpResourceCallDurationInSeconds = null;
                        } else {
                            // The call duration is the only metadata column read as a
                            // floating-point value. It is boxed so that NULL stays distinct from
                            // 0.0.
                            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceDuration);
                        }
                        _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                    } else {
                        _tmpMetadata = null;
                    }
                    // The argument order must match the MessageEntity constructor exactly. Several
                    // neighbouring arguments share a type, such as the Strings and the Dates, so a
                    // swap still compiles.
                    _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource1,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                    final ArrayList _tmpStatuses;
                    final String _tmpKey_1;
                    // The marker column is read again and used as the lookup key. The first pass
                    // put every marker of this cursor, so rows sharing a marker receive the list
                    // stored under that marker.
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                    _tmpStatuses = (ArrayList) _collectionMessageSendStatusEntity.get(_tmpKey_1);
                    // Entries are added in cursor order, so the query's ORDER BY decides the list
                    // order.
                    _result.add(new MessageWithStatus(_item,_tmpStatuses));
                  }
                }
            }

            return _result;
        } finally {
            // Runs on the normal return and on every exception above, including the null-date
            // failures, so the cursor is closed in both cases. The statement is handled only after
            // the cursor is closed.
            _cursor.close();
            _statement.release();
        }
    }

    
    /**
     * Same two-pass read as readMessages, except that the result is built through a List reference
     * and cast back to ArrayList on return.
     */
    private ArrayList readMessagesList() {
        final RoomDatabase __db = this.converters.__db;
        final Converters __converter = this.converters.__dateConverters;
        final RoomSQLiteQuery _statement = this.query;
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the statuses can be loaded in one pass.
            final ArrayMap _collectionMessageSendStatusEntity = new ArrayMap(0);
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                // A repeated marker keeps its first list, so duplicate rows share one list
                // instance.
                if (!_collectionMessageSendStatusEntity.containsKey(_tmpKey)) {
                    _collectionMessageSendStatusEntity.put(_tmpKey, new ArrayList<>());
                }
            }
            // Without this rewind the entity loop below never runs and an empty list is returned.
            _cursor.moveToPosition(-1);
            // Statuses for every collected marker are loaded before the entity loop starts.
            converters.loadStatusesForMessages(_collectionMessageSendStatusEntity);
            // Capacity equals the row count. The declared type is List, but the object is an
            // ArrayList.
            final List<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageWithStatus _item;
                final MessageEntity _item_1;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                // getClass() on dateConverter throws NullPointerException if that field is null,
                // even though toDate is static.
                __converter.getClass();
                final Date _tmpCreatedOnUtc;
                _tmpCreatedOnUtc = Converters.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                __converter.getClass();
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = Converters.toDate(_tmp_1);
                // A NULL sentOnUtc aborts the read for all rows, not just this one.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                else {
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                    }
                    converters.__enumConverters.getClass();
                    final SystemMessageType _tmpType;
                    _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfMediaType)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                    }
                    converters.__dateConverters_1.getClass();
                    final MediaType _tmpMediaType;
                    _tmpMediaType = Converters.parseMediaType(_tmp_3);
                    final String _tmpConversationId;
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                    final String _tmpSentBy;
                    _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                    final String _tmpMessageText;
                    if (_cursor.isNull(_cursorIndexOfMessageText)) {
                        _tmpMessageText = null;
                    } else {
                        _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                    }
                    final MessageStatus2 _tmpSyncStatus;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                    _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_4);
                    final String _tmpMarker;
                    _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                    final String _tmpReplyMessageMarker;
                    if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
                        _tmpReplyMessageMarker = null;
                    } else {
                        _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
                    }
                    final String _tmpReply;
                    if (_cursor.isNull(_cursorIndexOfReply)) {
                        _tmpReply = null;
                    } else {
                        _tmpReply = _cursor.getString(_cursorIndexOfReply);
                    }
                    final int _tmpUnreadCount;
                    _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                    final int _tmpMessageSource;
                    _tmpMessageSource = _cursor.getInt(_cursorIndexOfMessageSource);
                    converters.__enumConverters_1.getClass();
                    final EventType _tmpMessageSource_1;
                    // Only ordinals from 0 to EventType.values().length - 1 decode. Any other
                    // value throws and ends the read.
                    _tmpMessageSource_1 = EventType.values()[_tmpMessageSource];
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSortDate)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                    }
                    __converter.getClass();
                    final Date _tmpSortDate;
                    _tmpSortDate = Converters.toDate(_tmp_5);
                    // A NULL sortDate ends the read with IllegalStateException. The finally block
                    // still closes the cursor.
                    if (_tmpSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                        converters.__converters.getClass();
                        final List<MessageEntityMention> _tmpMentions;
                        _tmpMentions = Converters.parseList(_tmp_6);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final String _tmpFromConversationId;
                        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
                            _tmpFromConversationId = null;
                        } else {
                            _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
                        }
                        final String _tmpFromMessageMarker;
                        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
                            _tmpFromMessageMarker = null;
                        } else {
                            _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
                        }
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        __converter.getClass();
                        final Date _tmpDeletedOnUtc;
                        _tmpDeletedOnUtc = Converters.toDate(_tmp_7);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeletionSyncStatus;
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfDeletionStatus);
                        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_8);
                        // The metadata is only built when at least one of its columns holds a value.
                        final MessageMetadataEntity _tmpMetadata;
                        // One non-NULL metadata column is enough to build the object; the rest of
                        // its fields stay null.
                        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId)
                                || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName)
                                || !_cursor.isNull(_cursorIndexOfFileDescription)
                                || !_cursor.isNull(_cursorIndexOfForwardFromConversationId)
                                || !_cursor.isNull(_cursorIndexOfForwardFromMessageId)
                                || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus)
                                || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceDuration)) {
                            final String _tmpUid;
                            if (_cursor.isNull(_cursorIndexOfUid)) {
                                _tmpUid = null;
                            } else {
                                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                            }
                            final String _tmpPhotoId;
                            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                                _tmpPhotoId = null;
                            } else {
                                _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                            }
                            final String _tmpFileId;
                            if (_cursor.isNull(_cursorIndexOfFileId)) {
                                _tmpFileId = null;
                            } else {
                                _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                            }
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            final String _tmpFileDescription;
                            if (_cursor.isNull(_cursorIndexOfFileDescription)) {
                                _tmpFileDescription = null;
                            } else {
                                _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
                            }
                            final String _tmpForwardFromConversationId;
                            if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                                _tmpForwardFromConversationId = null;
                            } else {
                                _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
                            }
                            final String _tmpForwardFromMessageId;
                            if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                                _tmpForwardFromMessageId = null;
                            } else {
                                _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
                            }
                            final String _tmpResourceId;
                            if (_cursor.isNull(_cursorIndexOfResourceId)) {
                                _tmpResourceId = null;
                            } else {
                                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                            }
                            final String _tmpResourceStatus;
                            if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
                                _tmpResourceStatus = null;
                            } else {
                                _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                            }
                            final String _tmpResourceType;
                            if (_cursor.isNull(_cursorIndexOfResourceType)) {
                                _tmpResourceType = null;
                            } else {
                                _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                            }
                            final Double _tmpResourceCallDurationInSeconds;
                            if (_cursor.isNull(_cursorIndexOfResourceDuration)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceDuration);
                            }
                            _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                        } else {
                            _tmpMetadata = null;
                        }
                        _item_1 = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource_1,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                        final ArrayList _tmpStatuses;
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        // The lookup uses the same marker column that filled the keys in the first
                        // pass.
                        _tmpStatuses = (ArrayList) _collectionMessageSendStatusEntity.get(_tmpKey_1);
                        _item = new MessageWithStatus(_item_1,_tmpStatuses);
                        _result.add(_item);
                    }
                }
            }
            // The cast always succeeds, because _result was created as an ArrayList above.
            return (ArrayList) _result;
        } finally {
            // Reached on success and on every exception in the try block.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Same two-pass read as readMessages. Any change to the column set or to the constructor
     * arguments has to be made in all three readers, or they drift apart.
     */
    private ArrayList readMessageEntries() {
        final RoomDatabase __db = this.converters.__db;
        final Converters __converter = this.converters.__dateConverters;
        final RoomSQLiteQuery _statement = this.query;
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the statuses can be loaded in one pass.
            final ArrayMap _collectionMessageSendStatusEntity = new ArrayMap(0);
            // Only the marker is read here. Building entities waits until all statuses are loaded.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfMarker);

                // Duplicate markers reuse the first list created for them.
                if (!_collectionMessageSendStatusEntity.containsKey(_tmpKey)) {
                    _collectionMessageSendStatusEntity.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds past the marker pass so the entity loop starts at the first row.
            _cursor.moveToPosition(-1);
            // One load covers every marker gathered above.
            converters.loadStatusesForMessages(_collectionMessageSendStatusEntity);
            final ArrayList<MessageWithStatus> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                __converter.getClass();
                final Date _tmpCreatedOnUtc;
                _tmpCreatedOnUtc = Converters.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                __converter.getClass();
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = Converters.toDate(_tmp_1);
                // sentOnUtc must be non-NULL for every row, or the whole list is lost to
                // IllegalStateException.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
                } else {
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                    }
                    // Called only to fail fast with NullPointerException when enumConverter is
                    // null.
                    converters.__enumConverters.getClass();
                    final SystemMessageType _tmpType;
                    _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfMediaType)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                    }
                    converters.__dateConverters_1.getClass();
                    final MediaType _tmpMediaType;
                    _tmpMediaType = Converters.parseMediaType(_tmp_3);
                    final String _tmpConversationId;
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                    final String _tmpSentBy;
                    _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                    final String _tmpMessageText;
                    if (_cursor.isNull(_cursorIndexOfMessageText)) {
                        _tmpMessageText = null;
                    } else {
                        _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                    }

                    final MessageStatus2 _tmpSyncStatus;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                    _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_4);
                    final String _tmpMarker;
                    _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                    final String _tmpReplyMessageMarker;
                    if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
                        _tmpReplyMessageMarker = null;
                    } else {
                        _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
                    }

                    final String _tmpReply;
                    if (_cursor.isNull(_cursorIndexOfReply)) {
                        _tmpReply = null;
                    } else {
                        _tmpReply = _cursor.getString(_cursorIndexOfReply);
                    }

                    final int _tmpUnreadCount;
                    _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                    final int _tmpMessageSource;
                    _tmpMessageSource = _cursor.getInt(_cursorIndexOfMessageSource);
                    converters.__enumConverters_1.getClass();
                    final EventType _tmpMessageSource1;
                    // The stored int is used directly as an index into EventType.values(), so it
                    // must stay within that range.
                    _tmpMessageSource1 = EventType.values()[_tmpMessageSource];
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSortDate)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                    }
                    __converter.getClass();
                    final Date _tmpSortDate;
                    _tmpSortDate = Converters.toDate(_tmp_5);
                    // sortDate must be non-NULL for every row.
                    if (_tmpSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                        converters.__converters.getClass();
                        final List<MessageEntityMention> _tmpMentions;
                        _tmpMentions = Converters.parseList(_tmp_6);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final String _tmpFromConversationId;
                        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
                            _tmpFromConversationId = null;
                        } else {
                            _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
                        }
                        final String _tmpFromMessageMarker;
                        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
                            _tmpFromMessageMarker = null;
                        } else {
                            _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
                        }
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        __converter.getClass();
                        final Date _tmpDeletedOnUtc;
                        _tmpDeletedOnUtc = Converters.toDate(_tmp_7);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeletionSyncStatus;
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfDeletionStatus);
                        _tmpDeletionSyncStatus =  MessageDaoImpl.stringToDeletionStatus(converters, _tmp_8);
                        // The metadata is only built when at least one of its columns holds a value.
                        final MessageMetadataEntity _tmpMetadata;
                        // All eleven metadata columns NULL gives null metadata. Any single
                        // non-NULL column gives a metadata object.
                        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId)
                                || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName)
                                || !_cursor.isNull(_cursorIndexOfFileDescription)
                                || !_cursor.isNull(_cursorIndexOfForwardFromConversationId)
                                || !_cursor.isNull(_cursorIndexOfForwardFromMessageId)
                                || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus)
                                || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceDuration)) {
                            final String _tmpUid;
                            if (_cursor.isNull(_cursorIndexOfUid)) {
                                _tmpUid = null;
                            } else {
                                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                            }
                            final String _tmpPhotoId;
                            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                                _tmpPhotoId = null;
                            } else {
                                _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                            }
                            final String _tmpFileId;
                            if (_cursor.isNull(_cursorIndexOfFileId)) {
                                _tmpFileId = null;
                            } else {
                                _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
                            }
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            final String _tmpFileDescription;
                            if (_cursor.isNull(_cursorIndexOfFileDescription)) {
                                _tmpFileDescription = null;
                            } else {
                                _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
                            }
                            final String _tmpForwardFromConversationId;
                            if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                                _tmpForwardFromConversationId = null;
                            } else {
                                _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
                            }
                            final String _tmpForwardFromMessageId;
                            if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                                _tmpForwardFromMessageId = null;
                            } else {
                                _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
                            }
                            final String _tmpResourceId;
                            if (_cursor.isNull(_cursorIndexOfResourceId)) {
                                _tmpResourceId = null;
                            } else {
                                _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                            }
                            final String _tmpResourceStatus;
                            if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
                                _tmpResourceStatus = null;
                            } else {
                                _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
                            }
                            final String _tmpResourceType;
                            if (_cursor.isNull(_cursorIndexOfResourceType)) {
                                _tmpResourceType = null;
                            } else {
                                _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
                            }
                            final Double _tmpResourceCallDurationInSeconds;
                            if (_cursor.isNull(_cursorIndexOfResourceDuration)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceDuration);
                            }
                            _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                        } else {
                            _tmpMetadata = null;
                        }
                        _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource1,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                        final ArrayList _tmpStatuses;
                        final String _tmpKey_1;
                        // The marker is read again as the key for the statuses loaded for it in
                        // the first pass.
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        _tmpStatuses = (ArrayList) _collectionMessageSendStatusEntity.get(_tmpKey_1);
                        _result.add(new MessageWithStatus(_item,_tmpStatuses));
                    }
                }
            }

            return _result;
        } finally {
            // Runs on every exit from the try block, including the null-date throws.
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Reads message rows with their metadata columns and attaches each message's status list. It
     * makes two passes over one cursor. The first pass gathers markers, then a single
     * loadStatusesForMessages call covers all of them, and the second pass builds the entities.
     * With no rows, loadStatusesForMessages is still called with an empty map, and the result is
     * an empty list.
     */
    private ArrayList loadMessagesWithStatuses() {
        final RoomDatabase database = converters.__db;
        final RoomSQLiteQuery statement = query;
        final Cursor _cursor = DBUtil.query(database, statement, true, null);
        try {
            // Column indexes are resolved once by name before iterating, so the per-row code reads
            // by index. The names must match the result columns of the query.
            final int __id_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int __id_createdOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int __id_sentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int __id_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int __id_mediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int __id_conversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int __id_sentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int __id_messageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int __id_syncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int __id_marker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int __id_replyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int __id_reply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int __id_unreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int __id_messageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int __id_sortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int __id_mentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int __id_retryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int __id_fromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int __id_fromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int __id_deletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int __id_deletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int __id_deletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int __id_uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int __id_photoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int __id_fileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int __id_fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int __id_fileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int __id_forwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int __id_forwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int __id_resourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int __id_resourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int __id_resourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int __id_resourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Keyed by message marker. The lists put here are the same objects later attached to
            // each MessageWithStatus, so whatever loadStatusesForMessages places in them ends up
            // on the messages.
            final ArrayMap _collectionMessageStatuses = new ArrayMap(0);
            // Collect every message marker first so the statuses can be loaded in one pass
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(__id_marker);
                // A marker that appears on several rows gets one list. For example, three rows
                // with marker "m1" produce one map entry, and all three items share that list
                // object.
                if (!_collectionMessageStatuses.containsKey(_tmpKey)) {
                    _collectionMessageStatuses.put(_tmpKey, new ArrayList<MessageStatusEntity>());
                }
            }
            // Rewinds to before the first row. Without this, the second loop's moveToNext would
            // return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // Must run after the first pass, when the map holds every marker, and before the
            // second pass attaches the lists.
            converters.loadStatusesForMessages(_collectionMessageStatuses);
            // Presized to the row count, since each row yields exactly one item.
            final ArrayList<MessageWithStatus> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageWithStatus _item;
                final Long _tmpId_1;
                if (_cursor.isNull(__id_id)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getLong(__id_id);
                }
                final Date _tmpCreatedOnUtc;
                final Long _tmp;
                if (_cursor.isNull(__id_createdOnUtc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(__id_createdOnUtc);
                }
                // createdOnUtc may be NULL. Whatever toDate returns is used without a check,
                // unlike sentOnUtc and sortDate.
                _tmpCreatedOnUtc = Converters.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(__id_sentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(__id_sentOnUtc);
                }
                // sentOnUtc is required. If toDate yields null, the whole load fails with
                // IllegalStateException, and the finally block still closes the cursor and
                // releases the statement.
                final Date _tmp_2 = Converters.toDate(_tmp_1);
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpSentOnUtc = _tmp_2;
                }
                final SystemMessageType _tmpType;
                final Integer _tmp_3;
                if (_cursor.isNull(__id_type)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(__id_type);
                }
                // type is stored as an ordinal and may be NULL. The nullable Integer goes to
                // enumFromOrdinal unchanged.
                _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_3);
                final MediaType _tmpMediaType;
                final String _tmp_4;
                if (_cursor.isNull(__id_mediaType)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(__id_mediaType);
                }
                // mediaType is stored as a string and may be NULL before parsing.
                _tmpMediaType = Converters.parseMediaType(_tmp_4);
                final String _tmpConversationId;
                // conversationId and sentBy are read without a NULL check, unlike the optional
                // text columns.
                _tmpConversationId = _cursor.getString(__id_conversationId);
                final String _tmpSentBy;
                _tmpSentBy = _cursor.getString(__id_sentBy);
                final String _tmpMessageText;
                if (_cursor.isNull(__id_messageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = _cursor.getString(__id_messageText);
                }
                final MessageStatus2 _tmpSentStatus;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(__id_syncStatus);
                // Send status and deletion status are converted through converters. Receipt and
                // sync status in the status rows use static helpers instead.
                _tmpSentStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_5);
                final String _tmpMarker;
                // This is the same column that keyed the status map in the first pass.
                _tmpMarker = _cursor.getString(__id_marker);
                final String _tmpReplyMessageMarker;
                if (_cursor.isNull(__id_replyMessageMarker)) {
                    _tmpReplyMessageMarker = null;
                } else {
                    _tmpReplyMessageMarker = _cursor.getString(__id_replyMessageMarker);
                }
                final String _tmpReplyMessage;
                if (_cursor.isNull(__id_reply)) {
                    _tmpReplyMessage = null;
                } else {
                    _tmpReplyMessage = _cursor.getString(__id_reply);
                }
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(__id_unreadCount);
                final EventType _tmpMessageSource;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(__id_messageSource);
                // messageSource holds the EventType ordinal. Reordering or inserting EventType
                // constants changes what existing rows map to. A stored number outside 0 to
                // values().length - 1 throws ArrayIndexOutOfBoundsException. For example, a stored
                // 2 maps to the third constant.
                _tmpMessageSource = EventType.values()[_tmp_6];
                final Date _tmpSortDate;
                final Long _tmp_7;
                if (_cursor.isNull(__id_sortDate)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(__id_sortDate);
                }
                // sortDate is required in the same way as sentOnUtc. A null result aborts the
                // load.
                final Date _tmp_8 = Converters.toDate(_tmp_7);
                if (_tmp_8 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpSortDate = _tmp_8;
                }
                final List<MessageEntityMention> _tmpMentions;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(__id_mentions);
                // mentions is stored as a single string and turned into a list by parseList.
                _tmpMentions = Converters.parseList(_tmp_9);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(__id_retryCount);
                final String _tmpFromConversationId;
                if (_cursor.isNull(__id_fromConversationId)) {
                    _tmpFromConversationId = null;
                } else {
                    _tmpFromConversationId = _cursor.getString(__id_fromConversationId);
                }
                final String _tmpFromMessageMarker;
                if (_cursor.isNull(__id_fromMessageMarker)) {
                    _tmpFromMessageMarker = null;
                } else {
                    _tmpFromMessageMarker = _cursor.getString(__id_fromMessageMarker);
                }
                final Date _tmpDeletedOnUtc;
                final Long _tmp_10;
                if (_cursor.isNull(__id_deletedOnUtc)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getLong(__id_deletedOnUtc);
                }
                // deletedOnUtc may be NULL and is passed on without a check.
                _tmpDeletedOnUtc = Converters.toDate(_tmp_10);
                final String _tmpDeletedByUid;
                if (_cursor.isNull(__id_deletedBy)) {
                    _tmpDeletedByUid = null;
                } else {
                    _tmpDeletedByUid = _cursor.getString(__id_deletedBy);
                }
                final DeletionState _tmpDeletionSyncState;
                final String _tmp_11;
                _tmp_11 = _cursor.getString(__id_deletionSyncStatus);
                _tmpDeletionSyncState = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_11);
                MessageMetadataEntity _tmpMessageMetadata;
                // The embedded metadata is created only when at least one of its eleven columns is
                // non-NULL. When all are NULL, the message gets null metadata rather than an
                // object full of nulls. For example, a row with only photoId set yields metadata
                // whose other ten fields are null. A new metadata column must be added to this
                // check as well as to the constructor call.
                if (!(_cursor.isNull(__id_uid) && _cursor.isNull(__id_photoId) && _cursor.isNull(__id_fileId) && _cursor.isNull(__id_fileName) && _cursor.isNull(__id_fileDescription) && _cursor.isNull(__id_forwardFromConversationId) && _cursor.isNull(__id_forwardFromMessageId) && _cursor.isNull(__id_resourceId) && _cursor.isNull(__id_resourceStatus) && _cursor.isNull(__id_resourceType) && _cursor.isNull(__id_resourceCallDurationInSeconds))) {
                    final String _tmpUid;
                    if (_cursor.isNull(__id_uid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _cursor.getString(__id_uid);
                    }
                    final String _tmpPhotoId;
                    if (_cursor.isNull(__id_photoId)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(__id_photoId);
                    }
                    final String _tmpFileId;
                    if (_cursor.isNull(__id_fileId)) {
                        _tmpFileId = null;
                    } else {
                        _tmpFileId = _cursor.getString(__id_fileId);
                    }
                    final String _tmpFileName;
                    if (_cursor.isNull(__id_fileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = _cursor.getString(__id_fileName);
                    }
                    final String _tmpFileDescription;
                    if (_cursor.isNull(__id_fileDescription)) {
                        _tmpFileDescription = null;
                    } else {
                        _tmpFileDescription = _cursor.getString(__id_fileDescription);
                    }
                    final String _tmpForwardFromConversationId;
                    if (_cursor.isNull(__id_forwardFromConversationId)) {
                        _tmpForwardFromConversationId = null;
                    } else {
                        _tmpForwardFromConversationId = _cursor.getString(__id_forwardFromConversationId);
                    }
                    final String _tmpForwardFromMessageId;
                    if (_cursor.isNull(__id_forwardFromMessageId)) {
                        _tmpForwardFromMessageId = null;
                    } else {
                        _tmpForwardFromMessageId = _cursor.getString(__id_forwardFromMessageId);
                    }
                    final String _tmpResourceId;
                    if (_cursor.isNull(__id_resourceId)) {
                        _tmpResourceId = null;
                    } else {
                        _tmpResourceId = _cursor.getString(__id_resourceId);
                    }
                    final String _tmpResourceStatus;
                    if (_cursor.isNull(__id_resourceStatus)) {
                        _tmpResourceStatus = null;
                    } else {
                        _tmpResourceStatus = _cursor.getString(__id_resourceStatus);
                    }
                    final String _tmpResourceType;
                    if (_cursor.isNull(__id_resourceType)) {
                        _tmpResourceType = null;
                    } else {
                        _tmpResourceType = _cursor.getString(__id_resourceType);
                    }
                    final Double _tmpResourceCallDurationInSeconds;
                    if (_cursor.isNull(__id_resourceCallDurationInSeconds)) {
                        _tmpResourceCallDurationInSeconds = null;
                    } else {
                        // Read into a Double so that a NULL duration stays null instead of
                        // becoming 0.0.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(__id_resourceCallDurationInSeconds);
                    }
                    _tmpMessageMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    _tmpMessageMetadata = null;
                }
                // Arguments are positional and must follow the MessageEntity constructor order.
                // Metadata sits between marker and replyMessageMarker.
                final MessageEntity _tmpMessage = new MessageEntity(_tmpId_1, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSentStatus, _tmpMarker, _tmpMessageMetadata, _tmpReplyMessageMarker, _tmpReplyMessage, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedByUid, _tmpDeletionSyncState);
                final ArrayList<MessageStatusEntity> _tmpStatusesCollection;
                final String _tmpKey_1;
                // The marker is read again from the current row to find the list prepared for it.
                // Every marker was added in the first pass, so the lookup has an entry for each
                // row.
                _tmpKey_1 = _cursor.getString(__id_marker);
                _tmpStatusesCollection = (ArrayList<MessageStatusEntity>) _collectionMessageStatuses.get(_tmpKey_1);
                _item = new MessageWithStatus(_tmpMessage, _tmpStatusesCollection);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }


    /**
     * Dispatches on kind to the matching reader. It returns a raw ArrayList whose element type
     * depends on kind, so callers must know which kind they built.
     */
    public final ArrayList loadByType() {
        switch (kind) {
            case 0 -> {
                return readMessages();
            }
            case 1 -> {
                return readMessagesAlt();
            }
            case 2 -> {
                return readMessagesAltTwo();
            }
            case 3 -> {
                return loadAllMessages();
            }
            case 7 -> {
                return loadList();
            }
            case 9 -> {
                return loadListWithReplies();
            }
            case 10 -> {
                return loadMessages();
            }
            case 11 -> {
                return loadMessageRows();
            }
            case 14 -> {
                return loadMessageList();
            }
            case 15 -> {
                return readMessages2();
            }
            case 16 -> {
                return readMessagesList();
            }
            case 17 -> {
                return readMessageEntries();
            }
            case 18 -> {
                return loadMessagesWithStatuses();
            }
            // Same query handling and row mapping as loadMessagesWithStatuses. Changes to columns
            // or to the MessageEntity constructor have to be made in both places.
            case 19 -> {
                final RoomDatabase database = converters.__db;
                final RoomSQLiteQuery statement = query;
                final Cursor _cursor = DBUtil.query(database, statement, true, null);
                try {
                    final int __id_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int __id_createdOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int __id_sentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
                    final int __id_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int __id_mediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int __id_conversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int __id_sentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
                    final int __id_messageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
                    final int __id_syncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int __id_marker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
                    final int __id_replyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
                    final int __id_reply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                    final int __id_unreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int __id_messageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
                    final int __id_sortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
                    final int __id_mentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int __id_retryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                    final int __id_fromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
                    final int __id_fromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
                    final int __id_deletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
                    final int __id_deletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
                    final int __id_deletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
                    final int __id_uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int __id_photoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
                    final int __id_fileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
                    final int __id_fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int __id_fileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
                    final int __id_forwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
                    final int __id_forwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
                    final int __id_resourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int __id_resourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
                    final int __id_resourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    final int __id_resourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
                    final ArrayMap _collectionMessageStatuses = new ArrayMap(0);
                    // Collect every message marker first so the statuses can be loaded in one pass
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(__id_marker);
                        if (!_collectionMessageStatuses.containsKey(_tmpKey)) {
                            _collectionMessageStatuses.put(_tmpKey, new ArrayList<MessageStatusEntity>());
                        }
                    }
                    // Rewinds for the second pass, for the same reason as in
                    // loadMessagesWithStatuses.
                    _cursor.moveToPosition(-1);
                    // Runs between the two passes, once every marker is in the map.
                    converters.loadStatusesForMessages(_collectionMessageStatuses);
                    final ArrayList<MessageWithStatus> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageWithStatus _item;
                        final Long _tmpId_1;
                        if (_cursor.isNull(__id_id)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getLong(__id_id);
                        }
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        if (_cursor.isNull(__id_createdOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(__id_createdOnUtc);
                        }
                        _tmpCreatedOnUtc = Converters.toDate(_tmp);
                        final Date _tmpSentOnUtc;
                        final Long _tmp_1;
                        if (_cursor.isNull(__id_sentOnUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(__id_sentOnUtc);
                        }
                        final Date _tmp_2 = Converters.toDate(_tmp_1);
                        if (_tmp_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSentOnUtc = _tmp_2;
                        }
                        final SystemMessageType _tmpType;
                        final Integer _tmp_3;
                        if (_cursor.isNull(__id_type)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(__id_type);
                        }
                        _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_3);
                        final MediaType _tmpMediaType;
                        final String _tmp_4;
                        if (_cursor.isNull(__id_mediaType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(__id_mediaType);
                        }
                        _tmpMediaType = Converters.parseMediaType(_tmp_4);
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(__id_conversationId);
                        final String _tmpSentBy;
                        _tmpSentBy = _cursor.getString(__id_sentBy);
                        final String _tmpMessageText;
                        if (_cursor.isNull(__id_messageText)) {
                            _tmpMessageText = null;
                        } else {
                            _tmpMessageText = _cursor.getString(__id_messageText);
                        }
                        final MessageStatus2 _tmpSentStatus;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(__id_syncStatus);
                        _tmpSentStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_5);
                        final String _tmpMarker;
                        _tmpMarker = _cursor.getString(__id_marker);
                        final String _tmpReplyMessageMarker;
                        if (_cursor.isNull(__id_replyMessageMarker)) {
                            _tmpReplyMessageMarker = null;
                        } else {
                            _tmpReplyMessageMarker = _cursor.getString(__id_replyMessageMarker);
                        }
                        final String _tmpReplyMessage;
                        if (_cursor.isNull(__id_reply)) {
                            _tmpReplyMessage = null;
                        } else {
                            _tmpReplyMessage = _cursor.getString(__id_reply);
                        }
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(__id_unreadCount);
                        final EventType _tmpMessageSource;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(__id_messageSource);
                        _tmpMessageSource = EventType.values()[_tmp_6];
                        final Date _tmpSortDate;
                        final Long _tmp_7;
                        if (_cursor.isNull(__id_sortDate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(__id_sortDate);
                        }
                        final Date _tmp_8 = Converters.toDate(_tmp_7);
                        if (_tmp_8 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_8;
                        }
                        final List<MessageEntityMention> _tmpMentions;
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(__id_mentions);
                        _tmpMentions = Converters.parseList(_tmp_9);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(__id_retryCount);
                        final String _tmpFromConversationId;
                        if (_cursor.isNull(__id_fromConversationId)) {
                            _tmpFromConversationId = null;
                        } else {
                            _tmpFromConversationId = _cursor.getString(__id_fromConversationId);
                        }
                        final String _tmpFromMessageMarker;
                        if (_cursor.isNull(__id_fromMessageMarker)) {
                            _tmpFromMessageMarker = null;
                        } else {
                            _tmpFromMessageMarker = _cursor.getString(__id_fromMessageMarker);
                        }
                        final Date _tmpDeletedOnUtc;
                        final Long _tmp_10;
                        if (_cursor.isNull(__id_deletedOnUtc)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(__id_deletedOnUtc);
                        }
                        _tmpDeletedOnUtc = Converters.toDate(_tmp_10);
                        final String _tmpDeletedByUid;
                        if (_cursor.isNull(__id_deletedBy)) {
                            _tmpDeletedByUid = null;
                        } else {
                            _tmpDeletedByUid = _cursor.getString(__id_deletedBy);
                        }
                        final DeletionState _tmpDeletionSyncState;
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(__id_deletionSyncStatus);
                        _tmpDeletionSyncState = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_11);
                        MessageMetadataEntity _tmpMessageMetadata;
                        // All eleven metadata columns NULL gives null metadata, matching the rule
                        // in loadMessagesWithStatuses.
                        if (!(_cursor.isNull(__id_uid) && _cursor.isNull(__id_photoId) && _cursor.isNull(__id_fileId) && _cursor.isNull(__id_fileName) && _cursor.isNull(__id_fileDescription) && _cursor.isNull(__id_forwardFromConversationId) && _cursor.isNull(__id_forwardFromMessageId) && _cursor.isNull(__id_resourceId) && _cursor.isNull(__id_resourceStatus) && _cursor.isNull(__id_resourceType) && _cursor.isNull(__id_resourceCallDurationInSeconds))) {
                            final String _tmpUid;
                            if (_cursor.isNull(__id_uid)) {
                                _tmpUid = null;
                            } else {
                                _tmpUid = _cursor.getString(__id_uid);
                            }
                            final String _tmpPhotoId;
                            if (_cursor.isNull(__id_photoId)) {
                                _tmpPhotoId = null;
                            } else {
                                _tmpPhotoId = _cursor.getString(__id_photoId);
                            }
                            final String _tmpFileId;
                            if (_cursor.isNull(__id_fileId)) {
                                _tmpFileId = null;
                            } else {
                                _tmpFileId = _cursor.getString(__id_fileId);
                            }
                            final String _tmpFileName;
                            if (_cursor.isNull(__id_fileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(__id_fileName);
                            }
                            final String _tmpFileDescription;
                            if (_cursor.isNull(__id_fileDescription)) {
                                _tmpFileDescription = null;
                            } else {
                                _tmpFileDescription = _cursor.getString(__id_fileDescription);
                            }
                            final String _tmpForwardFromConversationId;
                            if (_cursor.isNull(__id_forwardFromConversationId)) {
                                _tmpForwardFromConversationId = null;
                            } else {
                                _tmpForwardFromConversationId = _cursor.getString(__id_forwardFromConversationId);
                            }
                            final String _tmpForwardFromMessageId;
                            if (_cursor.isNull(__id_forwardFromMessageId)) {
                                _tmpForwardFromMessageId = null;
                            } else {
                                _tmpForwardFromMessageId = _cursor.getString(__id_forwardFromMessageId);
                            }
                            final String _tmpResourceId;
                            if (_cursor.isNull(__id_resourceId)) {
                                _tmpResourceId = null;
                            } else {
                                _tmpResourceId = _cursor.getString(__id_resourceId);
                            }
                            final String _tmpResourceStatus;
                            if (_cursor.isNull(__id_resourceStatus)) {
                                _tmpResourceStatus = null;
                            } else {
                                _tmpResourceStatus = _cursor.getString(__id_resourceStatus);
                            }
                            final String _tmpResourceType;
                            if (_cursor.isNull(__id_resourceType)) {
                                _tmpResourceType = null;
                            } else {
                                _tmpResourceType = _cursor.getString(__id_resourceType);
                            }
                            final Double _tmpResourceCallDurationInSeconds;
                            if (_cursor.isNull(__id_resourceCallDurationInSeconds)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(__id_resourceCallDurationInSeconds);
                            }
                            _tmpMessageMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                        } else {
                            _tmpMessageMetadata = null;
                        }
                        // Positional arguments must stay in the MessageEntity constructor order.
                        final MessageEntity _tmpMessage = new MessageEntity(_tmpId_1, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSentStatus, _tmpMarker, _tmpMessageMetadata, _tmpReplyMessageMarker, _tmpReplyMessage, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedByUid, _tmpDeletionSyncState);
                        final ArrayList<MessageStatusEntity> _tmpStatusesCollection;
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(__id_marker);
                        _tmpStatusesCollection = (ArrayList<MessageStatusEntity>) _collectionMessageStatuses.get(_tmpKey_1);
                        _item = new MessageWithStatus(_tmpMessage, _tmpStatusesCollection);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
            case 20 -> {
                // Maps plain status rows in one pass, with no marker map and no nested lists.
                final Cursor _cursor = DBUtil.query(converters.__db, query, false, null);
                try {
                    final int __id_conversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int __id_messageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "messageMarker");
                    final int __id_messageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int __id_createdBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int __id_createdOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int __id_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int __id_syncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    // Presized to the row count, since each row yields one MessageStatusEntity.
                    final ArrayList<MessageStatusEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageStatusEntity _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(__id_conversationId);
                        final String _tmpMessageMarker;
                        _tmpMessageMarker = _cursor.getString(__id_messageMarker);
                        final Long _tmpMessageId;
                        if (_cursor.isNull(__id_messageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getLong(__id_messageId);
                        }
                        final String _tmpCreatedByUid;
                        // createdBy, status and syncStatus are read without NULL checks. Only
                        // messageId and createdOnUtc are treated as nullable.
                        _tmpCreatedByUid = _cursor.getString(__id_createdBy);
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        if (_cursor.isNull(__id_createdOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(__id_createdOnUtc);
                        }
                        _tmpCreatedOnUtc = Converters.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(__id_status);
                        // status and syncStatus strings are converted with static helpers on
                        // MessageDaoImpl, so no converters instance is needed here.
                        _tmpStatus = MessageDaoImpl.stringToReceiptStatus(_tmp_1);
                        final SyncState _tmpSyncState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(__id_syncStatus);
                        _tmpSyncState = MessageDaoImpl.stringToSyncStatus(_tmp_2);
                        _item = new MessageStatusEntity(_tmpConversationId, _tmpMessageMarker, _tmpMessageId, _tmpCreatedByUid, _tmpCreatedOnUtc, _tmpStatus, _tmpSyncState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Reached for every kind without a case, including 4, 5, 6, 8, 12, 13 and any negative
            // value. It maps the same MessageStatusEntity columns as case 20.
            default -> {
                final Cursor _cursor = DBUtil.query(converters.__db, query, false, null);
                try {
                    final int __id_conversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int __id_messageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "messageMarker");
                    final int __id_messageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int __id_createdBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int __id_createdOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int __id_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int __id_syncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    // Presized to the row count, since each row yields one item.
                    final ArrayList<MessageStatusEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageStatusEntity _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(__id_conversationId);
                        final String _tmpMessageMarker;
                        _tmpMessageMarker = _cursor.getString(__id_messageMarker);
                        final Long _tmpMessageId;
                        if (_cursor.isNull(__id_messageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getLong(__id_messageId);
                        }
                        final String _tmpCreatedByUid;
                        // createdBy is read without a NULL check. messageId and createdOnUtc are
                        // the nullable columns here.
                        _tmpCreatedByUid = _cursor.getString(__id_createdBy);
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        if (_cursor.isNull(__id_createdOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(__id_createdOnUtc);
                        }
                        _tmpCreatedOnUtc = Converters.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(__id_status);
                        _tmpStatus = MessageDaoImpl.stringToReceiptStatus(_tmp_1);
                        final SyncState _tmpSyncState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(__id_syncStatus);
                        _tmpSyncState = MessageDaoImpl.stringToSyncStatus(_tmp_2);
                        _item = new MessageStatusEntity(_tmpConversationId, _tmpMessageMarker, _tmpMessageId, _tmpCreatedByUid, _tmpCreatedOnUtc, _tmpStatus, _tmpSyncState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor is closed, the same order used by the
                    // message-with-status paths.
                    query.release();
                }
            }
        }
    }


    public final MessageWithStatus loadMessage() {
        // Kind 12 and every unlisted kind both read a single row through load().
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
        MessageDaoImpl converters = this.converters;
        Converters converters2 = converters.__dateConverters;
        RoomDatabase __db = converters.__db;
        RoomSQLiteQuery acquire = this.query;
        Cursor cursor = DBUtil.query(__db, acquire, true, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            ArrayMap arrayMap = new ArrayMap(0);
            // One status list per message marker, filled in by the DAO below.
            while (cursor.moveToNext()) {
                String str16 = cursor.getString(columnIndexOrThrow10);
                if (!arrayMap.containsKey(str16)) {
                    arrayMap.put(str16, new ArrayList<>());
                }
            }
            // Rewind after the marker pass. Only the first row becomes a message below, but
            // statuses were gathered for the marker of every row the query returned.
            cursor.moveToPosition(-1);
            // Statuses must be loaded before the entity is built. The list for each marker is
            // fetched by reference at the end, so anything added to it here ends up in the result.
            converters.loadStatusesForMessages(arrayMap);
            if (cursor.moveToFirst()) {
                Long valueOf = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                Long valueOf2 = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                // Calling getClass() throws NullPointerException if the converter field is null,
                // even though the conversion itself goes through a static helper.
                converters2.getClass();
                Date fromTimestamp = Converters.toDate(valueOf2);
                Date fromTimestamp2 = Converters.toDate(cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3)));
                // sentOnUtc is required. A null value ends the read with the IllegalStateException
                // further down, while a null createdOnUtc or id passes through as null.
                if (fromTimestamp2 != null) {
                    Integer valueOf3 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                    // The type column is nullable, so the boxed Integer, possibly null, is passed
                    // to the converter as is.
                    converters.__enumConverters.getClass();
                    SystemMessageType systemMessageType = Converters.systemMessageTypeFromOrdinal(valueOf3);
                    String string = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                    converters.__dateConverters_1.getClass();
                    MediaType mediaType = Converters.parseMediaType(string);
                    String string2 = cursor.getString(columnIndexOrThrow6);
                    String string3 = cursor.getString(columnIndexOrThrow7);
                    String string4 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                    // The sync status is read without a null check and converted by the DAO.
                    MessageStatus2 valueOf4 = MessageDaoImpl.stringToSendStatus(converters, cursor.getString(columnIndexOrThrow9));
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
                    converters.__enumConverters_1.getClass();
                    // messageSource is stored as an enum ordinal. A stored value outside the range
                    // of EventType throws ArrayIndexOutOfBoundsException, and reordering the
                    // EventType constants changes the meaning of rows already stored.
                    EventType eventType = EventType.values()[i24];
                    Date fromTimestamp3 = Converters.toDate(cursor.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow15)));
                    // sortDate is required in the same way. A null value throws before the
                    // metadata columns are read.
                    if (fromTimestamp3 != null) {
                        String string8 = cursor.getString(columnIndexOrThrow16);
                        converters.__converters.getClass();
                        List parseList = Converters.parseList(string8);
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
                        Date fromTimestamp4 = Converters.toDate(cursor.isNull(columnIndexOrThrow20) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow20)));
                        String str7;
                        if (cursor.isNull(columnIndexOrThrow21)) {
                            str7 = null;
                        } else {
                            str7 = cursor.getString(columnIndexOrThrow21);
                        }
                        // The deletion status is read without a null check and handed straight to
                        // the DAO converter.
                        DeletionState deletionState = MessageDaoImpl.stringToDeletionStatus(this.converters, cursor.getString(columnIndexOrThrow22));
                        MessageMetadataEntity messageMetadataEntity;
                        // The metadata is only built when at least one of its columns has a value.
                        if (cursor.isNull(columnIndexOrThrow23) && cursor.isNull(columnIndexOrThrow24) && cursor.isNull(columnIndexOrThrow25) && cursor.isNull(columnIndexOrThrow26) && cursor.isNull(columnIndexOrThrow27) && cursor.isNull(columnIndexOrThrow28) && cursor.isNull(columnIndexOrThrow29) && cursor.isNull(columnIndexOrThrow30) && cursor.isNull(columnIndexOrThrow31) && cursor.isNull(columnIndexOrThrow32) && cursor.isNull(columnIndexOrThrow33)) {
                            messageMetadataEntity = null;
                        } else {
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
                            // The call duration is read as a double, and a null value stays null
                            // instead of becoming 0.
                            Double callDuration = !cursor.isNull(columnIndexOrThrow33) ? Double.valueOf(cursor.getDouble(columnIndexOrThrow33)) : null;
                            messageMetadataEntity = new MessageMetadataEntity(string9, string10, string11, string12, string13, string14, string15, string16, string17, string18, callDuration);
                        }
                        // The marker is read again from the current row. Every row's marker was
                        // put into the map in the first pass, so this lookup finds the list
                        // prepared for it.
                        ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndexOrThrow10));
                        messageWithStatus = new MessageWithStatus(new MessageEntity(valueOf, fromTimestamp, fromTimestamp2, systemMessageType, mediaType, string2, string3, string4, valueOf4, string6, messageMetadataEntity, string7, str4, i23, eventType, fromTimestamp3, parseList, i25, str6, str5, fromTimestamp4, str7, deletionState), statuses);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            } else {
                // An empty result gives null rather than an exception. Callers must handle a
                // missing message.
                messageWithStatus = null;
            }
            return messageWithStatus;
        } finally {
            // The cursor is closed and the query released on every path, including the two date
            // checks that throw.
            cursor.close();
            acquire.release();
        }
    }


    @Override
    public final Object call() {
        // kind is final, so one instance always takes the same branch. A value outside 0 to 21
        // falls through to the default row mapping and does not fail.
        switch(kind) {
            case 0:
                return loadByType();
            case 1:
                return loadByType();
            case 2:
                return loadByType();
            case 3:
                return loadByType();
            case 4:
                return load();
            case 5:
                return load();
            case 6:
                return load();
            case 7:
                return loadByType();
            case 8:
                // Only the first column of the first row is used. An empty result gives 0 rather
                // than null, so the caller always gets a non-null Integer.
                Cursor _cursor = DBUtil.query(converters.__db, query, false, null);
                try {
                    Integer _result;
                    if(_cursor.moveToFirst()) {
                        // Android's Cursor.getInt returns 0 for SQL NULL, so a NULL value and an
                        // empty result both come back as 0.
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            case 9:
                return loadByType();
            case 10:
                return loadByType();
            case 11:
                return loadByType();
            case 12:
                return load();
            case 13:
                return load();
            case 14:
                return loadByType();
            case 15:
                return loadByType();
            case 16:
                return loadByType();
            case 17:
                return loadByType();
            case 18:
                return loadByType();
            case 19:
                return loadByType();
            case 20:
                return loadByType();
            case 21:
                return loadByType();
            default:
                // Only the first row is mapped and any further rows are ignored. With no rows the
                // result is null, not an exception.
                Cursor _cursor_1 = DBUtil.query(converters.__db, query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
                    int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor_1, "createdOnUtc");
                    int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor_1, "sentOnUtc");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "type");
                    int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "mediaType");
                    int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "conversationId");
                    int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor_1, "sentBy");
                    int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor_1, "messageText");
                    int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor_1, "syncStatus");
                    int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor_1, "marker");
                    int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor_1, "replyMessageMarker");
                    int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor_1, "reply");
                    int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor_1, "unreadCount");
                    int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor_1, "messageSource");
                    int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor_1, "sortDate");
                    int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor_1, "mentions");
                    int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor_1, "retryCount");
                    int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "fromConversationId");
                    int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor_1, "fromMessageMarker");
                    int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor_1, "deletedOnUtc");
                    int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor_1, "deletedBy");
                    int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor_1, "deletionSyncStatus");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor_1, "uid");
                    int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "photoId");
                    int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "fileId");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "fileName");
                    int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor_1, "fileDescription");
                    int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "forwardFromConversationId");
                    int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "forwardFromMessageId");
                    int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "resourceId");
                    int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor_1, "resourceStatus");
                    int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "resourceType");
                    int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor_1, "resourceCallDurationInSeconds");
                    MessageEntity _result_1;
                    if(_cursor_1.moveToFirst()) {
                        final Long _tmpId;
                        if(_cursor_1.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor_1.getLong(_cursorIndexOfId);
                        }
                        final Long _tmp;
                        if(_cursor_1.isNull(_cursorIndexOfCreatedOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor_1.getLong(_cursorIndexOfCreatedOnUtc);
                        }
                        // createdOnUtc has no non-null check, so a NULL column is passed to the
                        // converter and whatever it returns, null included, is kept.
                        final Date _tmpCreatedOnUtc = Converters.toDate(_tmp);
                        final Long _tmp_1;
                        if(_cursor_1.isNull(_cursorIndexOfSentOnUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor_1.getLong(_cursorIndexOfSentOnUtc);
                        }
                        // sentOnUtc must convert to a non-null Date. A NULL column, or a converter
                        // result of null, throws IllegalStateException, and the finally block
                        // still closes the cursor.
                        final Date _tmpSentOnUtc;
                        final Date _tmp_2 = Converters.toDate(_tmp_1);
                        if(_tmp_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSentOnUtc = _tmp_2;
                        }
                        final Integer _tmp_3;
                        if(_cursor_1.isNull(_cursorIndexOfType)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor_1.getInt(_cursorIndexOfType);
                        }
                        // A NULL type column is passed on to enumFromOrdinal as a null Integer
                        // rather than being read as 0.
                        final SystemMessageType _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_3);
                        final String _tmp_4;
                        if(_cursor_1.isNull(_cursorIndexOfMediaType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor_1.getString(_cursorIndexOfMediaType);
                        }
                        // A NULL mediaType is passed to parseMediaType as null, and its result is
                        // stored unchecked.
                        final MediaType _tmpMediaType = Converters.parseMediaType(_tmp_4);
                        final String _tmpConversationId;
                        // conversationId and sentBy are read without the isNull check used for
                        // messageText and other nullable columns.
                        _tmpConversationId = _cursor_1.getString(_cursorIndexOfConversationId);
                        final String _tmpSentBy;
                        _tmpSentBy = _cursor_1.getString(_cursorIndexOfSentBy);
                        final String _tmpMessageText;
                        if(_cursor_1.isNull(_cursorIndexOfMessageText)) {
                            _tmpMessageText = null;
                        } else {
                            _tmpMessageText = _cursor_1.getString(_cursorIndexOfMessageText);
                        }
                        final String _tmp_5;
                        _tmp_5 = _cursor_1.getString(_cursorIndexOfSyncStatus);
                        // syncStatus is read without an isNull check and converted through
                        // MessageDaoImpl using this loader's converters instance.
                        final MessageStatus2 _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_5);
                        final String _tmpMarker;
                        _tmpMarker = _cursor_1.getString(_cursorIndexOfMarker);
                        final String _tmpReplyMessageMarker;
                        if(_cursor_1.isNull(_cursorIndexOfReplyMessageMarker)) {
                            _tmpReplyMessageMarker = null;
                        } else {
                            _tmpReplyMessageMarker = _cursor_1.getString(_cursorIndexOfReplyMessageMarker);
                        }
                        final String _tmpReply;
                        if(_cursor_1.isNull(_cursorIndexOfReply)) {
                            _tmpReply = null;
                        } else {
                            _tmpReply = _cursor_1.getString(_cursorIndexOfReply);
                        }
                        final int _tmpUnreadCount;
                        // unreadCount and retryCount are primitive ints, so a NULL column reads as
                        // 0 and cannot be told apart from a stored 0.
                        _tmpUnreadCount = _cursor_1.getInt(_cursorIndexOfUnreadCount);
                        final int _tmp_6;
                        _tmp_6 = _cursor_1.getInt(_cursorIndexOfMessageSource);
                        // messageSource is stored as an EventType ordinal. Stored 2 maps to the
                        // third declared constant, so reordering or inserting constants remaps
                        // existing rows. A value below 0 or at or above values().length throws
                        // ArrayIndexOutOfBoundsException.
                        final EventType _tmpMessageSource = EventType.values()[_tmp_6];
                        final Long _tmp_7;
                        if(_cursor_1.isNull(_cursorIndexOfSortDate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor_1.getLong(_cursorIndexOfSortDate);
                        }
                        final Date _tmpSortDate;
                        // sortDate follows the same non-null rule as sentOnUtc and fails the whole
                        // read in the same way.
                        final Date _tmp_8 = Converters.toDate(_tmp_7);
                        if(_tmp_8 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_8;
                        }
                        final String _tmp_9;
                        _tmp_9 = _cursor_1.getString(_cursorIndexOfMentions);
                        // mentions is read without an isNull check, and the raw text goes to
                        // parseList.
                        final List<MessageEntityMention> _tmpMentions = Converters.parseList(_tmp_9);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor_1.getInt(_cursorIndexOfRetryCount);
                        final String _tmpFromConversationId;
                        if(_cursor_1.isNull(_cursorIndexOfFromConversationId)) {
                            _tmpFromConversationId = null;
                        } else {
                            _tmpFromConversationId = _cursor_1.getString(_cursorIndexOfFromConversationId);
                        }
                        final String _tmpFromMessageMarker;
                        if(_cursor_1.isNull(_cursorIndexOfFromMessageMarker)) {
                            _tmpFromMessageMarker = null;
                        } else {
                            _tmpFromMessageMarker = _cursor_1.getString(_cursorIndexOfFromMessageMarker);
                        }
                        final Long _tmp_10;
                        if(_cursor_1.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor_1.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        // deletedOnUtc may stay null after conversion. Unlike sentOnUtc and
                        // sortDate, nothing here rejects a null Date.
                        final Date _tmpDeletedOnUtc = Converters.toDate(_tmp_10);
                        final String _tmpDeletedBy;
                        if(_cursor_1.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor_1.getString(_cursorIndexOfDeletedBy);
                        }
                        final String _tmp_11;
                        _tmp_11 = _cursor_1.getString(_cursorIndexOfDeletionSyncStatus);
                        // deletionSyncStatus is read without an isNull check and converted through
                        // MessageDaoImpl with this loader's converters instance.
                        final DeletionState _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_11);
                        // The embedded metadata is only built when at least one of its columns holds a value.
                        MessageMetadataEntity _tmpMetadata = null;
                        // The metadata object is null only when all eleven columns are NULL. A row
                        // with only fileName set still gets a MessageMetadataEntity, with fileName
                        // filled in and the other ten fields null.
                        if(!(_cursor_1.isNull(_cursorIndexOfUid) && _cursor_1.isNull(_cursorIndexOfPhotoId) && _cursor_1.isNull(_cursorIndexOfFileId) && _cursor_1.isNull(_cursorIndexOfFileName) && _cursor_1.isNull(_cursorIndexOfFileDescription) && _cursor_1.isNull(_cursorIndexOfForwardFromConversationId) && _cursor_1.isNull(_cursorIndexOfForwardFromMessageId) && _cursor_1.isNull(_cursorIndexOfResourceId) && _cursor_1.isNull(_cursorIndexOfResourceStatus) && _cursor_1.isNull(_cursorIndexOfResourceType) && _cursor_1.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
                            final String _tmpUid;
                            if(_cursor_1.isNull(_cursorIndexOfUid)) {
                                _tmpUid = null;
                            } else {
                                _tmpUid = _cursor_1.getString(_cursorIndexOfUid);
                            }
                            final String _tmpPhotoId;
                            if(_cursor_1.isNull(_cursorIndexOfPhotoId)) {
                                _tmpPhotoId = null;
                            } else {
                                _tmpPhotoId = _cursor_1.getString(_cursorIndexOfPhotoId);
                            }
                            final String _tmpFileId;
                            if(_cursor_1.isNull(_cursorIndexOfFileId)) {
                                _tmpFileId = null;
                            } else {
                                _tmpFileId = _cursor_1.getString(_cursorIndexOfFileId);
                            }
                            final String _tmpFileName;
                            if(_cursor_1.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor_1.getString(_cursorIndexOfFileName);
                            }
                            final String _tmpFileDescription;
                            if(_cursor_1.isNull(_cursorIndexOfFileDescription)) {
                                _tmpFileDescription = null;
                            } else {
                                _tmpFileDescription = _cursor_1.getString(_cursorIndexOfFileDescription);
                            }
                            final String _tmpForwardFromConversationId;
                            if(_cursor_1.isNull(_cursorIndexOfForwardFromConversationId)) {
                                _tmpForwardFromConversationId = null;
                            } else {
                                _tmpForwardFromConversationId = _cursor_1.getString(_cursorIndexOfForwardFromConversationId);
                            }
                            final String _tmpForwardFromMessageId;
                            if(_cursor_1.isNull(_cursorIndexOfForwardFromMessageId)) {
                                _tmpForwardFromMessageId = null;
                            } else {
                                _tmpForwardFromMessageId = _cursor_1.getString(_cursorIndexOfForwardFromMessageId);
                            }
                            final String _tmpResourceId;
                            if(_cursor_1.isNull(_cursorIndexOfResourceId)) {
                                _tmpResourceId = null;
                            } else {
                                _tmpResourceId = _cursor_1.getString(_cursorIndexOfResourceId);
                            }
                            final String _tmpResourceStatus;
                            if(_cursor_1.isNull(_cursorIndexOfResourceStatus)) {
                                _tmpResourceStatus = null;
                            } else {
                                _tmpResourceStatus = _cursor_1.getString(_cursorIndexOfResourceStatus);
                            }
                            final String _tmpResourceType;
                            if(_cursor_1.isNull(_cursorIndexOfResourceType)) {
                                _tmpResourceType = null;
                            } else {
                                _tmpResourceType = _cursor_1.getString(_cursorIndexOfResourceType);
                            }
                            // A boxed Double keeps a NULL duration distinct from a stored 0.0
                            // seconds.
                            final Double _tmpResourceCallDurationInSeconds;
                            if(_cursor_1.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                _tmpResourceCallDurationInSeconds = _cursor_1.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                            }
                            _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                        }
                        // The argument order differs from the column lookup order: metadata goes
                        // in the eleventh position, between marker and replyMessageMarker. A new
                        // column must be placed to match the constructor, not the lookup list.
                        _result_1 = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                    } else {
                        _result_1 = null;
                    }
                    return _result_1;
                } finally {
                    _cursor_1.close();
                    query.release();
                }
        }
    }


    /**
     * Kinds 3, 6 and 20 call query.release() when the object is finalized and do not call
     * super.finalize(). All other kinds only call super.finalize(). Finalization runs at
     * collection time, which is not predictable.
     */
    @Override
    public final void finalize() throws Throwable {
        switch(kind) {
            case 3:
                query.release();
                return;
            case 6:
                query.release();
                return;
            case 20:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
