/*
 * Reads the rows of one message query into a list of MessageWithStatus objects, each pairing a
 * MessageEntity with the status list filed under that row's marker. Each reader walks the cursor
 * twice. The first pass gathers every distinct marker into a map of empty lists and hands that map
 * to the DAO's loadStatusesForMessages. The second pass rebuilds the cursor position and turns
 * each row into an entity, using the converters held by the DAO for dates, enums, media types and
 * the mention list. The three private readers carry the same steps, and each closes the cursor and
 * calls d on its query in a finally block, so a query object serves one read.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.database.converters.AppHelpers;
import app.media.MediaComponents;
import app.mediatype.MediaTypeConverter;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;

/**
 * Holds the DAO, the query and an int given at construction. The raw Callable type means no result
 * type is fixed at compile time; the readers return raw ArrayLists of MessageWithStatus.
 */
public final class MessageLoader implements Callable {
    /**
     * Set once by the constructor. The three readers do not read it.
     */
    public final int variant;
    /**
     * The DAO that every reader draws on for the database handle, the date, enum, media type and
     * list converters, the status and deletion string parsers, and loadStatusesForMessages.
     */
    public final MessageDaoImpl converters;
    /**
     * The query each reader passes with the database handle to obtain its cursor. The finally
     * block of a reader calls d on it after the cursor closes, including when the read throws.
     */
    public final M2.O_2 query;

    /**
     * Only stores the three arguments. Nothing is run until a reader is called.
     */
    public MessageLoader(MessageDaoImpl converters, M2.O_2 query, int variant) {
        this.variant = variant;
        this.converters = converters;
        this.query = query;
    }

    /**
     * Builds one MessageWithStatus per cursor row, in cursor order. The result has exactly
     * cursor.getCount() entries unless a row throws, in which case nothing is returned and the
     * exception propagates after the finally block runs.
     */
    private ArrayList readMessages() {
        MessageDaoImpl messageDaoImpl = this.converters;
        M2.I_2 database = messageDaoImpl.database;
        // One converter instance serves all four date columns: createdOnUtc, sentOnUtc, sortDate
        // and deletedOnUtc.
        AppHelpers appHelpers = messageDaoImpl.dateConverter;
        M2.O_2 roomSqlQuery = this.query;
        // The Cursor obtained here is the only one the method uses. Both passes below read it, so
        // it must stay open until the finally block.
        Cursor cursor = y.g_2.y(database, roomSqlQuery, true);
        try {
            // Every column index is looked up once, before either pass, and reused for each row.
            // Changing a column name here must match the name the query returns.
            int idColumn = x.s_2.q(cursor, "id");
            int createdOnUtcColumn = x.s_2.q(cursor, "createdOnUtc");
            int sentOnUtcColumn = x.s_2.q(cursor, "sentOnUtc");
            int typeColumn = x.s_2.q(cursor, "type");
            int mediaTypeColumn = x.s_2.q(cursor, "mediaType");
            int conversationIdColumn = x.s_2.q(cursor, "conversationId");
            int sentByColumn = x.s_2.q(cursor, "sentBy");
            int messageTextColumn = x.s_2.q(cursor, "messageText");
            int syncStatusColumn = x.s_2.q(cursor, "syncStatus");
            int markerColumn = x.s_2.q(cursor, "marker");
            int replyMessageMarkerColumn = x.s_2.q(cursor, "replyMessageMarker");
            int replyColumn = x.s_2.q(cursor, "reply");
            int unreadCountColumn = x.s_2.q(cursor, "unreadCount");
            int messageSourceColumn = x.s_2.q(cursor, "messageSource");
            int sortDateColumn = x.s_2.q(cursor, "sortDate");
            int mentionsColumn = x.s_2.q(cursor, "mentions");
            int retryCountColumn = x.s_2.q(cursor, "retryCount");
            int fromConversationIdColumn = x.s_2.q(cursor, "fromConversationId");
            int fromMessageMarkerColumn = x.s_2.q(cursor, "fromMessageMarker");
            int deletedOnUtcColumn = x.s_2.q(cursor, "deletedOnUtc");
            int deletedByColumn = x.s_2.q(cursor, "deletedBy");
            int deletionSyncStatusColumn = x.s_2.q(cursor, "deletionSyncStatus");
            int uidColumn = x.s_2.q(cursor, "uid");
            int photoIdColumn = x.s_2.q(cursor, "photoId");
            int fileIdColumn = x.s_2.q(cursor, "fileId");
            int fileNameColumn = x.s_2.q(cursor, "fileName");
            int fileDescriptionColumn = x.s_2.q(cursor, "fileDescription");
            int forwardFromConversationIdColumn = x.s_2.q(cursor, "forwardFromConversationId");
            int forwardFromMessageIdColumn = x.s_2.q(cursor, "forwardFromMessageId");
            int resourceIdColumn = x.s_2.q(cursor, "resourceId");
            int resourceStatusColumn = x.s_2.q(cursor, "resourceStatus");
            int resourceTypeColumn = x.s_2.q(cursor, "resourceType");
            int resourceCallDurationColumn = x.s_2.q(cursor, "resourceCallDurationInSeconds");
            // Used as a map from marker string to a list, through containsKey, put and get. Its
            // keys end up being the distinct markers of the result.
            Q.f_2 statusesByMarker = new Q.f_2(0);
            // Collect the markers first so the related statuses can be loaded in one pass
            while (cursor.moveToNext()) {
                String marker = cursor.getString(markerColumn);
                // The containsKey check keeps the first list put for a marker. For example, three
                // rows with markers A, B, A leave two keys, and both A rows later look up the same
                // key.
                if (!statusesByMarker.containsKey(marker)) {
                    statusesByMarker.put(marker, new ArrayList<>());
                }
            }
            // Moves back before the first row so the next moveToNext lands on row 0. Without it
            // the second loop would start past the end, add no rows and return an empty list.
            cursor.moveToPosition(-1);
            // Runs after the first pass has put every marker in the map and before the second pass
            // reads any list back. Moving this call later would hand the entities their lists
            // before this call saw them.
            messageDaoImpl.loadStatusesForMessages(statusesByMarker);
            // Sized to the row count because the second pass adds exactly one element per row.
            ArrayList messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageMetadataEntity metadata = null;
                // Declared inside the loop, so each row starts with a null duration and a null
                // metadata, and one row's values cannot carry into the next.
                Double callDuration = null;
                // A NULL id stays null as a boxed Long instead of becoming 0, which getLong would
                // give.
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn));
                // Calling getClass on the converter throws NullPointerException if the DAO field
                // is null, even though toDate is static and would not use the instance.
                appHelpers.getClass();
                Date createdOnUtc = AppHelpers.toDate(createdOnUtcMillis);
                Long sentOnUtcMillis = cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn));
                appHelpers.getClass();
                Date sentOnUtc = AppHelpers.toDate(sentOnUtcMillis);
                // sentOnUtc must map to a non-null Date. A row whose sentOnUtc column is NULL, or
                // whose value toDate turns into null, stops the whole read with
                // IllegalStateException. The rows already built are discarded, while the finally
                // block still closes the cursor.
                if (sentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer typeValue;
                // type is read as a boxed Integer so a NULL column reaches enumFromOrdinal as null
                // rather than as 0.
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(typeColumn);
                }
                messageDaoImpl.enumConverter.getClass();
                SystemMessageType messageType = MediaComponents.enumFromOrdinal(typeValue);
                String mediaTypeValue;
                if (cursor.isNull(mediaTypeColumn)) {
                    mediaTypeValue = null;
                } else {
                    mediaTypeValue = cursor.getString(mediaTypeColumn);
                }
                messageDaoImpl.mapper.getClass();
                // The media type is stored as text, and a NULL column is passed on as a null
                // string to parseMediaType.
                MediaType mediaType = MediaTypeConverter.parseMediaType(mediaTypeValue);
                String conversationId = cursor.getString(conversationIdColumn);
                String sentBy = cursor.getString(sentByColumn);
                String messageText = cursor.isNull(messageTextColumn) ? null : cursor.getString(messageTextColumn);
                // The sync status string is read without an isNull check and handed to the DAO's
                // static parser together with the DAO instance.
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
                // unreadCount and retryCount are read with getInt and no null check.
                int unreadCount = cursor.getInt(unreadCountColumn);
                int messageSourceOrdinal = cursor.getInt(messageSourceColumn);
                messageDaoImpl.fallbackEnumConverter.getClass();
                // messageSource is stored as an ordinal and indexed straight into
                // EventType.values(). A value that is negative, or equal to or above the number of
                // constants, throws ArrayIndexOutOfBoundsException. Reordering the enum constants
                // would change which constant every stored number maps to.
                EventType messageSource = EventType.values()[messageSourceOrdinal];
                Long sortDateMillis = cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn));
                appHelpers.getClass();
                Date sortDate = AppHelpers.toDate(sortDateMillis);
                // Like sentOnUtc, sortDate must map to a non-null Date, or the row throws
                // IllegalStateException.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String mentionsValue = cursor.getString(mentionsColumn);
                messageDaoImpl.listConverter.getClass();
                // All mentions live in one text column, and parseList turns that single string
                // into the list.
                List mentions = AppHelpers.parseList(mentionsValue);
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
                // deletedOnUtc, unlike the two checked dates above, may stay null. A NULL column
                // gives a null Date with no exception.
                Date deletedOnUtc = AppHelpers.toDate(deletedOnUtcMillis);
                String deletedBy;
                if (cursor.isNull(deletedByColumn)) {
                    deletedBy = null;
                } else {
                    deletedBy = cursor.getString(deletedByColumn);
                }
                // The deletion status string goes through the DAO's own parser, separate from the
                // sync status parser above.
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
                    // The duration is boxed only when present, so a NULL column stays null in the
                    // metadata instead of becoming 0.0.
                    if (!cursor.isNull(resourceCallDurationColumn)) {
                        callDuration = cursor.getDouble(resourceCallDurationColumn);
                    }
                    metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                // The positional arguments must follow the MessageEntity constructor's parameter
                // order. Swapping two adjacent String columns, such as conversationId and sentBy,
                // would compile but store them in each other's place.
                MessageEntity messageEntity = new MessageEntity(id, createdOnUtc, sentOnUtc, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                // The key is re-read from the current row and matches a key put in the first pass,
                // so the cast list is the one loadStatusesForMessages received for this marker.
                ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerColumn));
                messages.add(new MessageWithStatus(messageEntity, statuses));
            }
            return messages;
        } finally {
            // The cursor is closed before d is called on the query, on success and on any
            // exception thrown above.
            cursor.close();
            roomSqlQuery.d();
        }
    }

    /**
     * Follows the same two passes and per-row mapping as readMessages, over the same query and DAO
     * fields. A change to the column handling in one reader has to be repeated in the other two to
     * keep their results alike.
     */
    private ArrayList readMessagesAlt() {
        MessageDaoImpl messageDaoImpl = this.converters;
        M2.I_2 database = messageDaoImpl.database;
        AppHelpers appHelpers = messageDaoImpl.dateConverter;
        M2.O_2 roomSqlQuery = this.query;
        // Opens its own cursor from the same query field, and its finally block calls d on that
        // query, like the other readers.
        Cursor cursor = y.g_2.y(database, roomSqlQuery, true);
        try {
            int idColumn = x.s_2.q(cursor, "id");
            int createdOnUtcColumn = x.s_2.q(cursor, "createdOnUtc");
            int sentOnUtcColumn = x.s_2.q(cursor, "sentOnUtc");
            int typeColumn = x.s_2.q(cursor, "type");
            int mediaTypeColumn = x.s_2.q(cursor, "mediaType");
            int conversationIdColumn = x.s_2.q(cursor, "conversationId");
            int sentByColumn = x.s_2.q(cursor, "sentBy");
            int messageTextColumn = x.s_2.q(cursor, "messageText");
            int syncStatusColumn = x.s_2.q(cursor, "syncStatus");
            int markerColumn = x.s_2.q(cursor, "marker");
            int replyMessageMarkerColumn = x.s_2.q(cursor, "replyMessageMarker");
            int replyColumn = x.s_2.q(cursor, "reply");
            int unreadCountColumn = x.s_2.q(cursor, "unreadCount");
            int messageSourceColumn = x.s_2.q(cursor, "messageSource");
            int sortDateColumn = x.s_2.q(cursor, "sortDate");
            int mentionsColumn = x.s_2.q(cursor, "mentions");
            int retryCountColumn = x.s_2.q(cursor, "retryCount");
            int fromConversationIdColumn = x.s_2.q(cursor, "fromConversationId");
            int fromMessageMarkerColumn = x.s_2.q(cursor, "fromMessageMarker");
            int deletedOnUtcColumn = x.s_2.q(cursor, "deletedOnUtc");
            int deletedByColumn = x.s_2.q(cursor, "deletedBy");
            int deletionSyncStatusColumn = x.s_2.q(cursor, "deletionSyncStatus");
            int uidColumn = x.s_2.q(cursor, "uid");
            int photoIdColumn = x.s_2.q(cursor, "photoId");
            int fileIdColumn = x.s_2.q(cursor, "fileId");
            int fileNameColumn = x.s_2.q(cursor, "fileName");
            int fileDescriptionColumn = x.s_2.q(cursor, "fileDescription");
            int forwardFromConversationIdColumn = x.s_2.q(cursor, "forwardFromConversationId");
            int forwardFromMessageIdColumn = x.s_2.q(cursor, "forwardFromMessageId");
            int resourceIdColumn = x.s_2.q(cursor, "resourceId");
            int resourceStatusColumn = x.s_2.q(cursor, "resourceStatus");
            int resourceTypeColumn = x.s_2.q(cursor, "resourceType");
            int resourceCallDurationColumn = x.s_2.q(cursor, "resourceCallDurationInSeconds");
            // Starts empty for each call, so markers from an earlier read never leak into this
            // one.
            Q.f_2 statusesByMarker = new Q.f_2(0);
            // Collect the markers first so the related statuses can be loaded in one pass
            while (cursor.moveToNext()) {
                String marker = cursor.getString(markerColumn);
                if (!statusesByMarker.containsKey(marker)) {
                    statusesByMarker.put(marker, new ArrayList<>());
                }
            }
            // Rewinding here lets the second pass reread every row the first pass saw, including
            // rows with duplicate markers.
            cursor.moveToPosition(-1);
            // The map holds only keys that appear in this cursor, so the status lookup is limited
            // to this result's markers.
            messageDaoImpl.loadStatusesForMessages(statusesByMarker);
            ArrayList messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageMetadataEntity metadata = null;
                Double callDuration = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn));
                appHelpers.getClass();
                Date createdOnUtc = AppHelpers.toDate(createdOnUtcMillis);
                Long sentOnUtcMillis = cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn));
                appHelpers.getClass();
                Date sentOnUtc = AppHelpers.toDate(sentOnUtcMillis);
                // An example of the throw is a row whose sentOnUtc column is NULL. The null Long
                // becomes a null Date and the row is rejected before any enum or string column is
                // read.
                if (sentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer typeValue;
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(typeColumn);
                }
                messageDaoImpl.enumConverter.getClass();
                // The SystemMessageType comes from an ordinal, like messageSource, but through
                // MediaComponents.enumFromOrdinal instead of direct array indexing, and a NULL
                // column reaches it as null.
                SystemMessageType messageType = MediaComponents.enumFromOrdinal(typeValue);
                String mediaTypeValue;
                if (cursor.isNull(mediaTypeColumn)) {
                    mediaTypeValue = null;
                } else {
                    mediaTypeValue = cursor.getString(mediaTypeColumn);
                }
                messageDaoImpl.mapper.getClass();
                MediaType mediaType = MediaTypeConverter.parseMediaType(mediaTypeValue);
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
                messageDaoImpl.fallbackEnumConverter.getClass();
                // An ordinal such as 0 selects the first declared EventType constant. Numbers are
                // stored, not names, so the mapping depends on declaration order.
                EventType messageSource = EventType.values()[messageSourceOrdinal];
                Long sortDateMillis = cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn));
                appHelpers.getClass();
                Date sortDate = AppHelpers.toDate(sortDateMillis);
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String mentionsValue = cursor.getString(mentionsColumn);
                messageDaoImpl.listConverter.getClass();
                List mentions = AppHelpers.parseList(mentionsValue);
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
                Date deletedOnUtc = AppHelpers.toDate(deletedOnUtcMillis);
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
                // Rows that share a marker look up the same key here, so they receive whatever
                // list the map holds under that key.
                ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerColumn));
                messages.add(new MessageWithStatus(messageEntity, statuses));
            }
            // The list keeps cursor order, so any ordering the query applies is preserved.
            return messages;
        } finally {
            cursor.close();
            roomSqlQuery.d();
        }
    }

    /**
     * A third reader with the same mapping and the same two-pass structure. It also consumes the
     * shared query field and calls d on it in its finally block.
     */
    private ArrayList readMessagesAltTwo() {
        MessageDaoImpl messageDaoImpl = this.converters;
        M2.I_2 database = messageDaoImpl.database;
        AppHelpers appHelpers = messageDaoImpl.dateConverter;
        M2.O_2 roomSqlQuery = this.query;
        Cursor cursor = y.g_2.y(database, roomSqlQuery, true);
        try {
            int idColumn = x.s_2.q(cursor, "id");
            int createdOnUtcColumn = x.s_2.q(cursor, "createdOnUtc");
            int sentOnUtcColumn = x.s_2.q(cursor, "sentOnUtc");
            int typeColumn = x.s_2.q(cursor, "type");
            int mediaTypeColumn = x.s_2.q(cursor, "mediaType");
            int conversationIdColumn = x.s_2.q(cursor, "conversationId");
            int sentByColumn = x.s_2.q(cursor, "sentBy");
            int messageTextColumn = x.s_2.q(cursor, "messageText");
            int syncStatusColumn = x.s_2.q(cursor, "syncStatus");
            int markerColumn = x.s_2.q(cursor, "marker");
            int replyMessageMarkerColumn = x.s_2.q(cursor, "replyMessageMarker");
            int replyColumn = x.s_2.q(cursor, "reply");
            int unreadCountColumn = x.s_2.q(cursor, "unreadCount");
            int messageSourceColumn = x.s_2.q(cursor, "messageSource");
            int sortDateColumn = x.s_2.q(cursor, "sortDate");
            int mentionsColumn = x.s_2.q(cursor, "mentions");
            int retryCountColumn = x.s_2.q(cursor, "retryCount");
            int fromConversationIdColumn = x.s_2.q(cursor, "fromConversationId");
            int fromMessageMarkerColumn = x.s_2.q(cursor, "fromMessageMarker");
            int deletedOnUtcColumn = x.s_2.q(cursor, "deletedOnUtc");
            int deletedByColumn = x.s_2.q(cursor, "deletedBy");
            int deletionSyncStatusColumn = x.s_2.q(cursor, "deletionSyncStatus");
            int uidColumn = x.s_2.q(cursor, "uid");
            int photoIdColumn = x.s_2.q(cursor, "photoId");
            int fileIdColumn = x.s_2.q(cursor, "fileId");
            int fileNameColumn = x.s_2.q(cursor, "fileName");
            int fileDescriptionColumn = x.s_2.q(cursor, "fileDescription");
            int forwardFromConversationIdColumn = x.s_2.q(cursor, "forwardFromConversationId");
            int forwardFromMessageIdColumn = x.s_2.q(cursor, "forwardFromMessageId");
            int resourceIdColumn = x.s_2.q(cursor, "resourceId");
            int resourceStatusColumn = x.s_2.q(cursor, "resourceStatus");
            int resourceTypeColumn = x.s_2.q(cursor, "resourceType");
            int resourceCallDurationColumn = x.s_2.q(cursor, "resourceCallDurationInSeconds");
            // Built with the same constructor argument and filled the same way as in the other
            // readers.
            Q.f_2 statusesByMarker = new Q.f_2(0);
            // Collect the markers first so the related statuses can be loaded in one pass
            while (cursor.moveToNext()) {
                String marker = cursor.getString(markerColumn);
                if (!statusesByMarker.containsKey(marker)) {
                    statusesByMarker.put(marker, new ArrayList<>());
                }
            }
            // The cursor is reused instead of reopened, so no second query is run for the second
            // pass.
            cursor.moveToPosition(-1);
            // Must come after the first loop has finished, since entries added afterwards would
            // not be part of what this call receives.
            messageDaoImpl.loadStatusesForMessages(statusesByMarker);
            ArrayList messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageMetadataEntity metadata = null;
                Double callDuration = null;
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcColumn) ? null : Long.valueOf(cursor.getLong(createdOnUtcColumn));
                appHelpers.getClass();
                Date createdOnUtc = AppHelpers.toDate(createdOnUtcMillis);
                Long sentOnUtcMillis = cursor.isNull(sentOnUtcColumn) ? null : Long.valueOf(cursor.getLong(sentOnUtcColumn));
                appHelpers.getClass();
                Date sentOnUtc = AppHelpers.toDate(sentOnUtcMillis);
                // This check, and the sortDate check below, are the only two places where a NULL
                // date aborts the read.
                if (sentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer typeValue;
                if (cursor.isNull(typeColumn)) {
                    typeValue = null;
                } else {
                    typeValue = cursor.getInt(typeColumn);
                }
                messageDaoImpl.enumConverter.getClass();
                SystemMessageType messageType = MediaComponents.enumFromOrdinal(typeValue);
                String mediaTypeValue;
                if (cursor.isNull(mediaTypeColumn)) {
                    mediaTypeValue = null;
                } else {
                    mediaTypeValue = cursor.getString(mediaTypeColumn);
                }
                messageDaoImpl.mapper.getClass();
                MediaType mediaType = MediaTypeConverter.parseMediaType(mediaTypeValue);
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
                messageDaoImpl.fallbackEnumConverter.getClass();
                // Any out-of-range stored number throws before the entity is built, and the
                // finally block then closes the cursor.
                EventType messageSource = EventType.values()[messageSourceOrdinal];
                Long sortDateMillis = cursor.isNull(sortDateColumn) ? null : Long.valueOf(cursor.getLong(sortDateColumn));
                appHelpers.getClass();
                Date sortDate = AppHelpers.toDate(sortDateMillis);
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String mentionsValue = cursor.getString(mentionsColumn);
                messageDaoImpl.listConverter.getClass();
                List mentions = AppHelpers.parseList(mentionsValue);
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
                Date deletedOnUtc = AppHelpers.toDate(deletedOnUtcMillis);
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
                        // getDouble is used only after the isNull test has shown a value is
                        // present.
                        callDuration = cursor.getDouble(resourceCallDurationColumn);
                    }
                    metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(id, createdOnUtc, sentOnUtc, messageType, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                // The list is handed to MessageWithStatus as is, taken from the map filled before
                // this pass.
                ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerColumn));
                messages.add(new MessageWithStatus(messageEntity, statuses));
            }
            // Returned only after every row has been mapped. A throw on any row means the caller
            // receives no partial list.
            return messages;
        } finally {
            // Runs on both normal return and exception, so the cursor is never left open by this
            // method.
            cursor.close();
            roomSqlQuery.d();
        }
    }
}
