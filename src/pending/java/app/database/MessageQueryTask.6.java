/*
 * Turns the rows of one SQL query into a list of MessageWithStatus objects. Each object pairs a
 * MessageEntity built from one cursor row with the list kept under that row's marker in a
 * CompactMap. The mapper supplies the database handle, the date converter, the parsers for sync
 * and deletion state, and populateStatusRelations. Each loader reads its cursor twice. The first
 * pass collects the distinct markers into a map of empty lists and hands that map to
 * populateStatusRelations. The second pass rewinds the cursor and builds the entities, and a
 * finally block then closes the cursor and releases the query.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import collections.CompactMap;
import app.media.MediaComponents;
import converters.AppHelpers;
import cursors.CursorHelper;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import media.MediaTypeConverter;
import app.tasks.QueryRunner;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Callable is implemented as a raw type, so a call result is typed as Object and has to be cast by
 * whoever runs the task. Each loader below returns ArrayList<MessageWithStatus>.
 */
public final class MessageQueryTask implements Callable {
    /**
     * Everything the loaders need besides the query comes from here: the database handle, the date
     * converter, the two string-to-state parsers and populateStatusRelations, which receives the
     * marker map before any row is built.
     */
    public final MessageDao_Impl mapper;
    /**
     * Every loader runs this one statement and releases it in its finally block after closing the
     * cursor.
     */
    public final RoomSqlQuery query;

    /**
     * Builds one MessageWithStatus per cursor row, in cursor order. A null sent or sort date in
     * any row throws IllegalStateException, so the caller gets either the whole list or no list at
     * all.
     */
    private ArrayList<MessageWithStatus> loadMessagesByMarker() {
        Database database = mapper.database;
        AppHelpers dateConverter = mapper.dateConverter;
        // This method owns the cursor opened here. Every way out, including an exception thrown
        // while mapping a row, goes through the finally block that closes it.
        Cursor cursor = QueryRunner.query(database, query, true);
        try {
            // Each column index is looked up by name once, before any row is read, so the loops
            // below read by position and do not depend on the column order in the SQL.
            int id = CursorHelper.columnIndex(cursor, "id");
            int createdOnUtc = CursorHelper.columnIndex(cursor, "createdOnUtc");
            int sentOnUtc = CursorHelper.columnIndex(cursor, "sentOnUtc");
            int type = CursorHelper.columnIndex(cursor, "type");
            int mediaType = CursorHelper.columnIndex(cursor, "mediaType");
            int conversationId = CursorHelper.columnIndex(cursor, "conversationId");
            int sentBy = CursorHelper.columnIndex(cursor, "sentBy");
            int messageText = CursorHelper.columnIndex(cursor, "messageText");
            int syncStatus = CursorHelper.columnIndex(cursor, "syncStatus");
            int marker = CursorHelper.columnIndex(cursor, "marker");
            int replyMessageMarker = CursorHelper.columnIndex(cursor, "replyMessageMarker");
            int reply = CursorHelper.columnIndex(cursor, "reply");
            int unreadCount = CursorHelper.columnIndex(cursor, "unreadCount");
            int messageSource = CursorHelper.columnIndex(cursor, "messageSource");
            int sortDate = CursorHelper.columnIndex(cursor, "sortDate");
            int mentions = CursorHelper.columnIndex(cursor, "mentions");
            int retryCount = CursorHelper.columnIndex(cursor, "retryCount");
            int fromConvoId = CursorHelper.columnIndex(cursor, "fromConversationId");
            int fromMessageMarker = CursorHelper.columnIndex(cursor, "fromMessageMarker");
            int deletedOnUtc = CursorHelper.columnIndex(cursor, "deletedOnUtc");
            int deletedBy = CursorHelper.columnIndex(cursor, "deletedBy");
            int deletionSyncStatus = CursorHelper.columnIndex(cursor, "deletionSyncStatus");
            int uid = CursorHelper.columnIndex(cursor, "uid");
            int photoId = CursorHelper.columnIndex(cursor, "photoId");
            int fileId = CursorHelper.columnIndex(cursor, "fileId");
            int fileName = CursorHelper.columnIndex(cursor, "fileName");
            int fileDescription = CursorHelper.columnIndex(cursor, "fileDescription");
            int fwdConvoId = CursorHelper.columnIndex(cursor, "forwardFromConversationId");
            int fwdMsgId = CursorHelper.columnIndex(cursor, "forwardFromMessageId");
            int resourceId = CursorHelper.columnIndex(cursor, "resourceId");
            int resourceStatus = CursorHelper.columnIndex(cursor, "resourceStatus");
            int resourceType = CursorHelper.columnIndex(cursor, "resourceType");
            int resourceCallDuration = CursorHelper.columnIndex(cursor, "resourceCallDurationInSeconds");

            // First pass: collect every marker so the related rows can be loaded in one go.
            CompactMap statusMap = new CompactMap(0);
            // Each distinct marker gets one empty list, and a repeated marker skips the put. For
            // example, rows with markers "a", "a", "b", "a" give two keys, and the three "a" rows
            // later receive the same list instance.
            while (cursor.moveToNext()) {
                String key = cursor.getString(marker);
                if (!statusMap.containsKey(key)) {
                    statusMap.put(key, new ArrayList<>());
                }
            }
            // Moves the cursor back to before the first row. Without this the cursor stays after
            // the last row, the next loop's first moveToNext returns false, and an empty list
            // comes back even when the query returned rows.
            cursor.moveToPosition(-1);
            // Must run after the first pass has put every marker in the map and before the second
            // pass, because the second pass looks up each row's list in this same map.
            mapper.populateStatusRelations(statusMap);

            // getCount is a safe capacity because the loop below adds exactly one element per row.
            ArrayList<MessageWithStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The isNull check keeps a NULL id as null instead of letting it be read as a
                // number.
                Long idLong = cursor.isNull(id) ? null : cursor.getLong(id);
                Long createUtc = cursor.isNull(createdOnUtc) ? null : cursor.getLong(createdOnUtc);
                // Unlike the sent and sort dates, the creation date has no non-null check, so
                // whatever toDate returns for a null input reaches the entity.
                Date createdUtcDate = dateConverter.toDate(createUtc);

                Long sentUtcValue = cursor.isNull(sentOnUtc) ? null : cursor.getLong(sentOnUtc);
                Date sentUtcDate = dateConverter.toDate(sentUtcValue);
                // A null sent date aborts the whole load instead of skipping the row. The finally
                // block still closes the cursor and releases the query.
                if (sentUtcDate == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                Integer typeOrdinal = cursor.isNull(type) ? null : cursor.getInt(type);
                // The type column is passed as a nullable Integer, so a NULL there reaches
                // enumFromOrdinal as null rather than as 0.
                SystemMessageType typeValue = MediaComponents.enumFromOrdinal(typeOrdinal);

                String mediaTypeStr = cursor.isNull(mediaType) ? null : cursor.getString(mediaType);
                MediaType mediaTypeValue = MediaTypeConverter.parseMediaType(mediaTypeStr);

                // conversationId and sentBy are read without an isNull guard, unlike the optional
                // text columns around them.
                String convoId = cursor.getString(conversationId);
                String senderId = cursor.getString(sentBy);
                String msgText = cursor.isNull(messageText) ? null : cursor.getString(messageText);

                String statusStr = cursor.getString(syncStatus);
                // The sync status text is turned into a MessageStatus2 by the mapper's parser, and
                // only the parsed value is kept on the entity.
                MessageStatus2 status = MessageDao_Impl.messageStatusFromString(mapper, statusStr);

                String msgMarker = cursor.getString(marker);
                String replyMarkerVal = cursor.isNull(replyMessageMarker) ? null : cursor.getString(replyMessageMarker);
                String replyVal = cursor.isNull(reply) ? null : cursor.getString(reply);
                int unreadVal = cursor.getInt(unreadCount);

                int sourceOrdinal = cursor.getInt(messageSource);
                // The column stores an enum ordinal, and values()[sourceOrdinal] picks the
                // constant by its position in the declaration. A stored 0 gives the first constant
                // and a 2 gives the third. A value outside 0 to values().length - 1 throws
                // ArrayIndexOutOfBoundsException. Reordering the EventType constants changes what
                // every stored row means.
                EventType sourceType = EventType.values()[sourceOrdinal];

                Long sortUtc = cursor.isNull(sortDate) ? null : cursor.getLong(sortDate);
                Date sortDateValue = dateConverter.toDate(sortUtc);
                // The same rule as for the sent date applies here: sortDate must convert to a
                // non-null Date or the load fails.
                if (sortDateValue == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                String mentionsStr = cursor.getString(mentions);
                // Mentions are kept in one string column and split into a List<String> by
                // AppHelpers.parseList. The column is read without a null guard.
                List<String> mentionsList = AppHelpers.parseList(mentionsStr);

                int retryVal = cursor.getInt(retryCount);
                String fromConvoVal = cursor.isNull(fromConvoId) ? null : cursor.getString(fromConvoId);
                String fromMsgMarkerVal = cursor.isNull(fromMessageMarker) ? null : cursor.getString(fromMessageMarker);

                Long deleteUtc = cursor.isNull(deletedOnUtc) ? null : cursor.getLong(deletedOnUtc);
                // The deletion date is optional and has no non-null check, so a null from toDate
                // is stored as it is.
                Date deleteDateValue = dateConverter.toDate(deleteUtc);

                String deletedByVal = cursor.isNull(deletedBy) ? null : cursor.getString(deletedBy);
                // The deletion state is read and parsed in one step, again without an isNull
                // guard.
                DeletionState deleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, cursor.getString(deletionSyncStatus));

                MessageMetadataEntity metadata = null;
                // A metadata object is created only when at least one of these eleven columns is
                // non-null. A row with all eleven NULL gets a null metadata reference, not an
                // entity full of nulls.
                if (!cursor.isNull(uid) || !cursor.isNull(photoId) || !cursor.isNull(fileId) ||
                    !cursor.isNull(fileName) || !cursor.isNull(fileDescription) || !cursor.isNull(fwdConvoId) ||
                    !cursor.isNull(fwdMsgId) || !cursor.isNull(resourceId) || !cursor.isNull(resourceStatus) ||
                    !cursor.isNull(resourceType) || !cursor.isNull(resourceCallDuration)) {

                    // Inside the block each column is still checked on its own. A row with only
                    // photoId set gives a MessageMetadataEntity that holds that photoId, with the
                    // other ten fields null.
                    String uidVal = cursor.isNull(uid) ? null : cursor.getString(uid);
                    String photoIdVal = cursor.isNull(photoId) ? null : cursor.getString(photoId);
                    String fileIdVal = cursor.isNull(fileId) ? null : cursor.getString(fileId);
                    String fileNameVal = cursor.isNull(fileName) ? null : cursor.getString(fileName);
                    String fileDescVal = cursor.isNull(fileDescription) ? null : cursor.getString(fileDescription);
                    String fwdConvoVal = cursor.isNull(fwdConvoId) ? null : cursor.getString(fwdConvoId);
                    String fwdMsgVal = cursor.isNull(fwdMsgId) ? null : cursor.getString(fwdMsgId);
                    String resourceIdVal = cursor.isNull(resourceId) ? null : cursor.getString(resourceId);
                    String resourceStatusVal = cursor.isNull(resourceStatus) ? null : cursor.getString(resourceStatus);
                    String resourceTypeVal = cursor.isNull(resourceType) ? null : cursor.getString(resourceType);
                    // The call duration is the only numeric metadata column. It is boxed as a
                    // Double so that a NULL stays null instead of becoming 0.0.
                    Double durationVal = cursor.isNull(resourceCallDuration) ? null : cursor.getDouble(resourceCallDuration);

                    metadata = new MessageMetadataEntity(uidVal, photoIdVal, fileIdVal, fileNameVal,
                                                         fileDescVal, fwdConvoVal, fwdMsgVal, resourceIdVal,
                                                         resourceStatusVal, resourceTypeVal, durationVal);
                }

                // The arguments are positional and must follow the MessageEntity constructor's
                // order. Metadata sits between the marker and the reply marker.
                MessageEntity message = new MessageEntity(idLong, createdUtcDate, sentUtcDate,
                                                         typeValue, mediaTypeValue, convoId, senderId,
                                                         msgText, status, msgMarker, metadata,
                                                         replyMarkerVal, replyVal, unreadVal, sourceType,
                                                         sortDateValue, mentionsList, retryVal,
                                                         fromConvoVal, fromMsgMarkerVal, deleteDateValue,
                                                         deletedByVal, deleteStatus);

                // The marker is read from the cursor again rather than reusing msgMarker. The key
                // is the same one the first pass stored, so the list found is the one
                // populateStatusRelations was given.
                ArrayList statusList = (ArrayList) statusMap.get(cursor.getString(marker));
                result.add(new MessageWithStatus(message, statusList));
            }
            return result;
        } finally {
            // The cursor is closed and then the query released, on both a normal return and an
            // exception.
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the same query with the same two-pass read, column set, null checks and exceptions as
     * loadMessagesByMarker, and returns the same element type.
     */
    private ArrayList<MessageWithStatus> loadMessages() {
        Database database = mapper.database;
        AppHelpers dateConverter = mapper.dateConverter;
        // Each call opens a new cursor on the query, and nothing read by another loader is reused.
        Cursor cursor = QueryRunner.query(database, query, true);
        try {
            int id = CursorHelper.columnIndex(cursor, "id");
            int createdOnUtc = CursorHelper.columnIndex(cursor, "createdOnUtc");
            int sentOnUtc = CursorHelper.columnIndex(cursor, "sentOnUtc");
            int type = CursorHelper.columnIndex(cursor, "type");
            int mediaType = CursorHelper.columnIndex(cursor, "mediaType");
            int conversationId = CursorHelper.columnIndex(cursor, "conversationId");
            int sentBy = CursorHelper.columnIndex(cursor, "sentBy");
            int messageText = CursorHelper.columnIndex(cursor, "messageText");
            int syncStatus = CursorHelper.columnIndex(cursor, "syncStatus");
            int marker = CursorHelper.columnIndex(cursor, "marker");
            int replyMessageMarker = CursorHelper.columnIndex(cursor, "replyMessageMarker");
            int reply = CursorHelper.columnIndex(cursor, "reply");
            int unreadCount = CursorHelper.columnIndex(cursor, "unreadCount");
            int messageSource = CursorHelper.columnIndex(cursor, "messageSource");
            int sortDate = CursorHelper.columnIndex(cursor, "sortDate");
            int mentions = CursorHelper.columnIndex(cursor, "mentions");
            int retryCount = CursorHelper.columnIndex(cursor, "retryCount");
            int fromConvoId = CursorHelper.columnIndex(cursor, "fromConversationId");
            int fromMessageMarker = CursorHelper.columnIndex(cursor, "fromMessageMarker");
            int deletedOnUtc = CursorHelper.columnIndex(cursor, "deletedOnUtc");
            int deletedBy = CursorHelper.columnIndex(cursor, "deletedBy");
            int deletionSyncStatus = CursorHelper.columnIndex(cursor, "deletionSyncStatus");
            int uid = CursorHelper.columnIndex(cursor, "uid");
            int photoId = CursorHelper.columnIndex(cursor, "photoId");
            int fileId = CursorHelper.columnIndex(cursor, "fileId");
            int fileName = CursorHelper.columnIndex(cursor, "fileName");
            int fileDescription = CursorHelper.columnIndex(cursor, "fileDescription");
            int fwdConvoId = CursorHelper.columnIndex(cursor, "forwardFromConversationId");
            int fwdMsgId = CursorHelper.columnIndex(cursor, "forwardFromMessageId");
            int resourceId = CursorHelper.columnIndex(cursor, "resourceId");
            int resourceStatus = CursorHelper.columnIndex(cursor, "resourceStatus");
            int resourceType = CursorHelper.columnIndex(cursor, "resourceType");
            int resourceCallDuration = CursorHelper.columnIndex(cursor, "resourceCallDurationInSeconds");

            // First pass: collect every marker so the related rows can be loaded in one go.
            CompactMap statusMap = new CompactMap(0);
            // If the query returns no rows, this loop never runs. populateStatusRelations then
            // receives an empty map, the second loop adds nothing, and an empty list is returned.
            while (cursor.moveToNext()) {
                String key = cursor.getString(marker);
                if (!statusMap.containsKey(key)) {
                    statusMap.put(key, new ArrayList<>());
                }
            }
            // Position -1 is the cursor's before-first state, so the next moveToNext lands on row
            // 0, the same starting point the first loop had.
            cursor.moveToPosition(-1);
            mapper.populateStatusRelations(statusMap);

            ArrayList<MessageWithStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long idLong = cursor.isNull(id) ? null : cursor.getLong(id);
                Long createUtc = cursor.isNull(createdOnUtc) ? null : cursor.getLong(createdOnUtc);
                Date createdUtcDate = dateConverter.toDate(createUtc);

                Long sentUtcValue = cursor.isNull(sentOnUtc) ? null : cursor.getLong(sentOnUtc);
                Date sentUtcDate = dateConverter.toDate(sentUtcValue);
                // The sent-date check and the sort-date check throw with identical text that does
                // not name the column. Only the stack trace shows which of the two failed.
                if (sentUtcDate == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                Integer typeOrdinal = cursor.isNull(type) ? null : cursor.getInt(type);
                SystemMessageType typeValue = MediaComponents.enumFromOrdinal(typeOrdinal);

                String mediaTypeStr = cursor.isNull(mediaType) ? null : cursor.getString(mediaType);
                // The media type is stored as text and parsed by
                // MediaTypeConverter.parseMediaType. A NULL is passed to the parser as null.
                MediaType mediaTypeValue = MediaTypeConverter.parseMediaType(mediaTypeStr);

                String convoId = cursor.getString(conversationId);
                String senderId = cursor.getString(sentBy);
                String msgText = cursor.isNull(messageText) ? null : cursor.getString(messageText);

                String statusStr = cursor.getString(syncStatus);
                MessageStatus2 status = MessageDao_Impl.messageStatusFromString(mapper, statusStr);

                String msgMarker = cursor.getString(marker);
                String replyMarkerVal = cursor.isNull(replyMessageMarker) ? null : cursor.getString(replyMessageMarker);
                String replyVal = cursor.isNull(reply) ? null : cursor.getString(reply);
                // unreadCount and retryCount are plain ints with no null guard, unlike the boxed
                // id and dates.
                int unreadVal = cursor.getInt(unreadCount);

                int sourceOrdinal = cursor.getInt(messageSource);
                // Ordinal lookup again. A stored value of -1 or of values().length throws here and
                // ends the load.
                EventType sourceType = EventType.values()[sourceOrdinal];

                Long sortUtc = cursor.isNull(sortDate) ? null : cursor.getLong(sortDate);
                Date sortDateValue = dateConverter.toDate(sortUtc);
                if (sortDateValue == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                String mentionsStr = cursor.getString(mentions);
                // The list comes straight from parseList, so an empty or odd mentions string is
                // handled by that helper, not here.
                List<String> mentionsList = AppHelpers.parseList(mentionsStr);

                int retryVal = cursor.getInt(retryCount);
                String fromConvoVal = cursor.isNull(fromConvoId) ? null : cursor.getString(fromConvoId);
                String fromMsgMarkerVal = cursor.isNull(fromMessageMarker) ? null : cursor.getString(fromMessageMarker);

                Long deleteUtc = cursor.isNull(deletedOnUtc) ? null : cursor.getLong(deletedOnUtc);
                Date deleteDateValue = dateConverter.toDate(deleteUtc);

                String deletedByVal = cursor.isNull(deletedBy) ? null : cursor.getString(deletedBy);
                DeletionState deleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, cursor.getString(deletionSyncStatus));

                MessageMetadataEntity metadata = null;
                // The || chain stops at the first non-null column, so the remaining isNull calls
                // are skipped once one column has a value.
                if (!cursor.isNull(uid) || !cursor.isNull(photoId) || !cursor.isNull(fileId) ||
                    !cursor.isNull(fileName) || !cursor.isNull(fileDescription) || !cursor.isNull(fwdConvoId) ||
                    !cursor.isNull(fwdMsgId) || !cursor.isNull(resourceId) || !cursor.isNull(resourceStatus) ||
                    !cursor.isNull(resourceType) || !cursor.isNull(resourceCallDuration)) {

                    String uidVal = cursor.isNull(uid) ? null : cursor.getString(uid);
                    String photoIdVal = cursor.isNull(photoId) ? null : cursor.getString(photoId);
                    String fileIdVal = cursor.isNull(fileId) ? null : cursor.getString(fileId);
                    String fileNameVal = cursor.isNull(fileName) ? null : cursor.getString(fileName);
                    String fileDescVal = cursor.isNull(fileDescription) ? null : cursor.getString(fileDescription);
                    String fwdConvoVal = cursor.isNull(fwdConvoId) ? null : cursor.getString(fwdConvoId);
                    String fwdMsgVal = cursor.isNull(fwdMsgId) ? null : cursor.getString(fwdMsgId);
                    String resourceIdVal = cursor.isNull(resourceId) ? null : cursor.getString(resourceId);
                    String resourceStatusVal = cursor.isNull(resourceStatus) ? null : cursor.getString(resourceStatus);
                    String resourceTypeVal = cursor.isNull(resourceType) ? null : cursor.getString(resourceType);
                    Double durationVal = cursor.isNull(resourceCallDuration) ? null : cursor.getDouble(resourceCallDuration);

                    metadata = new MessageMetadataEntity(uidVal, photoIdVal, fileIdVal, fileNameVal,
                                                         fileDescVal, fwdConvoVal, fwdMsgVal, resourceIdVal,
                                                         resourceStatusVal, resourceTypeVal, durationVal);
                }

                MessageEntity message = new MessageEntity(idLong, createdUtcDate, sentUtcDate,
                                                         typeValue, mediaTypeValue, convoId, senderId,
                                                         msgText, status, msgMarker, metadata,
                                                         replyMarkerVal, replyVal, unreadVal, sourceType,
                                                         sortDateValue, mentionsList, retryVal,
                                                         fromConvoVal, fromMsgMarkerVal, deleteDateValue,
                                                         deletedByVal, deleteStatus);

                // The raw ArrayList cast does not check the element type. Whatever
                // populateStatusRelations stored under the marker is passed to MessageWithStatus
                // unchecked.
                ArrayList statusList = (ArrayList) statusMap.get(cursor.getString(marker));
                // Elements are appended in the order of the second pass, which matches the query's
                // row order.
                result.add(new MessageWithStatus(message, statusList));
            }
            // The finally block below still runs after this return, so the cursor is already
            // closed when the caller receives the list.
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Another copy of the same row-to-entity mapping, with identical column names, metadata rule
     * and date checks.
     */
    private ArrayList<MessageWithStatus> loadMessagesWithReplies() {
        Database database = mapper.database;
        AppHelpers dateConverter = mapper.dateConverter;
        // The query comes from the shared field, so the rows and their order depend only on the
        // statement the task was built with.
        Cursor cursor = QueryRunner.query(database, query, true);
        try {
            int id = CursorHelper.columnIndex(cursor, "id");
            int createdOnUtc = CursorHelper.columnIndex(cursor, "createdOnUtc");
            int sentOnUtc = CursorHelper.columnIndex(cursor, "sentOnUtc");
            int type = CursorHelper.columnIndex(cursor, "type");
            int mediaType = CursorHelper.columnIndex(cursor, "mediaType");
            int conversationId = CursorHelper.columnIndex(cursor, "conversationId");
            int sentBy = CursorHelper.columnIndex(cursor, "sentBy");
            int messageText = CursorHelper.columnIndex(cursor, "messageText");
            int syncStatus = CursorHelper.columnIndex(cursor, "syncStatus");
            // The marker column is used three times per row: as the map key in the first pass, as
            // the entity's marker, and as the lookup key for the status list.
            int marker = CursorHelper.columnIndex(cursor, "marker");
            int replyMessageMarker = CursorHelper.columnIndex(cursor, "replyMessageMarker");
            int reply = CursorHelper.columnIndex(cursor, "reply");
            int unreadCount = CursorHelper.columnIndex(cursor, "unreadCount");
            int messageSource = CursorHelper.columnIndex(cursor, "messageSource");
            int sortDate = CursorHelper.columnIndex(cursor, "sortDate");
            int mentions = CursorHelper.columnIndex(cursor, "mentions");
            int retryCount = CursorHelper.columnIndex(cursor, "retryCount");
            int fromConvoId = CursorHelper.columnIndex(cursor, "fromConversationId");
            int fromMessageMarker = CursorHelper.columnIndex(cursor, "fromMessageMarker");
            int deletedOnUtc = CursorHelper.columnIndex(cursor, "deletedOnUtc");
            int deletedBy = CursorHelper.columnIndex(cursor, "deletedBy");
            int deletionSyncStatus = CursorHelper.columnIndex(cursor, "deletionSyncStatus");
            int uid = CursorHelper.columnIndex(cursor, "uid");
            int photoId = CursorHelper.columnIndex(cursor, "photoId");
            int fileId = CursorHelper.columnIndex(cursor, "fileId");
            int fileName = CursorHelper.columnIndex(cursor, "fileName");
            int fileDescription = CursorHelper.columnIndex(cursor, "fileDescription");
            int fwdConvoId = CursorHelper.columnIndex(cursor, "forwardFromConversationId");
            int fwdMsgId = CursorHelper.columnIndex(cursor, "forwardFromMessageId");
            int resourceId = CursorHelper.columnIndex(cursor, "resourceId");
            int resourceStatus = CursorHelper.columnIndex(cursor, "resourceStatus");
            int resourceType = CursorHelper.columnIndex(cursor, "resourceType");
            int resourceCallDuration = CursorHelper.columnIndex(cursor, "resourceCallDurationInSeconds");

            // First pass: collect every marker so the related rows can be loaded in one go.
            CompactMap statusMap = new CompactMap(0);
            // A null marker is read here as a null key and goes into the map as such, so any null
            // handling is left to CompactMap.
            while (cursor.moveToNext()) {
                String key = cursor.getString(marker);
                if (!statusMap.containsKey(key)) {
                    statusMap.put(key, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            // This is the only call outside the cursor loops, and it comes between the two passes.
            mapper.populateStatusRelations(statusMap);

            ArrayList<MessageWithStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long idLong = cursor.isNull(id) ? null : cursor.getLong(id);
                Long createUtc = cursor.isNull(createdOnUtc) ? null : cursor.getLong(createdOnUtc);
                Date createdUtcDate = dateConverter.toDate(createUtc);

                Long sentUtcValue = cursor.isNull(sentOnUtc) ? null : cursor.getLong(sentOnUtc);
                Date sentUtcDate = dateConverter.toDate(sentUtcValue);
                // The exception comes from inside the row loop, so rows already added to result
                // are dropped along with the list.
                if (sentUtcDate == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                Integer typeOrdinal = cursor.isNull(type) ? null : cursor.getInt(type);
                SystemMessageType typeValue = MediaComponents.enumFromOrdinal(typeOrdinal);

                String mediaTypeStr = cursor.isNull(mediaType) ? null : cursor.getString(mediaType);
                MediaType mediaTypeValue = MediaTypeConverter.parseMediaType(mediaTypeStr);

                String convoId = cursor.getString(conversationId);
                String senderId = cursor.getString(sentBy);
                String msgText = cursor.isNull(messageText) ? null : cursor.getString(messageText);

                String statusStr = cursor.getString(syncStatus);
                MessageStatus2 status = MessageDao_Impl.messageStatusFromString(mapper, statusStr);

                String msgMarker = cursor.getString(marker);
                String replyMarkerVal = cursor.isNull(replyMessageMarker) ? null : cursor.getString(replyMessageMarker);
                String replyVal = cursor.isNull(reply) ? null : cursor.getString(reply);
                int unreadVal = cursor.getInt(unreadCount);

                int sourceOrdinal = cursor.getInt(messageSource);
                // Because values() returns a new array on each call, this line allocates one array
                // per row.
                EventType sourceType = EventType.values()[sourceOrdinal];

                Long sortUtc = cursor.isNull(sortDate) ? null : cursor.getLong(sortDate);
                Date sortDateValue = dateConverter.toDate(sortUtc);
                if (sortDateValue == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                String mentionsStr = cursor.getString(mentions);
                List<String> mentionsList = AppHelpers.parseList(mentionsStr);

                int retryVal = cursor.getInt(retryCount);
                String fromConvoVal = cursor.isNull(fromConvoId) ? null : cursor.getString(fromConvoId);
                String fromMsgMarkerVal = cursor.isNull(fromMessageMarker) ? null : cursor.getString(fromMessageMarker);

                Long deleteUtc = cursor.isNull(deletedOnUtc) ? null : cursor.getLong(deletedOnUtc);
                // Both deletion fields are optional. A row that was never deleted keeps a null
                // deletedBy and whatever toDate returns for a null input.
                Date deleteDateValue = dateConverter.toDate(deleteUtc);

                String deletedByVal = cursor.isNull(deletedBy) ? null : cursor.getString(deletedBy);
                DeletionState deleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, cursor.getString(deletionSyncStatus));

                MessageMetadataEntity metadata = null;
                // This is the same eleven-column test: any single non-null column, even just
                // resourceCallDurationInSeconds, produces a metadata object.
                if (!cursor.isNull(uid) || !cursor.isNull(photoId) || !cursor.isNull(fileId) ||
                    !cursor.isNull(fileName) || !cursor.isNull(fileDescription) || !cursor.isNull(fwdConvoId) ||
                    !cursor.isNull(fwdMsgId) || !cursor.isNull(resourceId) || !cursor.isNull(resourceStatus) ||
                    !cursor.isNull(resourceType) || !cursor.isNull(resourceCallDuration)) {

                    String uidVal = cursor.isNull(uid) ? null : cursor.getString(uid);
                    String photoIdVal = cursor.isNull(photoId) ? null : cursor.getString(photoId);
                    String fileIdVal = cursor.isNull(fileId) ? null : cursor.getString(fileId);
                    String fileNameVal = cursor.isNull(fileName) ? null : cursor.getString(fileName);
                    String fileDescVal = cursor.isNull(fileDescription) ? null : cursor.getString(fileDescription);
                    String fwdConvoVal = cursor.isNull(fwdConvoId) ? null : cursor.getString(fwdConvoId);
                    String fwdMsgVal = cursor.isNull(fwdMsgId) ? null : cursor.getString(fwdMsgId);
                    String resourceIdVal = cursor.isNull(resourceId) ? null : cursor.getString(resourceId);
                    String resourceStatusVal = cursor.isNull(resourceStatus) ? null : cursor.getString(resourceStatus);
                    String resourceTypeVal = cursor.isNull(resourceType) ? null : cursor.getString(resourceType);
                    Double durationVal = cursor.isNull(resourceCallDuration) ? null : cursor.getDouble(resourceCallDuration);

                    metadata = new MessageMetadataEntity(uidVal, photoIdVal, fileIdVal, fileNameVal,
                                                         fileDescVal, fwdConvoVal, fwdMsgVal, resourceIdVal,
                                                         resourceStatusVal, resourceTypeVal, durationVal);
                }

                // The entity holds the parsed values, not raw column text. The status, deletion
                // state, dates, enums and mention list were all converted above.
                MessageEntity message = new MessageEntity(idLong, createdUtcDate, sentUtcDate,
                                                         typeValue, mediaTypeValue, convoId, senderId,
                                                         msgText, status, msgMarker, metadata,
                                                         replyMarkerVal, replyVal, unreadVal, sourceType,
                                                         sortDateValue, mentionsList, retryVal,
                                                         fromConvoVal, fromMsgMarkerVal, deleteDateValue,
                                                         deletedByVal, deleteStatus);

                // The row's list is looked up after the entity is built, so the entity's own
                // fields do not affect which list is paired with it.
                ArrayList statusList = (ArrayList) statusMap.get(cursor.getString(marker));
                result.add(new MessageWithStatus(message, statusList));
            }
            return result;
        } finally {
            // Runs even when a date check throws, so neither the cursor nor the query is left
            // open.
            cursor.close();
            query.release();
        }
    }
}
