/*
 * Reads every row of a Room query into a list of ConversationEntity objects, each optionally
 * carrying one MessageEntity and that message's MessageMetadataEntity. call() takes the database
 * from the owning ConversationDao2, opens a cursor for the held query, resolves all column indexes
 * by name once, and then walks the rows. Conversation columns are decoded first. Message columns
 * are decoded only when any message or metadata column is non-null, and metadata only when one of
 * its own columns is non-null. Stored JSON, timestamps, ordinals and status strings become objects
 * again through Converters, InvitationJson, MediaComponents and static helpers on
 * ConversationDao2.
 */
package app.database;

import converters.Converters;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import app.data.ConversationEntity;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import app.media.MediaComponents;
import app.data.EventType;
import app.data.InvitationJson;
import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Each instance pairs one DAO with one query, and call() releases that query in its finally block,
 * so an instance serves a single run.
 */
public final class ConversationCursorReader2 implements Callable {
    public final ConversationDao2 owner;
    public final RoomSQLiteQuery query;

    public ConversationCursorReader2(ConversationDao2 owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * Returns an ArrayList of ConversationEntity, empty when the query yields no rows. A null
     * required date or an out-of-range enum ordinal throws partway through. The list built so far
     * is then dropped, while the cursor and query are still released.
     */
    @Override
    public final Object call() {
        ConversationDao2 dao = this.owner;
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        // The false argument leaves the cursor uncopied and null passes no cancellation signal, so
        // rows are read straight from the database cursor.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList conversations;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
            // the result, so a query that drops any of these columns fails here before any row is
            // read. Indexes are looked up once instead of on every row.
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_by");
            int createdOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_on_utc");
            int sortDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_sort_date");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int patientDataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientDataJson");
            int participantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int unreadMessageIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessageIds");
            int lastModifiedOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedOnUtc");
            int messagesUnreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messagesUnreadCount");
            int conversationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationType");
            int isLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLeft");
            int isRealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReal");
            int invitationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitation");
            int teamIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_ids");
            int pinnedOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOnUtc");
            int teamConversationRequesterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teamConversationRequester");
            int conversationPhotoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_photo_id");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Message columns use plain names such as createdOnUtc and sortDate, while the
            // conversation's own timestamps carry the conversation_ prefix, which keeps the two
            // sets of values apart within one row.
            int messageCreatedOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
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
            int deletedOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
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
            int resourceCallDurationInSecondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Sized from getCount so one entry per row fits without the list growing.
            conversations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String conversationId = cursor.getString(conversationIdIndex);
                boolean createdByIsNull = cursor.isNull(createdByIndex);
                // Both start as null on every row, and only the metadata branch below assigns
                // them, so a row without metadata passes null to its message.
                MessageMetadataEntity metadata = null;
                Double resourceCallDuration = null;
                String createdBy = createdByIsNull ? null : cursor.getString(createdByIndex);
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcIndex) ? null : Long.valueOf(cursor.getLong(createdOnUtcIndex));
                Date createdOnUtc = Converters.toDate(createdOnUtcMillis);
                // The conversation sort date is required: a null result makes this row, and with
                // it the whole read, fail with IllegalStateException.
                Date sortDate = Converters.toDate(cursor.isNull(sortDateIndex) ? null : Long.valueOf(cursor.getLong(sortDateIndex)));
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String title = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String patientDataJson = cursor.isNull(patientDataJsonIndex) ? null : cursor.getString(patientDataJsonIndex);
                String participantsJson;
                if (cursor.isNull(participantsIndex)) {
                    participantsJson = null;
                } else {
                    participantsJson = cursor.getString(participantsIndex);
                }
                // The participants column holds serialized text that Converters turns into the
                // participant list; a null column is handed on as null.
                List participantIds = Converters.parseParticipants(participantsJson);
                boolean isHidden;
                // SQLite keeps booleans as integers and any non-zero value counts as true, so a
                // stored 2 reads as true just like 1; isLeft and isReal follow the same rule.
                if (cursor.getInt(isHiddenIndex) != 0) {
                    isHidden = true;
                } else {
                    isHidden = false;
                }
                // Unlike the nullable columns around it, unreadMessageIds is read without an
                // isNull check, so the column is expected to hold text on every row.
                String unreadMessageIdsJson = cursor.getString(unreadMessageIdsIndex);
                List unreadMessageIds = Converters.parseLongArray(unreadMessageIdsJson);
                // The last-modified date is required in the same way as the sort date.
                Date lastModifiedOnUtc = Converters.toDate(cursor.isNull(lastModifiedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(lastModifiedOnUtcIndex)));
                if (lastModifiedOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                int messagesUnreadCount = cursor.getInt(messagesUnreadCountIndex);
                int conversationTypeOrdinal = cursor.getInt(conversationTypeIndex);
                // The conversation type is stored as its enum ordinal and mapped back by index, so
                // the declaration order of ConversationType must stay fixed. For example, a stored
                // 1 yields the second constant, and a value at or beyond the number of constants
                // throws ArrayIndexOutOfBoundsException.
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
                // Only a present invitation column reaches InvitationJson; a null column leaves
                // the invitation null without calling the parser.
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    invitation = InvitationJson.fromJson(invitationJson);
                }
                String teamIdsJson;
                if (cursor.isNull(teamIdsIndex)) {
                    teamIdsJson = null;
                } else {
                    teamIdsJson = cursor.getString(teamIdsIndex);
                }
                List teamIds = Converters.parseStringList(teamIdsJson);
                Long pinnedOnUtcMillis;
                if (cursor.isNull(pinnedOnUtcIndex)) {
                    pinnedOnUtcMillis = null;
                } else {
                    pinnedOnUtcMillis = cursor.getLong(pinnedOnUtcIndex);
                }
                // The pinned time is stored as a long and handed to Converters as a nullable Long,
                // which produces a threetenbp LocalDateTime.
                LocalDateTime pinnedInfo = Converters.fromTimestamp(pinnedOnUtcMillis);
                String teamConversationRequesterJson;
                if (cursor.isNull(teamConversationRequesterIndex)) {
                    teamConversationRequesterJson = null;
                } else {
                    teamConversationRequesterJson = cursor.getString(teamConversationRequesterIndex);
                }
                // The requester is stored as serialized participant text, and Converters receives
                // null when the column is null.
                Participant teamConversationRequester = Converters.parseParticipant(teamConversationRequesterJson);
                String conversationPhotoId;
                if (cursor.isNull(conversationPhotoIdIndex)) {
                    conversationPhotoId = null;
                } else {
                    conversationPhotoId = cursor.getString(conversationPhotoIdIndex);
                }
                // A message is built when any one of the message or metadata columns is non-null.
                // That path then demands non-null sentOnUtc and sortDate values, so a row with
                // only a stray photoId set throws instead of yielding a conversation without a
                // message.
                MessageEntity message;
                // All message columns null: the conversation row carries no message.
                if (cursor.isNull(idIndex) && cursor.isNull(messageCreatedOnUtcIndex) && (cursor.isNull(sentOnUtcIndex) && (cursor.isNull(typeIndex)
                        && (cursor.isNull(mediaTypeIndex) && (cursor.isNull(messageConversationIdIndex) && (cursor.isNull(sentByIndex) && (cursor.isNull(messageTextIndex)
                        && (cursor.isNull(syncStatusIndex) && (cursor.isNull(markerIndex) && (cursor.isNull(replyMessageMarkerIndex) && (cursor.isNull(replyIndex)
                        && (cursor.isNull(unreadCountIndex) && (cursor.isNull(messageSourceIndex) && (cursor.isNull(messageSortDateIndex) && (cursor.isNull(mentionsIndex)
                        && (cursor.isNull(retryCountIndex) && (cursor.isNull(fromConversationIdIndex) && (cursor.isNull(fromMessageMarkerIndex) && (cursor.isNull(deletedOnUtcIndex)
                        && (cursor.isNull(deletedByIndex) && (cursor.isNull(deletionSyncStatusIndex) && (cursor.isNull(uidIndex) && (cursor.isNull(photoIdIndex)
                        && (cursor.isNull(fileIdIndex) && (cursor.isNull(fileNameIndex) && (cursor.isNull(fileDescriptionIndex) && (cursor.isNull(forwardFromConversationIdIndex)
                        && (cursor.isNull(forwardFromMessageIdIndex)
                        && (cursor.isNull(resourceIdIndex) && (cursor.isNull(resourceStatusIndex) && (cursor.isNull(resourceTypeIndex) && cursor.isNull(resourceCallDurationInSecondsIndex)))))))))))))))))))))))))))))))) {
                    message = null;
                } else {
                    // The message id may stay null even when the message itself is built.
                    Long messageId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                    Date messageCreatedOnUtc = Converters.toDate(cursor.isNull(messageCreatedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(messageCreatedOnUtcIndex)));
                    Date messageSentOnUtc = Converters.toDate(cursor.isNull(sentOnUtcIndex) ? null : Long.valueOf(cursor.getLong(sentOnUtcIndex)));
                    // sentOnUtc is required for a message; createdOnUtc on the line above is
                    // allowed to be null.
                    if (messageSentOnUtc == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer typeOrdinal;
                    if (cursor.isNull(typeIndex)) {
                        typeOrdinal = null;
                    } else {
                        typeOrdinal = cursor.getInt(typeIndex);
                    }
                    // The type column is nullable, so the ordinal travels as an Integer and a null
                    // column reaches MediaComponents as null.
                    SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(typeOrdinal);
                    String mediaTypeName;
                    if (cursor.isNull(mediaTypeIndex)) {
                        mediaTypeName = null;
                    } else {
                        mediaTypeName = cursor.getString(mediaTypeIndex);
                    }
                    // The media type is stored by name and parsed by Converters; a null column
                    // passes null.
                    MediaType mediaType = Converters.parseMediaType(mediaTypeName);
                    // conversationId, sentBy and marker are read without isNull checks and are
                    // expected to be present for every message.
                    String messageConversationId = cursor.getString(messageConversationIdIndex);
                    String sentBy = cursor.getString(sentByIndex);
                    String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                    // Send state is stored as text and turned back into MessageStatus2 by a static
                    // helper on ConversationDao2.
                    MessageStatus2 syncStatus = ConversationDao2.sendStateFromString(cursor.getString(syncStatusIndex));
                    String marker = cursor.getString(markerIndex);
                    String replyMessageMarker = cursor.isNull(replyMessageMarkerIndex) ? null : cursor.getString(replyMessageMarkerIndex);
                    String reply = cursor.isNull(replyIndex) ? null : cursor.getString(replyIndex);
                    int unreadCount = cursor.getInt(unreadCountIndex);
                    int messageSourceOrdinal = cursor.getInt(messageSourceIndex);
                    // messageSource is an EventType ordinal and follows the same fixed-order rule,
                    // and the same out-of-range failure, as conversationType.
                    EventType messageSource = EventType.values()[messageSourceOrdinal];
                    Date messageSortDate = Converters.toDate(cursor.isNull(messageSortDateIndex) ? null : Long.valueOf(cursor.getLong(messageSortDateIndex)));
                    // The message sort date is required, just like sentOnUtc.
                    if (messageSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = cursor.getString(mentionsIndex);
                    // mentions is read without a null check and parsed from its serialized text
                    // into a list.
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
                    Date deletedOnUtc = Converters.toDate(cursor.isNull(deletedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(deletedOnUtcIndex)));
                    String deletedBy;
                    if (cursor.isNull(deletedByIndex)) {
                        deletedBy = null;
                    } else {
                        deletedBy = cursor.getString(deletedByIndex);
                    }
                    // Deletion state is stored as text and mapped back by a second
                    // ConversationDao2 helper, while deletedOnUtc and deletedBy above may stay
                    // null.
                    DeletionState deletionSyncStatus = ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatusIndex));
                    // Metadata is built only when at least one of its columns is set.
                    if (!cursor.isNull(uidIndex) || !cursor.isNull(photoIdIndex) || (!cursor.isNull(fileIdIndex) || (!cursor.isNull(fileNameIndex)
                            || (!cursor.isNull(fileDescriptionIndex) || (!cursor.isNull(forwardFromConversationIdIndex) || (!cursor.isNull(forwardFromMessageIdIndex)
                            || (!cursor.isNull(resourceIdIndex)
                            || (!cursor.isNull(resourceStatusIndex) || (!cursor.isNull(resourceTypeIndex) || !cursor.isNull(resourceCallDurationInSecondsIndex)))))))))) {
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
                        // The call duration is read only when set, so a null column stays null
                        // instead of becoming 0.0, which keeps an absent duration apart from a
                        // duration of zero.
                        if (!cursor.isNull(resourceCallDurationInSecondsIndex)) {
                            resourceCallDuration = cursor.getDouble(resourceCallDurationInSecondsIndex);
                        }
                        // The message gets null metadata when every metadata column is null, since
                        // this constructor is then skipped.
                        metadata = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, resourceCallDuration);
                    }
                    message = new MessageEntity(messageId, messageCreatedOnUtc, messageSentOnUtc, systemMessageType, mediaType, messageConversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount,
                            messageSource, messageSortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                }
                // Each row yields exactly one conversation, with message null when the row carries
                // none. Rows are added in cursor order, so the query alone decides the list order.
                conversations.add(new ConversationEntity(conversationId, createdBy, createdOnUtc, sortDate, title, patientDataJson, participantIds, isHidden, unreadMessageIds, lastModifiedOnUtc, message, messagesUnreadCount, conversationType, isLeft, isReal,
                        invitation, teamIds, pinnedInfo, teamConversationRequester, conversationPhotoId));
            }
        } finally {
            // The cursor is closed and the query released even when decoding throws. Release hands
            // the RoomSQLiteQuery back to Room, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
        return conversations;
    }
}
