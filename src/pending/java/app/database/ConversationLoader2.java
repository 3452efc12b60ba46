/*
 * Loads at most one conversation together with its optional last message and that message's
 * optional metadata, all from a single joined row. call runs the query through QueryRunner and
 * takes only the first row. It builds a ConversationEntity that holds a MessageEntity, which in
 * turn holds a MessageMetadataEntity when one is present. If the cursor is empty it returns null.
 * The cursor is closed and the query released in a finally block. The conversions use static
 * helpers, while the converter fields on ConversationDao2 are only touched to make sure they
 * exist.
 */
package app.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.DataConverters;
import cursors.CursorColumns;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.media.MediaComponents;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import support.AppHelpers;
import app.tasks.QueryRunner;
import timeutil.PinnedInfo;

public final class ConversationLoader2 implements Callable {
    public final ConversationDao2 conversationDao2;
    /**
     * Owned by this loader after construction: call releases it when the load ends, so a loader
     * instance is meant to run only once.
     */
    public final RoomSqlQuery roomSqlQuery;

    public ConversationLoader2(ConversationDao2 conversationDao2, RoomSqlQuery roomSqlQuery) {
        this.conversationDao2 = conversationDao2;
        this.roomSqlQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        ConversationDao2 conversationDao2 = this.conversationDao2;
        Database database = conversationDao2.database;
        // The date conversions below go through the static DataConverters.toDate, so this instance
        // is only used for the `getClass()` check.
        DataConverters dataConverters = conversationDao2.dateConverter;
        RoomSqlQuery roomSqlQuery = this.roomSqlQuery;
        // The cursor is opened before the try, and everything after it runs inside try/finally so
        // that it is always closed and the query released.
        Cursor queryResult = QueryRunner.query(database, roomSqlQuery, false);
        try {
            // Columns are located by name, so their order in the SQL text does not matter.
            // Conversation columns carry a `conversation_` prefix (for example
            // `conversation_photo_id`) so they do not clash with the message column `id` or the
            // metadata column `photoId` in the same row.
            int up = CursorColumns.indexOf(queryResult, "conversation_id");
            int up2 = CursorColumns.indexOf(queryResult, "conversation_created_by");
            int up3 = CursorColumns.indexOf(queryResult, "conversation_created_on_utc");
            int up4 = CursorColumns.indexOf(queryResult, "conversation_sort_date");
            int up5 = CursorColumns.indexOf(queryResult, "name");
            int up6 = CursorColumns.indexOf(queryResult, "patientDataJson");
            int up7 = CursorColumns.indexOf(queryResult, "participants");
            int up8 = CursorColumns.indexOf(queryResult, "isHidden");
            int up9 = CursorColumns.indexOf(queryResult, "unreadMessageIds");
            int up10 = CursorColumns.indexOf(queryResult, "lastModifiedOnUtc");
            int up11 = CursorColumns.indexOf(queryResult, "messagesUnreadCount");
            int up12 = CursorColumns.indexOf(queryResult, "conversationType");
            int up13 = CursorColumns.indexOf(queryResult, "isLeft");
            int up14 = CursorColumns.indexOf(queryResult, "isReal");
            int up15 = CursorColumns.indexOf(queryResult, "invitation");
            int up16 = CursorColumns.indexOf(queryResult, "team_ids");
            int up17 = CursorColumns.indexOf(queryResult, "pinnedOnUtc");
            int up18 = CursorColumns.indexOf(queryResult, "teamConversationRequester");
            int up19 = CursorColumns.indexOf(queryResult, "conversation_photo_id");
            int up20 = CursorColumns.indexOf(queryResult, "id");
            int up21 = CursorColumns.indexOf(queryResult, "createdOnUtc");
            int up22 = CursorColumns.indexOf(queryResult, "sentOnUtc");
            int up23 = CursorColumns.indexOf(queryResult, "type");
            int up24 = CursorColumns.indexOf(queryResult, "mediaType");
            int up25 = CursorColumns.indexOf(queryResult, "conversationId");
            int up26 = CursorColumns.indexOf(queryResult, "sentBy");
            int up27 = CursorColumns.indexOf(queryResult, "messageText");
            int up28 = CursorColumns.indexOf(queryResult, "syncStatus");
            int up29 = CursorColumns.indexOf(queryResult, "marker");
            int up30 = CursorColumns.indexOf(queryResult, "replyMessageMarker");
            int up31 = CursorColumns.indexOf(queryResult, "reply");
            int up32 = CursorColumns.indexOf(queryResult, "unreadCount");
            int up33 = CursorColumns.indexOf(queryResult, "messageSource");
            int up34 = CursorColumns.indexOf(queryResult, "sortDate");
            int up35 = CursorColumns.indexOf(queryResult, "mentions");
            int up36 = CursorColumns.indexOf(queryResult, "retryCount");
            int up37 = CursorColumns.indexOf(queryResult, "fromConversationId");
            int up38 = CursorColumns.indexOf(queryResult, "fromMessageMarker");
            int up39 = CursorColumns.indexOf(queryResult, "deletedOnUtc");
            int up40 = CursorColumns.indexOf(queryResult, "deletedBy");
            int up41 = CursorColumns.indexOf(queryResult, "deletionSyncStatus");
            int up42 = CursorColumns.indexOf(queryResult, "uid");
            int up43 = CursorColumns.indexOf(queryResult, "photoId");
            int up44 = CursorColumns.indexOf(queryResult, "fileId");
            int up45 = CursorColumns.indexOf(queryResult, "fileName");
            int file_description = CursorColumns.indexOf(queryResult, "fileDescription");
            int forward_from_conversation_id = CursorColumns.indexOf(queryResult, "forwardFromConversationId");
            int forward_from_message_id = CursorColumns.indexOf(queryResult, "forwardFromMessageId");
            int resource_id = CursorColumns.indexOf(queryResult, "resourceId");
            int resource_status = CursorColumns.indexOf(queryResult, "resourceStatus");
            int resource_type = CursorColumns.indexOf(queryResult, "resourceType");
            int call_duration_in_seconds_resource = CursorColumns.indexOf(queryResult, "resourceCallDurationInSeconds");

            // Both stay null unless filled below: `details` remains null for an empty result, and
            // `metadata` remains null when every metadata column is NULL.
            ConversationEntity details = null;
            MessageMetadataEntity metadata = null;

            // Only the first row is read, and any further rows are ignored.
            if (queryResult.moveToFirst()) {
                // `conversation_id` is read without a null check, unlike the nullable columns that
                // follow.
                String string = queryResult.getString(up);

                String createdBy = queryResult.isNull(up2) ? null : queryResult.getString(up2);
                Long createdOnTime = queryResult.isNull(up3) ? null : Long.valueOf(queryResult.getLong(up3));
                // `getClass()` on a converter field has no other effect: it throws
                // NullPointerException if that field is null, and the actual conversion is static.
                dataConverters.getClass();
                Date createdDate = DataConverters.toDate(createdOnTime);

                Long sortDateTime = queryResult.isNull(up4) ? null : Long.valueOf(queryResult.getLong(up4));
                Date sortDate = DataConverters.toDate(sortDateTime);
                // The sort date is required. A NULL column aborts the whole load with
                // IllegalStateException, and the finally block still closes the cursor.
                if(sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                else {
                    String nullableName = queryResult.isNull(up5) ? null : queryResult.getString(up5);
                    String nullablePatientData = queryResult.isNull(up6) ? null : queryResult.getString(up6);
                    String participantsJson = queryResult.isNull(up7) ? null : queryResult.getString(up7);
                    conversationDao2.settingsDateConverter.getClass();
                    List participants = DataConverters.parseParticipants(participantsJson);
                    // SQLite stores booleans as integers, so any non-zero value maps to true; for
                    // example 2 gives true and 0 gives false.
                    boolean isHidden = queryResult.getInt(up8) != 0;
                    // Read without an isNull check and passed straight to parseLongArray, which
                    // must accept whatever this column holds.
                    String unreadMessageIdsJson = queryResult.getString(up9);
                    conversationDao2.notificationDateConverter.getClass();
                    List unreadMessageIds = DataConverters.parseLongArray(unreadMessageIdsJson);

                    Long lastModifiedOnTime = queryResult.isNull(up10) ? null : Long.valueOf(queryResult.getLong(up10));
                    Date lastModifiedDate = DataConverters.toDate(lastModifiedOnTime);
                    // Like the sort date, a NULL last-modified time aborts the load instead of
                    // producing a partial entity.
                    if (lastModifiedDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    else {
                        int unreadCount = queryResult.getInt(up11);
                        int conversationTypeCode = queryResult.getInt(up12);
                        conversationDao2.conversationTypeConverter.getClass();
                        // The stored integer is used directly as an ordinal, so code 1 picks the
                        // second declared ConversationType. A code outside 0 to values().length-1
                        // throws ArrayIndexOutOfBoundsException and fails the load.
                        ConversationType conversationType = ConversationType.values()[conversationTypeCode];
                        boolean isLeft = queryResult.getInt(up13) != 0;
                        // Holds the `isReal` column and is passed into the ConversationEntity in
                        // the position after `isLeft`.
                        boolean z2 = queryResult.getInt(up14) != 0;
                        String invitationJson = queryResult.isNull(up15) ? null : queryResult.getString(up15);
                        Conversation.Invitation invitation;
                        // Invitation JSON is parsed only when present, whereas team ids, the
                        // pinned timestamp and the requester are passed to their helpers even when
                        // NULL.
                        if (invitationJson == null) {
                            invitation = null;
                        }
                        else {
                            conversationDao2.invitationConverter.getClass();
                            invitation = InvitationJson.fromJson(invitationJson);
                        }

                        String teamIdsJson = queryResult.isNull(up16) ? null : queryResult.getString(up16);
                        conversationDao2.stringListConverter.getClass();
                        List teamIds = AppHelpers.parseStringList(teamIdsJson);

                        Long pinnedTime = queryResult.isNull(up17) ? null : Long.valueOf(queryResult.getLong(up17));
                        conversationDao2.timestampConverter.getClass();
                        PinnedInfo pinnedInfo = AppHelpers.fromTimestamp(pinnedTime);

                        String participantJson = queryResult.isNull(up18) ? null : queryResult.getString(up18);
                        conversationDao2.participantConverter.getClass();
                        Participant teamConversationRequester = AppHelpers.parseParticipant(participantJson);

                        String photoId = queryResult.isNull(up19) ? null : queryResult.getString(up19);

                        // The message part is built if any one of the 33 message or metadata
                        // columns is non-NULL. For example, a row with only `reply` set still
                        // builds a MessageEntity, and then the required `sentOnUtc` check below
                        // can fail. When all of them are NULL, the else branch builds the
                        // conversation with no last message.
                        if (!queryResult.isNull(up20) || !queryResult.isNull(up21) || !queryResult.isNull(up22) || !queryResult.isNull(up23) || !queryResult.isNull(up24) || !queryResult.isNull(up25) || !queryResult.isNull(up26) || !queryResult.isNull(up27) || !queryResult.isNull(up28) || !queryResult.isNull(up29) || !queryResult.isNull(up30) || !queryResult.isNull(up31) || !queryResult.isNull(up32) || !queryResult.isNull(up33) || !queryResult.isNull(up34) || !queryResult.isNull(up35) || !queryResult.isNull(up36) || !queryResult.isNull(up37) || !queryResult.isNull(up38) || !queryResult.isNull(up39) || !queryResult.isNull(up40) || !queryResult.isNull(up41) || !queryResult.isNull(up42) || !queryResult.isNull(up43) || !queryResult.isNull(up44) || !queryResult.isNull(up45) || !queryResult.isNull(file_description) || !queryResult.isNull(forward_from_conversation_id) || !queryResult.isNull(forward_from_message_id) || !queryResult.isNull(resource_id) || !queryResult.isNull(resource_status) || !queryResult.isNull(resource_type) || !queryResult.isNull(call_duration_in_seconds_resource)) {
                            Long messageId = queryResult.isNull(up20) ? null : Long.valueOf(queryResult.getLong(up20));
                            Date messageCreatedDate = DataConverters.toDate(queryResult.isNull(up21) ? null : Long.valueOf(queryResult.getLong(up21)));
                            Date messageSentDate = DataConverters.toDate(queryResult.isNull(up22) ? null : Long.valueOf(queryResult.getLong(up22)));
                            // Once a message is present, `sentOnUtc` becomes mandatory, and a NULL
                            // value throws rather than building a message without it.
                            if (messageSentDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            else {
                                Integer systemMessageTypeCode = queryResult.isNull(up23) ? null : Integer.valueOf(queryResult.getInt(up23));
                                conversationDao2.systemMessageTypeConverter.getClass();
                                // The nullable Integer is passed through as-is, so how a NULL
                                // `type` maps to a SystemMessageType is decided inside
                                // enumFromOrdinal.
                                SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(systemMessageTypeCode);

                                String mediaTypeJson = queryResult.isNull(up24) ? null : queryResult.getString(up24);
                                conversationDao2.mediaTypeConverter.getClass();
                                MediaType mediaType = AppHelpers.parseMediaType(mediaTypeJson);

                                // `conversationId`, `sentBy`, `syncStatus` and `marker` are read
                                // without null checks, so these columns are expected to be filled
                                // whenever a message exists.
                                String messageConversationId = queryResult.getString(up25);
                                String sentBy = queryResult.getString(up26);
                                String messageText = queryResult.isNull(up27) ? null : queryResult.getString(up27);

                                // The sync status is stored as text and turned into a
                                // MessageStatus2 by a static helper on the DAO; the deletion
                                // status below is handled the same way.
                                MessageStatus2 sendState = ConversationDao2.sendStateFromString(queryResult.getString(up28));
                                String messageMarker = queryResult.getString(up29);

                                String replyMessageMarker = queryResult.isNull(up30) ? null : queryResult.getString(up30);
                                String reply = queryResult.isNull(up31) ? null : queryResult.getString(up31);

                                int messageUnreadCount = queryResult.getInt(up32);
                                int messageSourceCode = queryResult.getInt(up33);
                                conversationDao2.eventTypeConverter.getClass();
                                // Same ordinal rule as the conversation type: `messageSource` 0
                                // gives the first EventType, and an out-of-range value throws.
                                EventType eventType = EventType.values()[messageSourceCode];

                                Date messageSortDate = DataConverters.toDate(queryResult.isNull(up34) ? null : Long.valueOf(queryResult.getLong(up34)));
                                // The message sort date is the third date that must not be NULL.
                                // `createdOnUtc` and `deletedOnUtc` may be NULL and are passed
                                // through as null dates.
                                if (messageSortDate == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                                else {
                                    String mentionsJson = queryResult.getString(up35);
                                    conversationDao2.mentionsConverter.getClass();
                                    // `mentions` is read without a null check and parsed into a
                                    // list.
                                    List mentions = DataConverters.parseList(mentionsJson);

                                    int retryCount = queryResult.getInt(up36);

                                    String fromConversationId = queryResult.isNull(up37) ? null : queryResult.getString(up37);
                                    String fromMessageMarker = queryResult.isNull(up38) ? null : queryResult.getString(up38);

                                    Date deletedOnDate = DataConverters.toDate(queryResult.isNull(up39) ? null : Long.valueOf(queryResult.getLong(up39)));

                                    String deletedBy = queryResult.isNull(up40) ? null : queryResult.getString(up40);

                                    DeletionState deleteState = ConversationDao2.deleteStateFromString(queryResult.getString(up41));

                                    // A narrower check than the one above, covering only the 11
                                    // metadata columns from `uid` through
                                    // `resourceCallDurationInSeconds`. If all of them are NULL,
                                    // `metadata` stays null and the message is built without it.
                                    if (!queryResult.isNull(up42) || !queryResult.isNull(up43) || !queryResult.isNull(up44) || !queryResult.isNull(up45) || !queryResult.isNull(file_description) || !queryResult.isNull(forward_from_conversation_id) || !queryResult.isNull(forward_from_message_id) || !queryResult.isNull(resource_id) || !queryResult.isNull(resource_status) || !queryResult.isNull(resource_type) || !queryResult.isNull(call_duration_in_seconds_resource)) {
                                        String uid = queryResult.isNull(up42) ? null : queryResult.getString(up42);
                                        String photoId2 = queryResult.isNull(up43) ? null : queryResult.getString(up43);
                                        String fileId = queryResult.isNull(up44) ? null : queryResult.getString(up44);
                                        String fileName = queryResult.isNull(up45) ? null : queryResult.getString(up45);
                                        String fileDescription = queryResult.isNull(file_description) ? null : queryResult.getString(file_description);
                                        String forwardFromConversationId = queryResult.isNull(forward_from_conversation_id) ? null : queryResult.getString(forward_from_conversation_id);
                                        String forwardFromMessageId = queryResult.isNull(forward_from_message_id) ? null : queryResult.getString(forward_from_message_id);
                                        String resourceId = queryResult.isNull(resource_id) ? null : queryResult.getString(resource_id);
                                        String resourceStatus = queryResult.isNull(resource_status) ? null : queryResult.getString(resource_status);
                                        String resourceType = queryResult.isNull(resource_type) ? null : queryResult.getString(resource_type);
                                        // The call duration is kept as a boxed Double in seconds,
                                        // so NULL stays null instead of becoming 0.0.
                                        Double callDurationInSeconds = queryResult.isNull(call_duration_in_seconds_resource) ? null : queryResult.getDouble(call_duration_in_seconds_resource);

                                        metadata = new MessageMetadataEntity(uid, photoId2, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDurationInSeconds);
                                    }
                                    // The message receives `metadata`, which may still be null
                                    // from its initial value.
                                    MessageEntity last = new MessageEntity(messageId,messageCreatedDate, messageSentDate, systemMessageType, mediaType, messageConversationId, sentBy, messageText, sendState, messageMarker, metadata, replyMessageMarker, reply, messageUnreadCount, eventType, messageSortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnDate, deletedBy, deleteState);
                                    // The conversation is built with the message as its last
                                    // message, and its own unread count is kept separate from the
                                    // message's `unreadCount`.
                                    details = new ConversationEntity(string, createdBy, createdDate, sortDate, nullableName, nullablePatientData, participants, isHidden, unreadMessageIds, lastModifiedDate, last, unreadCount, conversationType, isLeft, z2, invitation, teamIds, pinnedInfo, teamConversationRequester, photoId);
                                }
                            }
                        }
                        else {
                            // Same constructor arguments as above, but with null in the
                            // last-message slot.
                            details = new ConversationEntity(string, createdBy, createdDate, sortDate, nullableName, nullablePatientData, participants, isHidden, unreadMessageIds, lastModifiedDate, null, unreadCount, conversationType, isLeft, z2, invitation, teamIds, pinnedInfo, teamConversationRequester, photoId);
                        }
                    }
                }
            }
            // Null when the cursor had no rows; otherwise the entity built from the first row.
            return details;
        } finally {
            // Runs after a normal return and after any thrown exception. The cursor is closed
            // first, then the query is released, and the query is not reusable afterwards.
            queryResult.close();
            roomSqlQuery.release();
        }
    }
}
