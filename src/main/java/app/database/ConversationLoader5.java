/*
 * Loads at most one conversation from a Room query, together with its latest joined message and
 * that message's metadata, and returns it as a ConversationEntity, or null when the query yields
 * no row. The owning ConversationDao2 supplies the database and the converter objects. call
 * resolves every column index by name, reads only the first cursor row, and builds nested objects
 * from the inside out: metadata, then message, then conversation. The cursor is closed on every
 * path, but the query itself stays held until finalize releases it, so call can run again on the
 * same instance.
 */
package app.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.Converters;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import org.threeten.bp.LocalDateTime;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * The Callable result is an untyped Object, either a ConversationEntity or null.
 */
public final class ConversationLoader5 implements Callable {
    /**
     * Source of the database handle and of every converter field read while decoding a row.
     */
    public final ConversationDao2 owner;
    /**
     * Prepared statement run on each call; call never releases it, only finalize does.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public ConversationLoader5(ConversationDao2 owner, androidx.room.RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        ConversationDao2 dao = this.owner;
        androidx.room.RoomDatabase db = dao.database;
        Converters dateConverter = dao.dateConverter;

        // Passing false asks Room not to copy the cursor, and null means no cancellation signal
        // can stop the query.
        Cursor cursor = androidx.room.util.DBUtil.query(db, this.query, false, null);
        try {
            // Every index is resolved before the first row is read, so a missing column fails with
            // IllegalArgumentException even when the result set is empty. These indices are reused
            // for all reads below.
            int conversationIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int createdByIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_by");
            int createdOnUtcIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_on_utc");
            int sortDateIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_sort_date");
            int nameIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int patientDataJsonIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "patientDataJson");
            int participantsIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int isHiddenIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
            int unreadIdsIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessageIds");
            int lastModifiedIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedOnUtc");
            int unreadCountIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "messagesUnreadCount");
            int conversationTypeIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationType");
            int isLeftIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLeft");
            int isRealIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isReal");
            int invitationIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invitation");
            int teamIdsIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "team_ids");
            int pinnedOnUtcIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOnUtc");
            int pinnedByIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "teamConversationRequester");
            int photoIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_photo_id");
            // Message columns use unprefixed names, while the conversation's id, creator, creation
            // time, sort date and photo id carry a conversation_ prefix. Each name must be unique
            // in the result for lookup by name to pick the right column.
            int messageIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int msgCreatedUtcIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int msgSentUtcIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int msgTypeIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int msgMediaTypeIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int msgConvIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int msgSentByIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int msgTextIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatusIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int markerIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMarkerIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int replyIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int msgUnreadCountIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int msgSourceIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int msgSortDateIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentionsIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCountIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConvIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMsgMarkerIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnUtcIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedByIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatusIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            // Metadata columns of the message; they are read only when at least one of them is
            // non-null.
            int metaUidIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int metaPhotoIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int metaFileIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int metaFileNameIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int metaFileDescriptionIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int metaForwardFromConvIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int metaForwardFromMsgIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int metaResourceIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int metaResourceStatusIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int metaResourceTypeIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int metaResourceCallDurationIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");

            // Stays null when the cursor has no rows, and call then returns that null.
            Object conversation = null;
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String conversationId = cursor.getString(conversationIdIdx);
                String createdBy = cursor.isNull(createdByIdx) ? null : cursor.getString(createdByIdx);
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcIdx) ? null : cursor.getLong(createdOnUtcIdx);
                // getClass() here only throws NullPointerException if the converter field is null.
                // The conversion itself goes through the static Converters.toDate, and the same
                // pattern repeats for each converter field below.
                dateConverter.getClass();
                Date createdOnUtc = Converters.toDate(createdOnUtcMillis);
                // The sort date is required: a NULL column, or a null result from the converter,
                // ends the load with IllegalStateException and nothing is returned.
                Date conversationSortDate = Converters.toDate(cursor.isNull(sortDateIdx) ? null : cursor.getLong(sortDateIdx));
                if (conversationSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                String patientDataJson = cursor.isNull(patientDataJsonIdx) ? null : cursor.getString(patientDataJsonIdx);
                String participantsJson = cursor.isNull(participantsIdx) ? null : cursor.getString(participantsIdx);
                dao.settingsDateConverter.getClass();
                // The participants text, which may be null, goes to the static
                // Converters.parseParticipants; only the null-checked field on dao differs per
                // column.
                List participants = Converters.parseParticipants(participantsJson);
                // SQLite keeps booleans as integers, so any non-zero value such as 1 or 2 reads as
                // true and 0 reads as false.
                boolean isHidden = cursor.getInt(isHiddenIdx) != 0;
                String unreadMessageIdsJson = cursor.getString(unreadIdsIdx);
                dao.notificationDateConverter.getClass();
                List unreadMessageIds = Converters.parseLongArray(unreadMessageIdsJson);
                // Like the sort date, lastModifiedOnUtc must convert to a non-null Date or the
                // load throws.
                Date lastModifiedOnUtc = Converters.toDate(cursor.isNull(lastModifiedIdx) ? null : cursor.getLong(lastModifiedIdx));
                if (lastModifiedOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                int unreadCount = cursor.getInt(unreadCountIdx);
                // The column holds the enum ordinal: 0 maps to the first ConversationType
                // constant, while a negative value or one at or above values().length throws
                // ArrayIndexOutOfBoundsException.
                int conversationTypeOrdinal = cursor.getInt(conversationTypeIdx);
                dao.conversationTypeConverter.getClass();
                ConversationType type = ConversationType.values()[conversationTypeOrdinal];
                boolean isLeft = cursor.getInt(isLeftIdx) != 0;
                boolean isReal = cursor.getInt(isRealIdx) != 0;
                String invitationJson = cursor.isNull(invitationIdx) ? null : cursor.getString(invitationIdx);
                Conversation.Invitation invitation;
                // A NULL invitation column skips parsing and leaves invitation null; only non-null
                // text goes through InvitationJson.fromJson.
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    dao.invitationConverter.getClass();
                    invitation = InvitationJson.fromJson(invitationJson);
                }
                String teamIdsJson = cursor.isNull(teamIdsIdx) ? null : cursor.getString(teamIdsIdx);
                dao.teamIdsConverter.getClass();
                List teamIds = Converters.parseStringList(teamIdsJson);
                // The pin time is stored as a nullable long and turned into a LocalDateTime by
                // Converters.fromTimestamp, then handed to the entity as pinnedInfo.
                Long pinnedOnUtcLong = cursor.isNull(pinnedOnUtcIdx) ? null : cursor.getLong(pinnedOnUtcIdx);
                dao.pinnedOnUtcConverter.getClass();
                LocalDateTime pinnedInfo = Converters.fromTimestamp(pinnedOnUtcLong);
                String pinnedByJson = cursor.isNull(pinnedByIdx) ? null : cursor.getString(pinnedByIdx);
                dao.teamConversationRequesterConverter.getClass();
                // The participant passed as pinnedBy is parsed from the teamConversationRequester
                // column text.
                Participant pinnedBy = Converters.parseParticipant(pinnedByJson);
                String photoId = cursor.isNull(photoIdIdx) ? null : cursor.getString(photoIdIdx);
                MessageEntity message = null;
                // The last message is only built when any of its joined columns is present
                if (!(cursor.isNull(messageIdIdx) && cursor.isNull(msgCreatedUtcIdx) && cursor.isNull(msgSentUtcIdx) && cursor.isNull(msgTypeIdx) && cursor.isNull(msgMediaTypeIdx) && cursor.isNull(msgConvIdIdx) && cursor.isNull(msgSentByIdx) && cursor.isNull(msgTextIdx) && cursor.isNull(syncStatusIdx) && cursor.isNull(markerIdx) && cursor.isNull(replyMarkerIdx) && cursor.isNull(replyIdx) && cursor.isNull(msgUnreadCountIdx) && cursor.isNull(msgSourceIdx) && cursor.isNull(msgSortDateIdx) && cursor.isNull(mentionsIdx) && cursor.isNull(retryCountIdx) && cursor.isNull(fromConvIdIdx) && cursor.isNull(fromMsgMarkerIdx) && cursor.isNull(deletedOnUtcIdx) && cursor.isNull(deletedByIdx) && cursor.isNull(deletionSyncStatusIdx) && cursor.isNull(metaUidIdx) && cursor.isNull(metaPhotoIdIdx) && cursor.isNull(metaFileIdIdx) && cursor.isNull(metaFileNameIdx) && cursor.isNull(metaFileDescriptionIdx) && cursor.isNull(metaForwardFromConvIdIdx) && cursor.isNull(metaForwardFromMsgIdIdx) && cursor.isNull(metaResourceIdIdx) && cursor.isNull(metaResourceStatusIdx) && cursor.isNull(metaResourceTypeIdx) && cursor.isNull(metaResourceCallDurationIdx))) {
                    // msgId can still be null here, because a single non-null message or metadata
                    // column is enough to reach this branch.
                    Long msgId = cursor.isNull(messageIdIdx) ? null : cursor.getLong(messageIdIdx);
                    Date msgCreatedUtc = Converters.toDate(cursor.isNull(msgCreatedUtcIdx) ? null : cursor.getLong(msgCreatedUtcIdx));
                    // sentOnUtc is mandatory once a message exists, unlike createdOnUtc. For
                    // example, a row with a message id but a NULL sentOnUtc throws
                    // IllegalStateException and no conversation is returned.
                    Date msgSentUtc = Converters.toDate(cursor.isNull(msgSentUtcIdx) ? null : cursor.getLong(msgSentUtcIdx));
                    if (msgSentUtc == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer msgTypeValue = cursor.isNull(msgTypeIdx) ? null : cursor.getInt(msgTypeIdx);
                    dao.systemMessageTypeConverter.getClass();
                    // The message type is a nullable integer decoded by
                    // MediaComponents.enumFromOrdinal, not by indexing values() the way the
                    // conversation type is.
                    SystemMessageType msgType = MediaComponents.enumFromOrdinal(msgTypeValue);
                    String mediaTypeJson = cursor.isNull(msgMediaTypeIdx) ? null : cursor.getString(msgMediaTypeIdx);
                    dao.mediaTypeConverter.getClass();
                    MediaType mediaType = Converters.parseMediaType(mediaTypeJson);
                    String msgConvId = cursor.getString(msgConvIdIdx);
                    String msgSentBy = cursor.getString(msgSentByIdx);
                    String msgText = cursor.isNull(msgTextIdx) ? null : cursor.getString(msgTextIdx);
                    // The send state is decoded from its stored string by a static
                    // ConversationDao2 helper; the deletion state further down is decoded the same
                    // way.
                    MessageStatus2 syncStatus = ConversationDao2.sendStateFromString(cursor.getString(syncStatusIdx));
                    String marker = cursor.getString(markerIdx);
                    String replyMarker = cursor.isNull(replyMarkerIdx) ? null : cursor.getString(replyMarkerIdx);
                    String reply = cursor.isNull(replyIdx) ? null : cursor.getString(replyIdx);
                    int msgUnreadCount = cursor.getInt(msgUnreadCountIdx);
                    int msgSourceOrdinal = cursor.getInt(msgSourceIdx);
                    dao.eventTypeConverter.getClass();
                    // Same ordinal decoding as the conversation type, so an out-of-range value
                    // throws ArrayIndexOutOfBoundsException.
                    EventType msgSource = EventType.values()[msgSourceOrdinal];
                    Date msgSortDate = Converters.toDate(cursor.isNull(msgSortDateIdx) ? null : cursor.getLong(msgSortDateIdx));
                    // The message sort date is required just like the conversation one; a null
                    // result aborts the whole load.
                    if (msgSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = cursor.getString(mentionsIdx);
                    dao.mentionsConverter.getClass();
                    // The mentions text is read without an isNull check and parsed into a list by
                    // Converters.parseList.
                    List mentions = Converters.parseList(mentionsJson);
                    int retryCount = cursor.getInt(retryCountIdx);
                    String fromConvId = cursor.isNull(fromConvIdIdx) ? null : cursor.getString(fromConvIdIdx);
                    String fromMsgMarker = cursor.isNull(fromMsgMarkerIdx) ? null : cursor.getString(fromMsgMarkerIdx);
                    Date deletedOnUtc = Converters.toDate(cursor.isNull(deletedOnUtcIdx) ? null : cursor.getLong(deletedOnUtcIdx));
                    String deletedBy = cursor.isNull(deletedByIdx) ? null : cursor.getString(deletedByIdx);
                    DeletionState deletionSyncStatus = ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatusIdx));
                    MessageMetadataEntity metadata = null;
                    // Metadata uses the same all-null test as the message, applied to its own
                    // eleven columns. If every one is NULL, metadata stays null. If only fileName
                    // is set, an entity is still built with the other ten fields null.
                    if (!(cursor.isNull(metaUidIdx) && cursor.isNull(metaPhotoIdIdx) && cursor.isNull(metaFileIdIdx) && cursor.isNull(metaFileNameIdx) && cursor.isNull(metaFileDescriptionIdx) && cursor.isNull(metaForwardFromConvIdIdx) && cursor.isNull(metaForwardFromMsgIdIdx) && cursor.isNull(metaResourceIdIdx) && cursor.isNull(metaResourceStatusIdx) && cursor.isNull(metaResourceTypeIdx) && cursor.isNull(metaResourceCallDurationIdx))) {
                        String metaUid = cursor.isNull(metaUidIdx) ? null : cursor.getString(metaUidIdx);
                        String metaPhotoId = cursor.isNull(metaPhotoIdIdx) ? null : cursor.getString(metaPhotoIdIdx);
                        String metaFileId = cursor.isNull(metaFileIdIdx) ? null : cursor.getString(metaFileIdIdx);
                        String metaFileName = cursor.isNull(metaFileNameIdx) ? null : cursor.getString(metaFileNameIdx);
                        String metaFileDescription = cursor.isNull(metaFileDescriptionIdx) ? null : cursor.getString(metaFileDescriptionIdx);
                        String metaForwardFromConvId = cursor.isNull(metaForwardFromConvIdIdx) ? null : cursor.getString(metaForwardFromConvIdIdx);
                        String metaForwardFromMsgId = cursor.isNull(metaForwardFromMsgIdIdx) ? null : cursor.getString(metaForwardFromMsgIdIdx);
                        String metaResourceId = cursor.isNull(metaResourceIdIdx) ? null : cursor.getString(metaResourceIdIdx);
                        String metaResourceStatus = cursor.isNull(metaResourceStatusIdx) ? null : cursor.getString(metaResourceStatusIdx);
                        String metaResourceType = cursor.isNull(metaResourceTypeIdx) ? null : cursor.getString(metaResourceTypeIdx);
                        // The call duration is read into a Double so that a NULL column stays null
                        // instead of being read as a number.
                        Double metaResourceCallDuration = cursor.isNull(metaResourceCallDurationIdx) ? null : cursor.getDouble(metaResourceCallDurationIdx);
                        metadata = new MessageMetadataEntity(metaUid, metaPhotoId, metaFileId, metaFileName, metaFileDescription, metaForwardFromConvId, metaForwardFromMsgId, metaResourceId, metaResourceStatus, metaResourceType, metaResourceCallDuration);
                    }

                    // Metadata, possibly null, is passed right after marker in the MessageEntity
                    // argument list.
                    message = new MessageEntity(msgId, msgCreatedUtc, msgSentUtc, msgType, mediaType, msgConvId, msgSentBy, msgText, syncStatus, marker, metadata, replyMarker, reply, msgUnreadCount, msgSource, msgSortDate, mentions, retryCount, fromConvId, fromMsgMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                }
                // The message, null when every joined message column was NULL, is embedded between
                // lastModifiedOnUtc and unreadCount.
                conversation = new ConversationEntity(conversationId, createdBy, createdOnUtc, conversationSortDate, name, patientDataJson, participants, isHidden, unreadMessageIds, lastModifiedOnUtc, message, unreadCount, type, isLeft, isReal, invitation, teamIds, pinnedInfo, pinnedBy, photoId);
            }

            // Either the built ConversationEntity or null for an empty result.
            return conversation;
        } finally {
            // Closing in finally frees the cursor even when a required date is null or a decode
            // step throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
