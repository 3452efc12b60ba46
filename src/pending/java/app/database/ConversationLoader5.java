package app.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.AppHelpers;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import mappers.ModelConverters;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import timeutil.PinnedInfo;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Loads at most one conversation, with its joined last message and that message's metadata. Only
 * the first row is read, and an empty cursor yields null.
 */
public final class ConversationLoader5 implements Callable {
    public final ConversationDao2 owner;
    public final M2.O_2 query;

    public ConversationLoader5(ConversationDao2 owner, M2.O_2 query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        ConversationDao2 dao = this.owner;
        M2.I_2 db = dao.database;
        AppHelpers dateConverter = dao.dateConverter;

        // The cursor is closed in the finally block on every path, including when a required date
        // is missing and an exception is thrown.
        Cursor cursor = y.g_2.y(db, this.query, false);
        try {
            // Conversation columns carry a conversation_ prefix where a message column has the
            // same base name (id, createdOnUtc, sortDate), so each index points at the intended
            // side of the join.
            int conversationIdIdx = x.s_2.q(cursor, "conversation_id");
            int createdByIdx = x.s_2.q(cursor, "conversation_created_by");
            int createdOnUtcIdx = x.s_2.q(cursor, "conversation_created_on_utc");
            int sortDateIdx = x.s_2.q(cursor, "conversation_sort_date");
            int nameIdx = x.s_2.q(cursor, "name");
            int patientDataJsonIdx = x.s_2.q(cursor, "patientDataJson");
            int participantsIdx = x.s_2.q(cursor, "participants");
            int isHiddenIdx = x.s_2.q(cursor, "isHidden");
            int unreadIdsIdx = x.s_2.q(cursor, "unreadMessageIds");
            int lastModifiedIdx = x.s_2.q(cursor, "lastModifiedOnUtc");
            int unreadCountIdx = x.s_2.q(cursor, "messagesUnreadCount");
            int conversationTypeIdx = x.s_2.q(cursor, "conversationType");
            int isLeftIdx = x.s_2.q(cursor, "isLeft");
            int isRealIdx = x.s_2.q(cursor, "isReal");
            int invitationIdx = x.s_2.q(cursor, "invitation");
            int teamIdsIdx = x.s_2.q(cursor, "team_ids");
            int pinnedOnUtcIdx = x.s_2.q(cursor, "pinnedOnUtc");
            int pinnedByIdx = x.s_2.q(cursor, "teamConversationRequester");
            int photoIdIdx = x.s_2.q(cursor, "conversation_photo_id");
            int messageIdIdx = x.s_2.q(cursor, "id");
            int msgCreatedUtcIdx = x.s_2.q(cursor, "createdOnUtc");
            int msgSentUtcIdx = x.s_2.q(cursor, "sentOnUtc");
            int msgTypeIdx = x.s_2.q(cursor, "type");
            int msgMediaTypeIdx = x.s_2.q(cursor, "mediaType");
            int msgConvIdIdx = x.s_2.q(cursor, "conversationId");
            int msgSentByIdx = x.s_2.q(cursor, "sentBy");
            int msgTextIdx = x.s_2.q(cursor, "messageText");
            int syncStatusIdx = x.s_2.q(cursor, "syncStatus");
            int markerIdx = x.s_2.q(cursor, "marker");
            int replyMarkerIdx = x.s_2.q(cursor, "replyMessageMarker");
            int replyIdx = x.s_2.q(cursor, "reply");
            int msgUnreadCountIdx = x.s_2.q(cursor, "unreadCount");
            int msgSourceIdx = x.s_2.q(cursor, "messageSource");
            int msgSortDateIdx = x.s_2.q(cursor, "sortDate");
            int mentionsIdx = x.s_2.q(cursor, "mentions");
            int retryCountIdx = x.s_2.q(cursor, "retryCount");
            int fromConvIdIdx = x.s_2.q(cursor, "fromConversationId");
            int fromMsgMarkerIdx = x.s_2.q(cursor, "fromMessageMarker");
            int deletedOnUtcIdx = x.s_2.q(cursor, "deletedOnUtc");
            int deletedByIdx = x.s_2.q(cursor, "deletedBy");
            int deletionSyncStatusIdx = x.s_2.q(cursor, "deletionSyncStatus");
            int metaUidIdx = x.s_2.q(cursor, "uid");
            int metaPhotoIdIdx = x.s_2.q(cursor, "photoId");
            int metaFileIdIdx = x.s_2.q(cursor, "fileId");
            int metaFileNameIdx = x.s_2.q(cursor, "fileName");
            int metaFileDescriptionIdx = x.s_2.q(cursor, "fileDescription");
            int metaForwardFromConvIdIdx = x.s_2.q(cursor, "forwardFromConversationId");
            int metaForwardFromMsgIdIdx = x.s_2.q(cursor, "forwardFromMessageId");
            int metaResourceIdIdx = x.s_2.q(cursor, "resourceId");
            int metaResourceStatusIdx = x.s_2.q(cursor, "resourceStatus");
            int metaResourceTypeIdx = x.s_2.q(cursor, "resourceType");
            int metaResourceCallDurationIdx = x.s_2.q(cursor, "resourceCallDurationInSeconds");

            Object conversation = null;
            if (cursor.moveToFirst()) {
                // Unlike the nullable columns, this is read without an isNull check.
                String conversationId = cursor.getString(conversationIdIdx);
                String createdBy = cursor.isNull(createdByIdx) ? null : cursor.getString(createdByIdx);
                Long createdOnUtcMillis = cursor.isNull(createdOnUtcIdx) ? null : cursor.getLong(createdOnUtcIdx);
                // These getClass() calls only dereference the converter fields. A null converter
                // therefore throws NullPointerException here, even though the helper that follows
                // is static.
                dateConverter.getClass();
                Date createdOnUtc = AppHelpers.toDate(createdOnUtcMillis);
                Date conversationSortDate = AppHelpers.toDate(cursor.isNull(sortDateIdx) ? null : cursor.getLong(sortDateIdx));
                // A NULL sort date fails the whole load with IllegalStateException instead of
                // returning a partial entity.
                if (conversationSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                String patientDataJson = cursor.isNull(patientDataJsonIdx) ? null : cursor.getString(patientDataJsonIdx);
                String participantsJson = cursor.isNull(participantsIdx) ? null : cursor.getString(participantsIdx);
                dao.settingsDateConverter.getClass();
                List participants = AppHelpers.parseParticipants(participantsJson);
                // Booleans are stored as integers, and any non-zero value reads as true.
                boolean isHidden = cursor.getInt(isHiddenIdx) != 0;
                // This is read without a null check and passed straight to parseLongArray.
                String unreadMessageIdsJson = cursor.getString(unreadIdsIdx);
                dao.notificationDateConverter.getClass();
                List unreadMessageIds = AppHelpers.parseLongArray(unreadMessageIdsJson);
                Date lastModifiedOnUtc = AppHelpers.toDate(cursor.isNull(lastModifiedIdx) ? null : cursor.getLong(lastModifiedIdx));
                if (lastModifiedOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                int unreadCount = cursor.getInt(unreadCountIdx);
                int conversationTypeOrdinal = cursor.getInt(conversationTypeIdx);
                dao.conversationTypeConverter.getClass();
                // The type is stored as an enum ordinal. Reordering ConversationType constants
                // changes the meaning of stored rows, and an ordinal of values().length or more
                // throws ArrayIndexOutOfBoundsException.
                ConversationType type = ConversationType.values()[conversationTypeOrdinal];
                boolean isLeft = cursor.getInt(isLeftIdx) != 0;
                boolean isReal = cursor.getInt(isRealIdx) != 0;
                String invitationJson = cursor.isNull(invitationIdx) ? null : cursor.getString(invitationIdx);
                Conversation.Invitation invitation;
                // The converter is called only for a non-null column. A NULL invitation stays
                // null.
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    dao.invitationConverter.getClass();
                    invitation = InvitationJson.fromJson(invitationJson);
                }
                String teamIdsJson = cursor.isNull(teamIdsIdx) ? null : cursor.getString(teamIdsIdx);
                dao.teamIdsConverter.getClass();
                List teamIds = ModelConverters.parseStringList(teamIdsJson);
                Long pinnedOnUtcLong = cursor.isNull(pinnedOnUtcIdx) ? null : cursor.getLong(pinnedOnUtcIdx);
                dao.pinnedOnUtcConverter.getClass();
                PinnedInfo pinnedInfo = ModelConverters.fromTimestamp(pinnedOnUtcLong);
                String pinnedByJson = cursor.isNull(pinnedByIdx) ? null : cursor.getString(pinnedByIdx);
                dao.teamConversationRequesterConverter.getClass();
                Participant pinnedBy = ModelConverters.parseParticipant(pinnedByJson);
                String photoId = cursor.isNull(photoIdIdx) ? null : cursor.getString(photoIdIdx);
                MessageEntity message = null;
                // The last message is only built when any of its joined columns is present
                if (!(cursor.isNull(messageIdIdx) && cursor.isNull(msgCreatedUtcIdx) && cursor.isNull(msgSentUtcIdx) && cursor.isNull(msgTypeIdx) && cursor.isNull(msgMediaTypeIdx) && cursor.isNull(msgConvIdIdx) && cursor.isNull(msgSentByIdx) && cursor.isNull(msgTextIdx) && cursor.isNull(syncStatusIdx) && cursor.isNull(markerIdx) && cursor.isNull(replyMarkerIdx) && cursor.isNull(replyIdx) && cursor.isNull(msgUnreadCountIdx) && cursor.isNull(msgSourceIdx) && cursor.isNull(msgSortDateIdx) && cursor.isNull(mentionsIdx) && cursor.isNull(retryCountIdx) && cursor.isNull(fromConvIdIdx) && cursor.isNull(fromMsgMarkerIdx) && cursor.isNull(deletedOnUtcIdx) && cursor.isNull(deletedByIdx) && cursor.isNull(deletionSyncStatusIdx) && cursor.isNull(metaUidIdx) && cursor.isNull(metaPhotoIdIdx) && cursor.isNull(metaFileIdIdx) && cursor.isNull(metaFileNameIdx) && cursor.isNull(metaFileDescriptionIdx) && cursor.isNull(metaForwardFromConvIdIdx) && cursor.isNull(metaForwardFromMsgIdIdx) && cursor.isNull(metaResourceIdIdx) && cursor.isNull(metaResourceStatusIdx) && cursor.isNull(metaResourceTypeIdx) && cursor.isNull(metaResourceCallDurationIdx))) {
                    // Any single non-null joined column triggers construction of the message, so
                    // msgId can still be null here.
                    Long msgId = cursor.isNull(messageIdIdx) ? null : cursor.getLong(messageIdIdx);
                    Date msgCreatedUtc = AppHelpers.toDate(cursor.isNull(msgCreatedUtcIdx) ? null : cursor.getLong(msgCreatedUtcIdx));
                    Date msgSentUtc = AppHelpers.toDate(cursor.isNull(msgSentUtcIdx) ? null : cursor.getLong(msgSentUtcIdx));
                    // sentOnUtc is required once a message is built. A join that is partly filled
                    // but has a NULL sentOnUtc fails the entire conversation load.
                    if (msgSentUtc == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer msgTypeValue = cursor.isNull(msgTypeIdx) ? null : cursor.getInt(msgTypeIdx);
                    dao.systemMessageTypeConverter.getClass();
                    SystemMessageType msgType = MediaComponents.enumFromOrdinal(msgTypeValue);
                    String mediaTypeJson = cursor.isNull(msgMediaTypeIdx) ? null : cursor.getString(msgMediaTypeIdx);
                    dao.mediaTypeConverter.getClass();
                    MediaType mediaType = ModelConverters.parseMediaType(mediaTypeJson);
                    // The conversation id, sender and marker (below) are read without isNull
                    // checks.
                    String msgConvId = cursor.getString(msgConvIdIdx);
                    String msgSentBy = cursor.getString(msgSentByIdx);
                    String msgText = cursor.isNull(msgTextIdx) ? null : cursor.getString(msgTextIdx);
                    // The sync status is stored as a string and mapped back through the DAO.
                    MessageStatus2 syncStatus = ConversationDao2.sendStateFromString(cursor.getString(syncStatusIdx));
                    String marker = cursor.getString(markerIdx);
                    String replyMarker = cursor.isNull(replyMarkerIdx) ? null : cursor.getString(replyMarkerIdx);
                    String reply = cursor.isNull(replyIdx) ? null : cursor.getString(replyIdx);
                    int msgUnreadCount = cursor.getInt(msgUnreadCountIdx);
                    int msgSourceOrdinal = cursor.getInt(msgSourceIdx);
                    dao.eventTypeConverter.getClass();
                    // The same ordinal rule applies as for ConversationType: reordering EventType
                    // shifts stored values, and an out-of-range ordinal throws.
                    EventType msgSource = EventType.values()[msgSourceOrdinal];
                    Date msgSortDate = AppHelpers.toDate(cursor.isNull(msgSortDateIdx) ? null : cursor.getLong(msgSortDateIdx));
                    // The message sort date is required in the same way as sentOnUtc.
                    if (msgSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = cursor.getString(mentionsIdx);
                    dao.mentionsConverter.getClass();
                    List mentions = AppHelpers.parseList(mentionsJson);
                    int retryCount = cursor.getInt(retryCountIdx);
                    String fromConvId = cursor.isNull(fromConvIdIdx) ? null : cursor.getString(fromConvIdIdx);
                    String fromMsgMarker = cursor.isNull(fromMsgMarkerIdx) ? null : cursor.getString(fromMsgMarkerIdx);
                    Date deletedOnUtc = AppHelpers.toDate(cursor.isNull(deletedOnUtcIdx) ? null : cursor.getLong(deletedOnUtcIdx));
                    String deletedBy = cursor.isNull(deletedByIdx) ? null : cursor.getString(deletedByIdx);
                    // The deletion status is read without an isNull check before it is mapped
                    // back.
                    DeletionState deletionSyncStatus = ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatusIdx));
                    MessageMetadataEntity metadata = null;
                    // Metadata is built only when at least one of its eleven columns is non-null.
                    // Otherwise the message carries null metadata rather than an all-null object.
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
                        // The call duration is read as a double and stays null when the column is
                        // NULL.
                        Double metaResourceCallDuration = cursor.isNull(metaResourceCallDurationIdx) ? null : cursor.getDouble(metaResourceCallDurationIdx);
                        metadata = new MessageMetadataEntity(metaUid, metaPhotoId, metaFileId, metaFileName, metaFileDescription, metaForwardFromConvId, metaForwardFromMsgId, metaResourceId, metaResourceStatus, metaResourceType, metaResourceCallDuration);
                    }

                    message = new MessageEntity(msgId, msgCreatedUtc, msgSentUtc, msgType, mediaType, msgConvId, msgSentBy, msgText, syncStatus, marker, metadata, replyMarker, reply, msgUnreadCount, msgSource, msgSortDate, mentions, retryCount, fromConvId, fromMsgMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                }
                // message is null when every joined message column was NULL.
                conversation = new ConversationEntity(conversationId, createdBy, createdOnUtc, conversationSortDate, name, patientDataJson, participants, isHidden, unreadMessageIds, lastModifiedOnUtc, message, unreadCount, type, isLeft, isReal, invitation, teamIds, pinnedInfo, pinnedBy, photoId);
            }

            return conversation;
        } finally {
            cursor.close();
        }
    }

    /**
     * This runs only when the loader is garbage-collected, with no guaranteed timing. query.d() is
     * tied to the loader's lifetime, not to each call().
     */
    @Override
    public final void finalize() {
        this.query.d();
    }
}
