/*
 * Reads every row of a prepared Room query whose rows carry conversation columns together with the
 * columns of one message and its metadata, and turns each row into a ConversationEntity. call
 * resolves all 52 column indexes once, then walks the cursor row by row, converting dates, text,
 * ordinals and integer booleans through static converters whose owning fields on the DAO are
 * null-checked first. A message is built only when any message column has a value, and its
 * metadata only when any metadata column does. The cursor is closed when call ends, but the
 * statement is released only in finalize, so it stays usable across repeated calls.
 */
package app.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import java.util.ArrayList;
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
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import org.threeten.bp.LocalDateTime;

public final class ConversationListQuery implements Callable {
    /**
     * Owned by this object: released in finalize, never at the end of call.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Supplies the database and every converter field that call null-checks before converting.
     */
    public final ConversationDao2 dao;

    public ConversationListQuery(ConversationDao2 dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        ConversationDao2 dao = this.dao;
        RoomDatabase database = dao.database;
        Converters dateConverter = dao.dateConverter;
        RoomSQLiteQuery statement = this.statement;
        // Runs the statement with no cursor copy and no cancellation signal; the finally block
        // below must close the returned cursor.
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            // Each index is resolved once before the loop and throws if the result has no column
            // of that name, so a changed query fails before any row is read. Indexes 1 to 19 hold
            // conversation columns, 20 to 41 the message, and 42 to 52 its metadata.
            int indexCommerce = CursorUtil.getColumnIndexOrThrow(query, "conversation_id");
            int indexCommerce2 = CursorUtil.getColumnIndexOrThrow(query, "conversation_created_by");
            int indexCommerce3 = CursorUtil.getColumnIndexOrThrow(query, "conversation_created_on_utc");
            int indexCommerce4 = CursorUtil.getColumnIndexOrThrow(query, "conversation_sort_date");
            int indexCommerce5 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int indexCommerce6 = CursorUtil.getColumnIndexOrThrow(query, "patientDataJson");
            int indexCommerce7 = CursorUtil.getColumnIndexOrThrow(query, "participants");
            int indexCommerce8 = CursorUtil.getColumnIndexOrThrow(query, "isHidden");
            int indexCommerce9 = CursorUtil.getColumnIndexOrThrow(query, "unreadMessageIds");
            int indexCommerce10 = CursorUtil.getColumnIndexOrThrow(query, "lastModifiedOnUtc");
            int indexCommerce11 = CursorUtil.getColumnIndexOrThrow(query, "messagesUnreadCount");
            int indexCommerce12 = CursorUtil.getColumnIndexOrThrow(query, "conversationType");
            int indexCommerce13 = CursorUtil.getColumnIndexOrThrow(query, "isLeft");
            int indexCommerce14 = CursorUtil.getColumnIndexOrThrow(query, "isReal");
            int indexCommerce15 = CursorUtil.getColumnIndexOrThrow(query, "invitation");
            int indexCommerce16 = CursorUtil.getColumnIndexOrThrow(query, "team_ids");
            int indexCommerce17 = CursorUtil.getColumnIndexOrThrow(query, "pinnedOnUtc");
            int indexCommerce18 = CursorUtil.getColumnIndexOrThrow(query, "teamConversationRequester");
            int indexCommerce19 = CursorUtil.getColumnIndexOrThrow(query, "conversation_photo_id");
            int indexCommerce20 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int indexCommerce21 = CursorUtil.getColumnIndexOrThrow(query, "createdOnUtc");
            int indexCommerce22 = CursorUtil.getColumnIndexOrThrow(query, "sentOnUtc");
            int indexCommerce23 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int indexCommerce24 = CursorUtil.getColumnIndexOrThrow(query, "mediaType");
            int indexCommerce25 = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
            int indexCommerce26 = CursorUtil.getColumnIndexOrThrow(query, "sentBy");
            int indexCommerce27 = CursorUtil.getColumnIndexOrThrow(query, "messageText");
            int indexCommerce28 = CursorUtil.getColumnIndexOrThrow(query, "syncStatus");
            int indexCommerce29 = CursorUtil.getColumnIndexOrThrow(query, "marker");
            int indexCommerce30 = CursorUtil.getColumnIndexOrThrow(query, "replyMessageMarker");
            int indexCommerce31 = CursorUtil.getColumnIndexOrThrow(query, "reply");
            int indexCommerce32 = CursorUtil.getColumnIndexOrThrow(query, "unreadCount");
            int indexCommerce33 = CursorUtil.getColumnIndexOrThrow(query, "messageSource");
            int indexCommerce34 = CursorUtil.getColumnIndexOrThrow(query, "sortDate");
            int indexCommerce35 = CursorUtil.getColumnIndexOrThrow(query, "mentions");
            int indexCommerce36 = CursorUtil.getColumnIndexOrThrow(query, "retryCount");
            int indexCommerce37 = CursorUtil.getColumnIndexOrThrow(query, "fromConversationId");
            int indexCommerce38 = CursorUtil.getColumnIndexOrThrow(query, "fromMessageMarker");
            int indexCommerce39 = CursorUtil.getColumnIndexOrThrow(query, "deletedOnUtc");
            int indexCommerce40 = CursorUtil.getColumnIndexOrThrow(query, "deletedBy");
            int indexCommerce41 = CursorUtil.getColumnIndexOrThrow(query, "deletionSyncStatus");
            int indexCommerce42 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int indexCommerce43 = CursorUtil.getColumnIndexOrThrow(query, "photoId");
            int indexCommerce44 = CursorUtil.getColumnIndexOrThrow(query, "fileId");
            int indexCommerce45 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
            int indexCommerce46 = CursorUtil.getColumnIndexOrThrow(query, "fileDescription");
            int indexCommerce47 = CursorUtil.getColumnIndexOrThrow(query, "forwardFromConversationId");
            int indexCommerce48 = CursorUtil.getColumnIndexOrThrow(query, "forwardFromMessageId");
            int indexCommerce49 = CursorUtil.getColumnIndexOrThrow(query, "resourceId");
            int indexCommerce50 = CursorUtil.getColumnIndexOrThrow(query, "resourceStatus");
            int indexCommerce51 = CursorUtil.getColumnIndexOrThrow(query, "resourceType");
            int indexCommerce52 = CursorUtil.getColumnIndexOrThrow(query, "resourceCallDurationInSeconds");
            // Sized to the row count so the list does not grow while filling; an empty result
            // returns an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());

            while(query.moveToNext()) {
                // The conversation id is read without a NULL branch and becomes the entity's id.
                String id = query.getString(indexCommerce);
                boolean createdByIsNull = query.isNull(indexCommerce2);
                // Declared inside the loop, so it stays null unless this row's metadata block
                // assigns it, and one row's metadata never carries into the next.
                MessageMetadataEntity metadata = null;
                String createdBy = createdByIsNull ? null : query.getString(indexCommerce2);
                // The created date is optional: a NULL column is passed to toDate as a null Long,
                // and no check follows.
                Long createdOnMillis = query.isNull(indexCommerce3) ? null : query.getLong(indexCommerce3);
                // getClass only forces a NullPointerException when the converter field is null;
                // the conversions themselves are static calls.
                dateConverter.getClass();
                Date date = Converters.toDate(createdOnMillis);
                // The sort date is required. If the converted value is null, the whole call aborts
                // with IllegalStateException rather than skipping the row.
                Date date2 = Converters.toDate(query.isNull(indexCommerce4) ? null : query.getLong(indexCommerce4));
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }

                // Name and patient data are optional and stay null when their columns are NULL.
                String name = query.isNull(indexCommerce5) ? null : query.getString(indexCommerce5);
                String patientJson = query.isNull(indexCommerce6) ? null : query.getString(indexCommerce6);

                String participantsJson;
                if (query.isNull(indexCommerce7)) {
                    participantsJson = null;
                } else {
                    participantsJson = query.getString(indexCommerce7);
                }

                dao.settingsDateConverter.getClass();
                // A NULL participants column reaches parseParticipants as null.
                List parsedParticipants = Converters.parseParticipants(participantsJson);
                // SQLite holds booleans as integers: 0 gives false, and any other value, such as
                // 1, gives true.
                boolean isHidden = query.getInt(indexCommerce8) != 0;
                // Read without a NULL branch and parsed as a list by parseLongArray.
                String unreadMessageIdsJson = query.getString(indexCommerce9);
                dao.notificationDateConverter.getClass();
                List parsedUnreadMessageIds = Converters.parseLongArray(unreadMessageIdsJson);
                // The last-modified time is required like the sort date; a null result aborts the
                // call with IllegalStateException.
                Date lastModifiedDate = Converters.toDate(query.isNull(indexCommerce10) ? null : Long.valueOf(query.getLong(indexCommerce10)));
                if (lastModifiedDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }

                int unreadCount = query.getInt(indexCommerce11);
                int typeOrdinal = query.getInt(indexCommerce12);
                dao.conversationTypeConverter.getClass();
                // The type is stored as an enum ordinal: 0 maps to the first ConversationType
                // constant and 1 to the second. An ordinal outside the constants throws
                // ArrayIndexOutOfBoundsException.
                ConversationType conversationType = ConversationType.values()[typeOrdinal];
                boolean isLeft = query.getInt(indexCommerce13) != 0;
                boolean isReal = query.getInt(indexCommerce14) != 0;
                String invitationJson;
                if (query.isNull(indexCommerce15)) {
                    invitationJson = null;
                } else {
                    invitationJson = query.getString(indexCommerce15);
                }

                Conversation.Invitation invitation;
                // Only a non-null string is parsed, so a NULL invitation column yields a null
                // invitation without calling the converter.
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    dao.invitationConverter.getClass();
                    invitation = InvitationJson.fromJson(invitationJson);
                }

                String teamIdsJson;
                if (query.isNull(indexCommerce16)) {
                    teamIdsJson = null;
                } else {
                    teamIdsJson = query.getString(indexCommerce16);
                }

                dao.teamIdsConverter.getClass();
                // A NULL team_ids column is passed to parseStringList as null.
                List teamIds = Converters.parseStringList(teamIdsJson);
                Long pinnedTimestamp;
                if (query.isNull(indexCommerce17)) {
                    pinnedTimestamp = null;
                } else {
                    pinnedTimestamp = query.getLong(indexCommerce17);
                }

                dao.pinnedOnConverter.getClass();
                // pinnedOnUtc is held as a numeric timestamp and converted to LocalDateTime; a
                // NULL column passes null to the converter.
                LocalDateTime pinnedInfo = Converters.fromTimestamp(pinnedTimestamp);

                String teamRequesterJson;
                if (query.isNull(indexCommerce18)) {
                    teamRequesterJson = null;
                } else {
                    teamRequesterJson = query.getString(indexCommerce18);
                }

                dao.teamRequesterConverter.getClass();
                // The requester is stored as text and parsed into a single Participant; a NULL
                // column passes null.
                Participant teamRequester = Converters.parseParticipant(teamRequesterJson);

                String conversationPhotoId;
                if (query.isNull(indexCommerce19)) {
                    conversationPhotoId = null;
                } else {
                    conversationPhotoId = query.getString(indexCommerce19);
                }

                // The last message is only present when at least one of its columns is non-null
                MessageEntity message = null;
                if (!query.isNull(indexCommerce20) || !query.isNull(indexCommerce21) || !query.isNull(indexCommerce22) || !query.isNull(indexCommerce23) ||
                        !query.isNull(indexCommerce24) || !query.isNull(indexCommerce25) || !query.isNull(indexCommerce26) || !query.isNull(indexCommerce27) ||
                        !query.isNull(indexCommerce28) || !query.isNull(indexCommerce29) || !query.isNull(indexCommerce30) || !query.isNull(indexCommerce31) ||
                        !query.isNull(indexCommerce32) || !query.isNull(indexCommerce33) || !query.isNull(indexCommerce34) || !query.isNull(indexCommerce35) ||
                        !query.isNull(indexCommerce36) || !query.isNull(indexCommerce37) || !query.isNull(indexCommerce38) || !query.isNull(indexCommerce39) ||
                        !query.isNull(indexCommerce40) || !query.isNull(indexCommerce41) || !query.isNull(indexCommerce42) || !query.isNull(indexCommerce43) ||
                        !query.isNull(indexCommerce44) || !query.isNull(indexCommerce45) || !query.isNull(indexCommerce46) || !query.isNull(indexCommerce47) ||
                        !query.isNull(indexCommerce48) || !query.isNull(indexCommerce49) || !query.isNull(indexCommerce50) || !query.isNull(indexCommerce51) ||
                        !query.isNull(indexCommerce52)) {
                    // The message id may be null. The sent time and sort date are required and
                    // abort the call when their conversion yields null, while the created and
                    // deleted times may stay null.
                    Long msgId = query.isNull(indexCommerce20) ? null : query.getLong(indexCommerce20);
                    Date createdAt = Converters.toDate(query.isNull(indexCommerce21) ? null : Long.valueOf(query.getLong(indexCommerce21)));
                    Date sentAt = Converters.toDate(query.isNull(indexCommerce22) ? null : Long.valueOf(query.getLong(indexCommerce22)));
                    if (sentAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }

                    Integer typeInt;
                    if (query.isNull(indexCommerce23)) {
                        typeInt = null;
                    } else {
                        typeInt = query.getInt(indexCommerce23);
                    }

                    dao.systemMessageTypeConverter.getClass();
                    // The type column holds a nullable ordinal passed as an Integer, so a NULL
                    // column reaches enumFromOrdinal as null.
                    SystemMessageType messageType = MediaComponents.enumFromOrdinal(typeInt);
                    String mediaTypeJson;
                    if (query.isNull(indexCommerce24)) {
                        mediaTypeJson = null;
                    } else {
                        mediaTypeJson = query.getString(indexCommerce24);
                    }

                    dao.mediaTypeConverter.getClass();
                    MediaType mediaType = Converters.parseMediaType(mediaTypeJson);
                    // conversationId and sentBy are read without NULL branches, unlike the text
                    // and reply fields that follow.
                    String conversationId = query.getString(indexCommerce25);
                    String sentBy = query.getString(indexCommerce26);
                    String text = query.isNull(indexCommerce27) ? null : query.getString(indexCommerce27);
                    // The sync status is stored as a string and mapped to a MessageStatus2 by the
                    // DAO's static helper.
                    MessageStatus2 status = ConversationDao2.sendStateFromString(query.getString(indexCommerce28));
                    String marker = query.getString(indexCommerce29);
                    String replyMarker = query.isNull(indexCommerce30) ? null : query.getString(indexCommerce30);
                    String replyingTo = query.isNull(indexCommerce31) ? null : query.getString(indexCommerce31);
                    // unreadCount and retryCount below are plain integers read straight from the
                    // row.
                    int unreadMsgCount = query.getInt(indexCommerce32);
                    int sourceOrdinal = query.getInt(indexCommerce33);
                    dao.eventTypeConverter.getClass();
                    // messageSource is an EventType ordinal: 0 gives the first constant, and an
                    // out-of-range value throws ArrayIndexOutOfBoundsException.
                    EventType eventType = EventType.values()[sourceOrdinal];
                    Date sortDate = Converters.toDate(query.isNull(indexCommerce34) ? null : Long.valueOf(query.getLong(indexCommerce34)));
                    if (sortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }

                    String mentionsJson = query.getString(indexCommerce35);
                    dao.mentionsConverter.getClass();
                    // Mentions are stored as text in a non-null column read and parsed into a list
                    // by parseList.
                    List mentions = Converters.parseList(mentionsJson);
                    int retryCount = query.getInt(indexCommerce36);
                    String fromConvId = query.isNull(indexCommerce37) ? null : query.getString(indexCommerce37);
                    String fromMsgMarker = query.isNull(indexCommerce38) ? null : query.getString(indexCommerce38);
                    // The deletion time and author may be NULL and then stay null on the message.
                    Date deletedAt = Converters.toDate(query.isNull(indexCommerce39) ? null : Long.valueOf(query.getLong(indexCommerce39)));
                    String deletedBy = query.isNull(indexCommerce40) ? null : query.getString(indexCommerce40);
                    // The deletion sync status is stored as a string and mapped to a DeletionState
                    // by the DAO's static helper.
                    DeletionState deletionState = ConversationDao2.deleteStateFromString(query.getString(indexCommerce41));
                    // Metadata is built only when any of the eleven metadata columns is non-null.
                    // When all of them are NULL, the message keeps a null metadata.
                    if (!query.isNull(indexCommerce42) || !query.isNull(indexCommerce43) || !query.isNull(indexCommerce44) || !query.isNull(indexCommerce45) ||
                            !query.isNull(indexCommerce46) || !query.isNull(indexCommerce47) || !query.isNull(indexCommerce48) || !query.isNull(indexCommerce49) ||
                            !query.isNull(indexCommerce50) || !query.isNull(indexCommerce51) || !query.isNull(indexCommerce52)) {
                        String metaUid;
                        if (query.isNull(indexCommerce42)) {
                            metaUid = null;
                        } else {
                            metaUid = query.getString(indexCommerce42);
                        }

                        String photoId;
                        if (query.isNull(indexCommerce43)) {
                            photoId = null;
                        } else {
                            photoId = query.getString(indexCommerce43);
                        }

                        String fileId;
                        if (query.isNull(indexCommerce44)) {
                            fileId = null;
                        } else {
                            fileId = query.getString(indexCommerce44);
                        }

                        String fileName;
                        if (query.isNull(indexCommerce45)) {
                            fileName = null;
                        } else {
                            fileName = query.getString(indexCommerce45);
                        }

                        String fileDesc;
                        if (query.isNull(indexCommerce46)) {
                            fileDesc = null;
                        } else {
                            fileDesc = query.getString(indexCommerce46);
                        }

                        String fwdConvId;
                        if (query.isNull(indexCommerce47)) {
                            fwdConvId = null;
                        } else {
                            fwdConvId = query.getString(indexCommerce47);
                        }

                        String fwdMsgId;
                        if (query.isNull(indexCommerce48)) {
                            fwdMsgId = null;
                        } else {
                            fwdMsgId = query.getString(indexCommerce48);
                        }

                        String resourceId;
                        if (query.isNull(indexCommerce49)) {
                            resourceId = null;
                        } else {
                            resourceId = query.getString(indexCommerce49);
                        }

                        String resourceStatus;
                        if (query.isNull(indexCommerce50)) {
                            resourceStatus = null;
                        } else {
                            resourceStatus = query.getString(indexCommerce50);
                        }

                        String resourceType;
                        if (query.isNull(indexCommerce51)) {
                            resourceType = null;
                        } else {
                            resourceType = query.getString(indexCommerce51);
                        }

                        Double resourceCallDuration;
                        if (query.isNull(indexCommerce52)) {
                            resourceCallDuration = null;
                        } else {
                            // The call duration is read as a double, so a value such as 12.5
                            // seconds stays 12.5 rather than being truncated.
                            resourceCallDuration = query.getDouble(indexCommerce52);
                        }

                        // Arguments follow the index order 42 to 52, so any change to the
                        // constructor's parameter order must be matched here.
                        metadata = new MessageMetadataEntity(metaUid, photoId, fileId, fileName, fileDesc, fwdConvId, fwdMsgId, resourceId, resourceStatus, resourceType, resourceCallDuration);
                    }

                    // A message is created only inside the presence check, so a conversation row
                    // with no message columns set gets a null message.
                    message = new MessageEntity(msgId, createdAt, sentAt, messageType, mediaType, conversationId, sentBy, text, status, marker, metadata, replyMarker, replyingTo, unreadMsgCount, eventType, sortDate, mentions, retryCount, fromConvId, fromMsgMarker, deletedAt, deletedBy, deletionState);
                }

                // Each row yields one conversation, whether or not it has a message; the arguments
                // mix conversation columns with the message built above.
                ConversationEntity entity = new ConversationEntity(id, createdBy, date, date2, name, patientJson, parsedParticipants, isHidden, parsedUnreadMessageIds, lastModifiedDate, message, unreadCount, conversationType, isLeft, isReal, invitation, teamIds, pinnedInfo, teamRequester, conversationPhotoId);
                arrayList.add(entity);
            }

            // A raw list of ConversationEntity in cursor order.
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when a column lookup, an ordinal lookup or
            // a required-date check throws.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // call never releases the prepared statement, so it stays bound to this object until
        // collection.
        this.statement.release();
    }
}
