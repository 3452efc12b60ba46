/*
 * Turns each row of a query result into a ConversationEntity for a paging source, reading the
 * conversation's own columns and, from the same row, the columns of one message and its metadata.
 * Column positions are looked up once by name before the loop, and every row is then decoded with
 * those positions. Dates, JSON lists, enum ordinals and other stored values go through static
 * helpers, each after a getClass() call on a converter field of conversationDao, which throws
 * NullPointerException if that field is null. Required dates are enforced with
 * IllegalStateException, which aborts the whole page.
 */
package app.database;

import android.database.Cursor;

import app.data.ConversationEntity;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageSource;
import app.database.converters.AppHelpers;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.mapping.TypeMappers;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import cursors.CursorColumns;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import paging.QueryPagingSource;
import timeutil.PinnedInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Only overrides mapCursor; the query, database and table names are handed to QueryPagingSource.
 */
public final class ConversationCursorMapper3 extends QueryPagingSource {
    /**
     * Its converter fields are checked for null before each conversion; the conversions themselves
     * are static calls, so the instance is not otherwise used for decoding.
     */
    public final ConversationDao2 conversationDao;

    /**
     * The query, database and table names pass unchanged to the superclass constructor.
     */
    public ConversationCursorMapper3(ConversationDao2 conversationDao, RoomSqlQuery roomSqlQuery, Database database, String... tables) {
        super(roomSqlQuery, database, tables);
        this.conversationDao = conversationDao;
    }

    @Override
    public final ArrayList mapCursor(Cursor cursor) {
        // Looking positions up once keeps the loop from resolving the same column names again on
        // every row.
        int conversationIdIndex = CursorColumns.columnIndex(cursor, "conversation_id");
        int createdByIndex = CursorColumns.columnIndex(cursor, "conversation_created_by");
        int createdOnIndex = CursorColumns.columnIndex(cursor, "conversation_created_on_utc");
        int sortDateIndex = CursorColumns.columnIndex(cursor, "conversation_sort_date");
        int nameIndex = CursorColumns.columnIndex(cursor, "name");
        int patientDataIndex = CursorColumns.columnIndex(cursor, "patientDataJson");
        int participantsIndex = CursorColumns.columnIndex(cursor, "participants");
        int hiddenIndex = CursorColumns.columnIndex(cursor, "isHidden");
        int unreadMessageIdsIndex = CursorColumns.columnIndex(cursor, "unreadMessageIds");
        int lastModifiedIndex = CursorColumns.columnIndex(cursor, "lastModifiedOnUtc");
        int messagesUnreadCountIndex = CursorColumns.columnIndex(cursor, "messagesUnreadCount");
        int conversationTypeIndex = CursorColumns.columnIndex(cursor, "conversationType");
        int leftIndex = CursorColumns.columnIndex(cursor, "isLeft");
        int realIndex = CursorColumns.columnIndex(cursor, "isReal");
        int invitationIndex = CursorColumns.columnIndex(cursor, "invitation");
        int teamIdsIndex = CursorColumns.columnIndex(cursor, "team_ids");
        int pinnedOnIndex = CursorColumns.columnIndex(cursor, "pinnedOnUtc");
        int requesterIndex = CursorColumns.columnIndex(cursor, "teamConversationRequester");
        int conversationPhotoIdIndex = CursorColumns.columnIndex(cursor, "conversation_photo_id");
        // From here on the columns feed the conversation's last message and its metadata rather
        // than the conversation itself.
        int messageIdIndex = CursorColumns.columnIndex(cursor, "id");
        int messageCreatedOnIndex = CursorColumns.columnIndex(cursor, "createdOnUtc");
        int sentOnIndex = CursorColumns.columnIndex(cursor, "sentOnUtc");
        int typeIndex = CursorColumns.columnIndex(cursor, "type");
        int mediaTypeIndex = CursorColumns.columnIndex(cursor, "mediaType");
        int messageConversationIdIndex = CursorColumns.columnIndex(cursor, "conversationId");
        int sentByIndex = CursorColumns.columnIndex(cursor, "sentBy");
        int messageTextIndex = CursorColumns.columnIndex(cursor, "messageText");
        int syncStatusIndex = CursorColumns.columnIndex(cursor, "syncStatus");
        int markerIndex = CursorColumns.columnIndex(cursor, "marker");
        int replyMessageMarkerIndex = CursorColumns.columnIndex(cursor, "replyMessageMarker");
        int replyIndex = CursorColumns.columnIndex(cursor, "reply");
        int unreadCountIndex = CursorColumns.columnIndex(cursor, "unreadCount");
        int messageSourceIndex = CursorColumns.columnIndex(cursor, "messageSource");
        int messageSortDateIndex = CursorColumns.columnIndex(cursor, "sortDate");
        int mentionsIndex = CursorColumns.columnIndex(cursor, "mentions");
        int retryCountIndex = CursorColumns.columnIndex(cursor, "retryCount");
        int fromConversationIdIndex = CursorColumns.columnIndex(cursor, "fromConversationId");
        int fromMessageMarkerIndex = CursorColumns.columnIndex(cursor, "fromMessageMarker");
        int deletedOnIndex = CursorColumns.columnIndex(cursor, "deletedOnUtc");
        int deletedByIndex = CursorColumns.columnIndex(cursor, "deletedBy");
        int deletionSyncStatusIndex = CursorColumns.columnIndex(cursor, "deletionSyncStatus");
        int uidIndex = CursorColumns.columnIndex(cursor, "uid");
        int photoIdIndex = CursorColumns.columnIndex(cursor, "photoId");
        int fileIdIndex = CursorColumns.columnIndex(cursor, "fileId");
        int fileNameIndex = CursorColumns.columnIndex(cursor, "fileName");
        int fileDescriptionIndex = CursorColumns.columnIndex(cursor, "fileDescription");
        int forwardFromConversationIdIndex = CursorColumns.columnIndex(cursor, "forwardFromConversationId");
        int forwardFromMessageIdIndex = CursorColumns.columnIndex(cursor, "forwardFromMessageId");
        int resourceIdIndex = CursorColumns.columnIndex(cursor, "resourceId");
        int resourceStatusIndex = CursorColumns.columnIndex(cursor, "resourceStatus");
        int resourceTypeIndex = CursorColumns.columnIndex(cursor, "resourceType");
        int callDurationIndex = CursorColumns.columnIndex(cursor, "resourceCallDurationInSeconds");
        // Presized to the row count so adding one entity per row does not grow the list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Read without an isNull check, unlike most text columns.
            String conversationId = cursor.getString(conversationIdIndex);
            String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
            Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
            // Throws NullPointerException if dateConverter is null; the conversion itself is the
            // static AppHelpers.toDate.
            this.conversationDao.dateConverter.getClass();
            Date createdOn = AppHelpers.toDate(createdOnValue);
            Long sortDateValue = cursor.isNull(sortDateIndex) ? null : Long.valueOf(cursor.getLong(sortDateIndex));
            this.conversationDao.dateConverter.getClass();
            Date sortDate = AppHelpers.toDate(sortDateValue);
            // A row with no usable sort date fails the whole call: the exception leaves the loop,
            // and the partly filled list is never returned.
            if (sortDate == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String patientDataJson = cursor.isNull(patientDataIndex) ? null : cursor.getString(patientDataIndex);
            String participantsJson = cursor.isNull(participantsIndex) ? null : cursor.getString(participantsIndex);
            this.conversationDao.settingsDateConverter.getClass();
            // The participants text may be null here and is passed to AppHelpers.parseParticipants
            // as it is.
            List participants = AppHelpers.parseParticipants(participantsJson);
            // Any non-zero integer counts as true, so 1 and 2 both give true and only 0 gives
            // false.
            boolean isHidden = cursor.getInt(hiddenIndex) != 0;
            // Read without an isNull check and passed straight to parseLongArray.
            String unreadMessageIdsJson = cursor.getString(unreadMessageIdsIndex);
            this.conversationDao.notificationDateConverter.getClass();
            List unreadMessageIds = AppHelpers.parseLongArray(unreadMessageIdsJson);
            Long lastModifiedValue = cursor.isNull(lastModifiedIndex) ? null : Long.valueOf(cursor.getLong(lastModifiedIndex));
            this.conversationDao.dateConverter.getClass();
            Date lastModifiedOn = AppHelpers.toDate(lastModifiedValue);
            // lastModifiedOnUtc is required in the same way as the sort date.
            if (lastModifiedOn == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            int messagesUnreadCount = cursor.getInt(messagesUnreadCountIndex);
            int conversationTypeOrdinal = cursor.getInt(conversationTypeIndex);
            this.conversationDao.conversationTypeConverter.getClass();
            // The stored integer indexes the enum's declaration order, so 0 gives the first
            // constant and 2 the third; a negative or too-large value throws
            // ArrayIndexOutOfBoundsException.
            ConversationType conversationType = ConversationType.values()[conversationTypeOrdinal];
            boolean isLeft = cursor.getInt(leftIndex) != 0;
            boolean isReal = cursor.getInt(realIndex) != 0;
            String invitationJson = cursor.isNull(invitationIndex) ? null : cursor.getString(invitationIndex);
            Conversation.Invitation invitation;
            // Only the invitation skips its parser on null; teamIds, pinnedOn and requester pass
            // possibly null values straight to their helpers.
            if (invitationJson == null) {
                invitation = null;
            } else {
                this.conversationDao.invitationConverter.getClass();
                invitation = InvitationJson.fromJson(invitationJson);
            }
            String teamIdsJson = cursor.isNull(teamIdsIndex) ? null : cursor.getString(teamIdsIndex);
            this.conversationDao.teamIdsConverter.getClass();
            // This helper and the next two come from app.support.AppHelpers, a different class
            // from the AppHelpers used for dates and lists.
            List teamIds = app.support.AppHelpers.parseStringList(teamIdsJson);
            Long pinnedOnValue = cursor.isNull(pinnedOnIndex) ? null : Long.valueOf(cursor.getLong(pinnedOnIndex));
            this.conversationDao.pinnedOnConverter.getClass();
            // The nullable timestamp becomes a PinnedInfo through the helper rather than a Date.
            PinnedInfo pinnedOn = app.support.AppHelpers.fromTimestamp(pinnedOnValue);
            String requesterJson = cursor.isNull(requesterIndex) ? null : cursor.getString(requesterIndex);
            this.conversationDao.requesterConverter.getClass();
            Participant requester = app.support.AppHelpers.parseParticipant(requesterJson);
            String conversationPhotoId = cursor.isNull(conversationPhotoIdIndex) ? null : cursor.getString(conversationPhotoIdIndex);
            MessageEntity lastMessage;
            // lastMessage is null only when every message and metadata column in the row is null.
            // A single non-null column, even a metadata one alone, makes the code build a message
            // and then enforce that message's required fields.
            if (cursor.isNull(messageIdIndex) && cursor.isNull(messageCreatedOnIndex) && cursor.isNull(sentOnIndex) && cursor.isNull(typeIndex) && cursor.isNull(mediaTypeIndex) && cursor.isNull(messageConversationIdIndex) && cursor.isNull(sentByIndex) && cursor.isNull(messageTextIndex) && cursor.isNull(syncStatusIndex) && cursor.isNull(markerIndex) && cursor.isNull(replyMessageMarkerIndex) && cursor.isNull(replyIndex) && cursor.isNull(unreadCountIndex) && cursor.isNull(messageSourceIndex) && cursor.isNull(messageSortDateIndex) && cursor.isNull(mentionsIndex) && cursor.isNull(retryCountIndex) && cursor.isNull(fromConversationIdIndex) && cursor.isNull(fromMessageMarkerIndex) && cursor.isNull(deletedOnIndex) && cursor.isNull(deletedByIndex) && cursor.isNull(deletionSyncStatusIndex) && cursor.isNull(uidIndex) && cursor.isNull(photoIdIndex) && cursor.isNull(fileIdIndex) && cursor.isNull(fileNameIndex) && cursor.isNull(fileDescriptionIndex) && cursor.isNull(forwardFromConversationIdIndex) && cursor.isNull(forwardFromMessageIdIndex) && cursor.isNull(resourceIdIndex) && cursor.isNull(resourceStatusIndex) && cursor.isNull(resourceTypeIndex) && cursor.isNull(callDurationIndex)) {
                lastMessage = null;
            } else {
                // The message id may be null even when a message is built.
                Long messageId = cursor.isNull(messageIdIndex) ? null : Long.valueOf(cursor.getLong(messageIdIndex));
                Long messageCreatedOnValue = cursor.isNull(messageCreatedOnIndex) ? null : Long.valueOf(cursor.getLong(messageCreatedOnIndex));
                this.conversationDao.dateConverter.getClass();
                Date messageCreatedOn = AppHelpers.toDate(messageCreatedOnValue);
                Long sentOnValue = cursor.isNull(sentOnIndex) ? null : Long.valueOf(cursor.getLong(sentOnIndex));
                this.conversationDao.dateConverter.getClass();
                Date sentOn = AppHelpers.toDate(sentOnValue);
                // A built message must have sentOnUtc, otherwise mapping fails for the whole page.
                if (sentOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer typeValue = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                this.conversationDao.systemMessageTypeConverter.getClass();
                // The type column is nullable and reaches the mapper as a possibly null Integer.
                SystemMessageType systemMessageType = TypeMappers.toSystemMessageType(typeValue);
                String mediaTypeValue = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                this.conversationDao.mediaTypeConverter.getClass();
                MediaType mediaType = app.support.AppHelpers.parseMediaType(mediaTypeValue);
                // conversationId, sentBy, syncStatus and marker are read without null checks.
                String messageConversationId = cursor.getString(messageConversationIdIndex);
                String sentBy = cursor.getString(sentByIndex);
                String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                // The sync status text is parsed by a static ConversationDao2 method rather than
                // through a converter field.
                MessageStatus2 syncStatus = ConversationDao2.sendStateFromString(cursor.getString(syncStatusIndex));
                String marker = cursor.getString(markerIndex);
                String replyMessageMarker = cursor.isNull(replyMessageMarkerIndex) ? null : cursor.getString(replyMessageMarkerIndex);
                String reply = cursor.isNull(replyIndex) ? null : cursor.getString(replyIndex);
                int unreadCount = cursor.getInt(unreadCountIndex);
                int messageSourceOrdinal = cursor.getInt(messageSourceIndex);
                this.conversationDao.eventTypeConverter.getClass();
                // Same ordinal lookup as conversationType: an out-of-range stored value throws.
                MessageSource messageSource = MessageSource.values()[messageSourceOrdinal];
                Long messageSortDateValue = cursor.isNull(messageSortDateIndex) ? null : Long.valueOf(cursor.getLong(messageSortDateIndex));
                this.conversationDao.dateConverter.getClass();
                Date messageSortDate = AppHelpers.toDate(messageSortDateValue);
                // The message sort date is required just like the conversation's.
                if (messageSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String mentionsJson = cursor.getString(mentionsIndex);
                this.conversationDao.mentionsConverter.getClass();
                // Mentions text is read without an isNull check before parsing.
                List mentions = AppHelpers.parseList(mentionsJson);
                int retryCount = cursor.getInt(retryCountIndex);
                String fromConversationId = cursor.isNull(fromConversationIdIndex) ? null : cursor.getString(fromConversationIdIndex);
                String fromMessageMarker = cursor.isNull(fromMessageMarkerIndex) ? null : cursor.getString(fromMessageMarkerIndex);
                Long deletedOnValue = cursor.isNull(deletedOnIndex) ? null : Long.valueOf(cursor.getLong(deletedOnIndex));
                this.conversationDao.dateConverter.getClass();
                // The deletion date stays null when the column is null; there is no non-null check
                // here.
                Date deletedOn = AppHelpers.toDate(deletedOnValue);
                String deletedBy = cursor.isNull(deletedByIndex) ? null : cursor.getString(deletedByIndex);
                // Deletion sync status is also read without a null check and parsed by a static
                // ConversationDao2 method.
                DeletionState deletionState = ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatusIndex));
                // Metadata is built only if at least one of the eleven metadata columns is
                // non-null. Each field is then read with its own null check, so a row with only
                // fileName set gives metadata whose other ten values are null.
                MessageMetadataEntity metadata = null;
                if (!cursor.isNull(uidIndex) || !cursor.isNull(photoIdIndex) || !cursor.isNull(fileIdIndex) || !cursor.isNull(fileNameIndex) || !cursor.isNull(fileDescriptionIndex) || !cursor.isNull(forwardFromConversationIdIndex) || !cursor.isNull(forwardFromMessageIdIndex) || !cursor.isNull(resourceIdIndex) || !cursor.isNull(resourceStatusIndex) || !cursor.isNull(resourceTypeIndex) || !cursor.isNull(callDurationIndex)) {
                    String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                    String photoId = cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex);
                    String fileId = cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex);
                    String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                    String fileDescription = cursor.isNull(fileDescriptionIndex) ? null : cursor.getString(fileDescriptionIndex);
                    String forwardFromConversationId = cursor.isNull(forwardFromConversationIdIndex) ? null : cursor.getString(forwardFromConversationIdIndex);
                    String forwardFromMessageId = cursor.isNull(forwardFromMessageIdIndex) ? null : cursor.getString(forwardFromMessageIdIndex);
                    String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);
                    String resourceStatus = cursor.isNull(resourceStatusIndex) ? null : cursor.getString(resourceStatusIndex);
                    String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
                    // The call duration is read as a floating-point number, null when the column
                    // is null.
                    Double callDuration = cursor.isNull(callDurationIndex) ? null : Double.valueOf(cursor.getDouble(callDurationIndex));
                    metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                // Arguments must follow the MessageEntity constructor's order; metadata may be
                // null here.
                lastMessage = new MessageEntity(messageId, messageCreatedOn, sentOn, systemMessageType, mediaType, messageConversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, messageSortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOn, deletedBy, deletionState);
            }
            // One entity per row, appended in cursor order.
            arrayList.add(new ConversationEntity(conversationId, createdBy, createdOn, sortDate, name, patientDataJson, participants, isHidden, unreadMessageIds, lastModifiedOn, lastMessage, messagesUnreadCount, conversationType, isLeft, isReal, invitation, teamIds, pinnedOn, requester, conversationPhotoId));
        }
        // The list goes back with no further filtering or sorting.
        return arrayList;
    }
}
