/*
 * Loads one conversation, together with its optional last message and that message's optional
 * metadata, from a single joined result row and turns the column values into a ConversationEntity.
 * call() resolves every column index by name, reads only the first row, and builds
 * MessageMetadataEntity, then MessageEntity, then ConversationEntity, so each inner object exists
 * before the outer constructor takes it. JSON columns, timestamps and enum values go through
 * converter helpers and ordinal lookups, and several dates must be non-null. The cursor and the
 * query are both freed in a finally block, which ties each instance to one call.
 */
package app.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import converters.Converters;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import org.threeten.bp.LocalDateTime;

public final class ConversationDetailsCallable implements Callable {
    /**
     * Prepared Room query. call() releases it back to Room's pool in its finally block, so a
     * second call would run a query that has already been released.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is used, as the database the query runs against.
     */
    public final ConversationDao2 database;

    public ConversationDetailsCallable(ConversationDao2 conversationDao, RoomSQLiteQuery roomSqlQuery) {
        this.database = conversationDao;
        this.query = roomSqlQuery;
    }

    /**
     * Returns the ConversationEntity for the first result row, or null when the query yields no
     * rows. Converter failures and failed non-null checks propagate as exceptions after the cursor
     * and query are freed.
     */
    @Override
    public final Object call() {
        ConversationDao2 dao = this.database;
        // false asks Room not to copy the cursor into memory, and null supplies no cancellation
        // signal.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        Object result = null;
        try {
            // Every index is looked up before any row is read, so a missing column throws
            // IllegalArgumentException at once; the finally block still closes the cursor.
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_by");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_on_utc");
            int conversationSortDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_sort_date");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int patientDataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientDataJson");
            int participantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int unreadMessageIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessageIds");
            int lastModifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedOnUtc");
            int messagesUnreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagesUnreadCount");
            int conversationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationType");
            int isLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLeft");
            int isRealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReal");
            int invitationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitation");
            int teamIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_ids");
            int pinnedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOnUtc");
            int teamConversationRequesterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teamConversationRequester");
            int conversationPhotoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_photo_id");
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int messageCreatedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int messageConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int sentByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int messageTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int markerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMessageMarkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int replyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int messageSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int messageSortDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMessageMarkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int forwardFromConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int forwardFromMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int resourceCallDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // These start as null and stay null unless the message and metadata checks below find
            // a non-null column, so the constructors receive null for an absent message or
            // metadata.
            MessageEntity lastMessage = null;
            MessageMetadataEntity metadata = null;
            Double callDuration = null;
            // Only the first row is mapped. Extra rows are ignored, and an empty cursor leaves
            // result null.
            if (cursor.moveToFirst()) {
                // conversationId is read without an isNull check, unlike most of the nullable text
                // columns here.
                String conversationId = cursor.getString(conversationIdIndex);
                String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
                // createdOn may end up null, while sortDate and lastModifiedOn below must convert
                // to a non-null Date.
                Date createdOn = Converters.toDate(createdOnValue);
                Date sortDate = Converters.toDate(cursor.isNull(conversationSortDateIndex) ? null
                        : Long.valueOf(cursor.getLong(conversationSortDateIndex)));
                // A null sort date, whether the column was NULL or the converter returned null,
                // aborts the whole load with IllegalStateException.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String patientDataJson = cursor.isNull(patientDataJsonIndex) ? null : cursor.getString(patientDataJsonIndex);
                String participantsJson = cursor.isNull(participantsIndex) ? null : cursor.getString(participantsIndex);
                List participants = Converters.parseParticipants(participantsJson);
                // SQLite has no boolean type, so any nonzero integer counts as true; for example,
                // a stored 2 also yields true.
                boolean isHidden = cursor.getInt(isHiddenIndex) != 0;
                String unreadMessageIdsJson = cursor.getString(unreadMessageIdsIndex);
                List unreadMessageIds = Converters.parseLongArray(unreadMessageIdsJson);
                Date lastModifiedOn = Converters.toDate(cursor.isNull(lastModifiedOnIndex) ? null
                        : Long.valueOf(cursor.getLong(lastModifiedOnIndex)));
                if (lastModifiedOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                int messagesUnreadCount = cursor.getInt(messagesUnreadCountIndex);
                int conversationTypeOrdinal = cursor.getInt(conversationTypeIndex);
                // The column stores the enum ordinal, so a stored 0 maps to the first
                // ConversationType constant. Reordering the constants changes what existing rows
                // mean, and a value outside the range throws ArrayIndexOutOfBoundsException.
                ConversationType conversationType = ConversationType.values()[conversationTypeOrdinal];
                boolean isLeft;
                if (cursor.getInt(isLeftIndex) != 0) {
                    isLeft = true;
                } else {
                    isLeft = false;
                }
                boolean isReal;
                if (cursor.getInt(isRealIndex) != 0) {
                    isReal = true;
                } else {
                    isReal = false;
                }
                String invitationJson;
                if (cursor.isNull(invitationIndex)) {
                    invitationJson = null;
                } else {
                    invitationJson = cursor.getString(invitationIndex);
                }
                Conversation.Invitation invitation;
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    // The invitation JSON is parsed only when the column holds text. A NULL column
                    // gives a null invitation without calling the parser.
                    invitation = InvitationJson.fromJson(invitationJson);
                }
                // team_ids holds a JSON list of strings; a NULL column passes null to the parser.
                String teamIdsJson = cursor.isNull(teamIdsIndex) ? null : cursor.getString(teamIdsIndex);
                // The fully qualified name is needed because a different Converters class is
                // imported above. The two must not be confused.
                List teamIds = Converters.parseStringList(teamIdsJson);
                Long pinnedOnValue = cursor.isNull(pinnedOnIndex) ? null : Long.valueOf(cursor.getLong(pinnedOnIndex));
                // pinnedOnUtc is stored as a long timestamp but converted to LocalDateTime, unlike
                // the other timestamps here, which become Date.
                LocalDateTime pinnedOn = Converters.fromTimestamp(pinnedOnValue);
                String requesterJson = cursor.isNull(teamConversationRequesterIndex) ? null
                        : cursor.getString(teamConversationRequesterIndex);
                // The requester is stored as JSON and parsed into a single Participant.
                Participant teamConversationRequester = Converters.parseParticipant(requesterJson);
                String conversationPhotoId;
                if (cursor.isNull(conversationPhotoIdIndex)) {
                    conversationPhotoId = null;
                } else {
                    conversationPhotoId = cursor.getString(conversationPhotoIdIndex);
                }
                // The last message is present only if any of its columns holds a value.
                if (!cursor.isNull(messageIdIndex) || !cursor.isNull(messageCreatedOnIndex) || !cursor.isNull(sentOnIndex)
                        || !cursor.isNull(typeIndex) || !cursor.isNull(mediaTypeIndex)
                        || !cursor.isNull(messageConversationIdIndex) || !cursor.isNull(sentByIndex)
                        || !cursor.isNull(messageTextIndex) || !cursor.isNull(syncStatusIndex)
                        || !cursor.isNull(markerIndex) || !cursor.isNull(replyMessageMarkerIndex)
                        || !cursor.isNull(replyIndex) || !cursor.isNull(unreadCountIndex)
                        || !cursor.isNull(messageSourceIndex) || !cursor.isNull(messageSortDateIndex)
                        || !cursor.isNull(mentionsIndex) || !cursor.isNull(retryCountIndex)
                        || !cursor.isNull(fromConversationIdIndex) || !cursor.isNull(fromMessageMarkerIndex)
                        || !cursor.isNull(deletedOnIndex) || !cursor.isNull(deletedByIndex)
                        || !cursor.isNull(deletionSyncStatusIndex) || !cursor.isNull(uidIndex)
                        || !cursor.isNull(photoIdIndex) || !cursor.isNull(fileIdIndex) || !cursor.isNull(fileNameIndex)
                        || !cursor.isNull(fileDescriptionIndex) || !cursor.isNull(forwardFromConversationIdIndex)
                        || !cursor.isNull(forwardFromMessageIdIndex) || !cursor.isNull(resourceIdIndex)
                        || !cursor.isNull(resourceStatusIndex) || !cursor.isNull(resourceTypeIndex)
                        || !cursor.isNull(resourceCallDurationIndex)) {
                    // Inside this branch each message field is read on its own, so a row with only
                    // some message columns set still builds a MessageEntity, with the nullable
                    // fields left null.
                    Long messageId = cursor.isNull(messageIdIndex) ? null : Long.valueOf(cursor.getLong(messageIdIndex));
                    Date messageCreatedOn = Converters.toDate(cursor.isNull(messageCreatedOnIndex) ? null
                            : Long.valueOf(cursor.getLong(messageCreatedOnIndex)));
                    Date sentOn = Converters.toDate(cursor.isNull(sentOnIndex) ? null
                            : Long.valueOf(cursor.getLong(sentOnIndex)));
                    // A row that has any message column set but a NULL sentOnUtc throws here
                    // instead of producing a message without a send time.
                    if (sentOn == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer typeValue = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                    // The type column is read as a nullable ordinal and mapped to
                    // SystemMessageType by the helper.
                    SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(typeValue);
                    String mediaTypeValue = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                    MediaType mediaType = Converters.parseMediaType(mediaTypeValue);
                    String messageConversationId = cursor.getString(messageConversationIdIndex);
                    String sentBy = cursor.getString(sentByIndex);
                    String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                    // The sync status is stored as text and mapped to MessageStatus2 by a static
                    // helper on the DAO; deletionSyncStatus below follows the same pattern with
                    // its own helper.
                    MessageStatus2 syncStatus = ConversationDao2.sendStateFromString(cursor.getString(syncStatusIndex));
                    String marker = cursor.getString(markerIndex);
                    String replyMessageMarker = cursor.isNull(replyMessageMarkerIndex) ? null
                            : cursor.getString(replyMessageMarkerIndex);
                    String reply;
                    if (cursor.isNull(replyIndex)) {
                        reply = null;
                    } else {
                        reply = cursor.getString(replyIndex);
                    }
                    int unreadCount = cursor.getInt(unreadCountIndex);
                    int messageSourceOrdinal = cursor.getInt(messageSourceIndex);
                    // messageSource is an EventType ordinal, with the same ordering and range rule
                    // as conversationType.
                    EventType messageSource = EventType.values()[messageSourceOrdinal];
                    Date messageSortDate = Converters.toDate(cursor.isNull(messageSortDateIndex) ? null
                            : Long.valueOf(cursor.getLong(messageSortDateIndex)));
                    // messageSortDate is required, just like the conversation sort date.
                    if (messageSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = cursor.getString(mentionsIndex);
                    // The mentions JSON is parsed into a list by the converter; the column is read
                    // without an isNull check.
                    List mentions = Converters.parseList(mentionsJson);
                    int retryCount = cursor.getInt(retryCountIndex);
                    String fromConversationId;
                    if (cursor.isNull(fromConversationIdIndex)) {
                        fromConversationId = null;
                    } else {
                        fromConversationId = cursor.getString(fromConversationIdIndex);
                    }
                    String fromMessageMarker;
                    if (cursor.isNull(fromMessageMarkerIndex)) {
                        fromMessageMarker = null;
                    } else {
                        fromMessageMarker = cursor.getString(fromMessageMarkerIndex);
                    }
                    Date deletedOn = Converters.toDate(cursor.isNull(deletedOnIndex) ? null
                            : Long.valueOf(cursor.getLong(deletedOnIndex)));
                    String deletedBy;
                    if (cursor.isNull(deletedByIndex)) {
                        deletedBy = null;
                    } else {
                        deletedBy = cursor.getString(deletedByIndex);
                    }
                    DeletionState deletionSyncStatus =
                            ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatusIndex));
                    // Metadata is built only when at least one of its eleven columns is non-null.
                    // Otherwise metadata stays null and the message carries no metadata object.
                    if (!cursor.isNull(uidIndex) || !cursor.isNull(photoIdIndex) || !cursor.isNull(fileIdIndex)
                            || !cursor.isNull(fileNameIndex) || !cursor.isNull(fileDescriptionIndex)
                            || !cursor.isNull(forwardFromConversationIdIndex) || !cursor.isNull(forwardFromMessageIdIndex)
                            || !cursor.isNull(resourceIdIndex) || !cursor.isNull(resourceStatusIndex)
                            || !cursor.isNull(resourceTypeIndex) || !cursor.isNull(resourceCallDurationIndex)) {
                        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                        String photoId = cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex);
                        String fileId = cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex);
                        String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                        String fileDescription = cursor.isNull(fileDescriptionIndex) ? null
                                : cursor.getString(fileDescriptionIndex);
                        String forwardFromConversationId = cursor.isNull(forwardFromConversationIdIndex) ? null
                                : cursor.getString(forwardFromConversationIdIndex);
                        String forwardFromMessageId = cursor.isNull(forwardFromMessageIdIndex) ? null
                                : cursor.getString(forwardFromMessageIdIndex);
                        String resourceId = cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex);
                        String resourceStatus = cursor.isNull(resourceStatusIndex) ? null
                                : cursor.getString(resourceStatusIndex);
                        String resourceType = cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex);
                        // The call duration is boxed only when present, so a NULL column keeps
                        // callDuration null instead of reading 0.0.
                        if (!cursor.isNull(resourceCallDurationIndex)) {
                            callDuration = cursor.getDouble(resourceCallDurationIndex);
                        }
                        // The arguments follow the column order read above; when columns are
                        // added, they must match the constructor's parameter order.
                        metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription,
                                forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType,
                                callDuration);
                    }
                    // metadata is null here when the inner check found no metadata column set.
                    lastMessage = new MessageEntity(messageId, messageCreatedOn, sentOn, systemMessageType, mediaType,
                            messageConversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker,
                            reply, unreadCount, messageSource, messageSortDate, mentions, retryCount, fromConversationId,
                            fromMessageMarker, deletedOn, deletedBy, deletionSyncStatus);
                }
                // lastMessage is null when every message column was NULL, as for a conversation
                // without a last message.
                result = new ConversationEntity(conversationId, createdBy, createdOn, sortDate, name, patientDataJson,
                        participants, isHidden, unreadMessageIds, lastModifiedOn, lastMessage, messagesUnreadCount,
                        conversationType, isLeft, isReal, invitation, teamIds, pinnedOn, teamConversationRequester,
                        conversationPhotoId);
            }
        } finally {
            // Runs on success and after any exception thrown above, including the
            // IllegalStateException checks, so the cursor is closed and the query released in
            // either case.
            cursor.close();
            this.query.release();
        }
        return result;
    }
}
