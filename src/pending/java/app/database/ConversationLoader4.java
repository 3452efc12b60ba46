/*
 * Runs a query and maps each result row to a ConversationEntity, optionally carrying one embedded
 * message. call resolves every column name to an index once, then walks the cursor and converts
 * stored millis, JSON strings, text states and ordinals through the DAO's converter fields and
 * static helpers. A MessageEntity is built only when at least one message column is non-null, and
 * its metadata only when at least one metadata column is. The cursor is closed and d() is called
 * on the query in a finally block, so both happen whether or not mapping fails.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.converters.AppHelpers;
import app.data.ConversationEntity;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.EventType;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import timeutil.PinnedInfo;

public final class ConversationLoader4 implements Callable {
    public final ConversationDao2 database;
    public final M2.O_2 query;

    /**
     * The DAO supplies both the database handle and the converter objects that call reads.
     */
    public ConversationLoader4(ConversationDao2 database, M2.O_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        ConversationDao2 conversationDao2 = this.database;
        M2.I_2 db = conversationDao2.__db;
        AppHelpers appHelpers = conversationDao2.dateConverter;
        M2.O_2 roomSqlQuery = this.query;
        // Every read below goes through this cursor, which is obtained from the DAO's database and
        // the stored query.
        Cursor cursor = y.g_2.y(db, roomSqlQuery, false);
        ArrayList list;
        try {
            // Each index is looked up once before the loop; n through n52 are then passed as
            // column positions to every cursor read for each row.
            int n = x.s_2.q(cursor, "conversation_id");
            int n2 = x.s_2.q(cursor, "conversation_created_by");
            int n3 = x.s_2.q(cursor, "conversation_created_on_utc");
            int n4 = x.s_2.q(cursor, "conversation_sort_date");
            int n5 = x.s_2.q(cursor, "name");
            int n6 = x.s_2.q(cursor, "patientDataJson");
            int n7 = x.s_2.q(cursor, "participants");
            int n8 = x.s_2.q(cursor, "isHidden");
            int n9 = x.s_2.q(cursor, "unreadMessageIds");
            int n10 = x.s_2.q(cursor, "lastModifiedOnUtc");
            int n11 = x.s_2.q(cursor, "messagesUnreadCount");
            int n12 = x.s_2.q(cursor, "conversationType");
            int n13 = x.s_2.q(cursor, "isLeft");
            int n14 = x.s_2.q(cursor, "isReal");
            int n15 = x.s_2.q(cursor, "invitation");
            int n16 = x.s_2.q(cursor, "team_ids");
            int n17 = x.s_2.q(cursor, "pinnedOnUtc");
            int n18 = x.s_2.q(cursor, "teamConversationRequester");
            int n19 = x.s_2.q(cursor, "conversation_photo_id");
            int n20 = x.s_2.q(cursor, "id");
            int n21 = x.s_2.q(cursor, "createdOnUtc");
            int n22 = x.s_2.q(cursor, "sentOnUtc");
            int n23 = x.s_2.q(cursor, "type");
            int n24 = x.s_2.q(cursor, "mediaType");
            int n25 = x.s_2.q(cursor, "conversationId");
            int n26 = x.s_2.q(cursor, "sentBy");
            int n27 = x.s_2.q(cursor, "messageText");
            int n28 = x.s_2.q(cursor, "syncStatus");
            int n29 = x.s_2.q(cursor, "marker");
            int n30 = x.s_2.q(cursor, "replyMessageMarker");
            int n31 = x.s_2.q(cursor, "reply");
            int n32 = x.s_2.q(cursor, "unreadCount");
            int n33 = x.s_2.q(cursor, "messageSource");
            int n34 = x.s_2.q(cursor, "sortDate");
            int n35 = x.s_2.q(cursor, "mentions");
            int n36 = x.s_2.q(cursor, "retryCount");
            int n37 = x.s_2.q(cursor, "fromConversationId");
            int n38 = x.s_2.q(cursor, "fromMessageMarker");
            int n39 = x.s_2.q(cursor, "deletedOnUtc");
            int n40 = x.s_2.q(cursor, "deletedBy");
            int n41 = x.s_2.q(cursor, "deletionSyncStatus");
            int n42 = x.s_2.q(cursor, "uid");
            int n43 = x.s_2.q(cursor, "photoId");
            int n44 = x.s_2.q(cursor, "fileId");
            int n45 = x.s_2.q(cursor, "fileName");
            int n46 = x.s_2.q(cursor, "fileDescription");
            int n47 = x.s_2.q(cursor, "forwardFromConversationId");
            int n48 = x.s_2.q(cursor, "forwardFromMessageId");
            int n49 = x.s_2.q(cursor, "resourceId");
            int n50 = x.s_2.q(cursor, "resourceStatus");
            int n51 = x.s_2.q(cursor, "resourceType");
            int n52 = x.s_2.q(cursor, "resourceCallDurationInSeconds");
            // Initial capacity matches the row count, so the list holds one entity per row in
            // cursor order.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // These locals are declared inside the loop, so metadata and callDuration start as
                // null for every row and never carry over from the previous one.
                String conversationId = cursor.getString(n);
                MessageMetadataEntity metadata = null;
                Double callDuration = null;
                // Nullable columns are checked with isNull first; for example, a NULL
                // created_on_utc gives a null Long rather than 0.
                String createdBy = cursor.isNull(n2) ? null : cursor.getString(n2);
                Long createdOnMillis = cursor.isNull(n3) ? null : Long.valueOf(cursor.getLong(n3));
                // The converter object is only dereferenced; the conversion itself is the static
                // toDate call on the next line.
                appHelpers.getClass();
                Date createdOn = AppHelpers.toDate(createdOnMillis);
                Date sortDate = AppHelpers.toDate(cursor.isNull(n4) ? null : Long.valueOf(cursor.getLong(n4)));
                // sort_date is required: if toDate yields null, the IllegalStateException ends the
                // whole load and no list is returned, although the finally block still runs.
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String name = cursor.isNull(n5) ? null : cursor.getString(n5);
                String patientDataJson = cursor.isNull(n6) ? null : cursor.getString(n6);
                String participantsJson = cursor.isNull(n7) ? null : cursor.getString(n7);
                conversationDao2.settingsDateConverter.getClass();
                List list1 = AppHelpers.parseParticipants(participantsJson);
                // Booleans are stored as integers, and any non-zero value counts as true, so a
                // stored 2 also reads as true.
                boolean bl = cursor.getInt(n8) != 0;
                String unreadMessageIdsJson = cursor.getString(n9);
                conversationDao2.notificationDateConverter.getClass();
                List list2 = AppHelpers.parseLongArray(unreadMessageIdsJson);
                Date lastModifiedOn = AppHelpers.toDate(cursor.isNull(n10) ? null : Long.valueOf(cursor.getLong(n10)));
                if (lastModifiedOn == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                int n53 = cursor.getInt(n11);
                int n54 = cursor.getInt(n12);
                conversationDao2.conversationTypeConverter.getClass();
                // The stored integer is used as an index into ConversationType.values(); for
                // example, 0 picks the first constant, and a value outside the range throws
                // ArrayIndexOutOfBoundsException.
                ConversationType conversationType = ConversationType.values()[n54];
                boolean bl2 = cursor.getInt(n13) != 0;
                boolean bl3 = cursor.getInt(n14) != 0;
                String invitationJson = cursor.isNull(n15) ? null : cursor.getString(n15);
                Conversation.Invitation invitation;
                // InvitationJson.fromJson is called only for a non-null string; a missing
                // invitation stays null.
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    conversationDao2.invitationConverter.getClass();
                    invitation = InvitationJson.fromJson(invitationJson);
                }
                String teamIdsJson = cursor.isNull(n16) ? null : cursor.getString(n16);
                conversationDao2.teamIdsConverter.getClass();
                // Team ids, pinned time and requester use static helpers from a different
                // AppHelpers class, with the null check left to those helpers.
                List list3 = app.support.AppHelpers.parseStringList(teamIdsJson);
                Long pinnedOnMillis = cursor.isNull(n17) ? null : Long.valueOf(cursor.getLong(n17));
                conversationDao2.pinnedOnUtcConverter.getClass();
                PinnedInfo pinnedInfo2 = app.support.AppHelpers.fromTimestamp(pinnedOnMillis);
                String requesterJson = cursor.isNull(n18) ? null : cursor.getString(n18);
                conversationDao2.participantConverter.getClass();
                Participant participant = app.support.AppHelpers.parseParticipant(requesterJson);
                String photoId = cursor.isNull(n19) ? null : cursor.getString(n19);
                MessageEntity lastMessage;
                // All embedded message columns are null when the row carries no message
                if (cursor.isNull(n20) && cursor.isNull(n21) && cursor.isNull(n22) && cursor.isNull(n23)
                        && cursor.isNull(n24) && cursor.isNull(n25) && cursor.isNull(n26) && cursor.isNull(n27)
                        && cursor.isNull(n28) && cursor.isNull(n29) && cursor.isNull(n30) && cursor.isNull(n31)
                        && cursor.isNull(n32) && cursor.isNull(n33) && cursor.isNull(n34) && cursor.isNull(n35)
                        && cursor.isNull(n36) && cursor.isNull(n37) && cursor.isNull(n38) && cursor.isNull(n39)
                        && cursor.isNull(n40) && cursor.isNull(n41) && cursor.isNull(n42) && cursor.isNull(n43)
                        && cursor.isNull(n44) && cursor.isNull(n45) && cursor.isNull(n46) && cursor.isNull(n47)
                        && cursor.isNull(n48) && cursor.isNull(n49) && cursor.isNull(n50) && cursor.isNull(n51)
                        && cursor.isNull(n52)) {
                    lastMessage = null;
                } else {
                    // Reached when at least one of the 33 message columns, n20 to n52, holds a
                    // value, so a message with only, say, a marker set is still built.
                    Long messageId = cursor.isNull(n20) ? null : Long.valueOf(cursor.getLong(n20));
                    Date messageCreatedOn = AppHelpers.toDate(cursor.isNull(n21) ? null : Long.valueOf(cursor.getLong(n21)));
                    Date sentOn = AppHelpers.toDate(cursor.isNull(n22) ? null : Long.valueOf(cursor.getLong(n22)));
                    // sentOn and the message sort date must be present, but the message's created
                    // date and deletedOn may be null.
                    if (sentOn == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer typeValue;
                    // typeValue stays null for a NULL column and is then mapped by
                    // MediaComponents.toSystemMessageType.
                    if (cursor.isNull(n23)) {
                        typeValue = null;
                    } else {
                        typeValue = cursor.getInt(n23);
                    }
                    conversationDao2.messageTypeConverter.getClass();
                    SystemMessageType messageType = MediaComponents.toSystemMessageType(typeValue);
                    String mediaTypeName = cursor.isNull(n24) ? null : cursor.getString(n24);
                    conversationDao2.mediaTypeConverter.getClass();
                    MediaType mediaType = app.support.AppHelpers.toMediaType(mediaTypeName);
                    String messageConversationId = cursor.getString(n25);
                    String sentBy = cursor.getString(n26);
                    String messageText = cursor.isNull(n27) ? null : cursor.getString(n27);
                    // Sync and deletion states are read as strings and converted through
                    // ConversationDao2's static helpers.
                    MessageStatus2 syncStatus = ConversationDao2.stringToMessageStatus(cursor.getString(n28));
                    String marker = cursor.getString(n29);
                    String replyMessageMarker = cursor.isNull(n30) ? null : cursor.getString(n30);
                    String reply = cursor.isNull(n31) ? null : cursor.getString(n31);
                    int unreadCount = cursor.getInt(n32);
                    int messageSourceOrdinal = cursor.getInt(n33);
                    conversationDao2.messageSourceConverter.getClass();
                    // messageSource follows the same ordinal rule as conversationType: the integer
                    // indexes EventType.values() directly.
                    EventType messageSource = EventType.values()[messageSourceOrdinal];
                    Date messageSortDate = AppHelpers.toDate(cursor.isNull(n34) ? null : Long.valueOf(cursor.getLong(n34)));
                    if (messageSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = cursor.getString(n35);
                    conversationDao2.mentionsConverter.getClass();
                    List mentions = AppHelpers.parseMentions(mentionsJson);
                    int retryCount = cursor.getInt(n36);
                    String fromConversationId = cursor.isNull(n37) ? null : cursor.getString(n37);
                    String fromMessageMarker = cursor.isNull(n38) ? null : cursor.getString(n38);
                    Date deletedOn = AppHelpers.toDate(cursor.isNull(n39) ? null : Long.valueOf(cursor.getLong(n39)));
                    String deletedBy = cursor.isNull(n40) ? null : cursor.getString(n40);
                    DeletionState deletionSyncStatus = ConversationDao2.stringToDeletionState(cursor.getString(n41));
                    // Metadata is built only when at least one of the 11 columns n42 to n52 is
                    // non-null; otherwise the message gets the null set at the top of the loop.
                    if (!cursor.isNull(n42) || !cursor.isNull(n43) || !cursor.isNull(n44) || !cursor.isNull(n45)
                            || !cursor.isNull(n46) || !cursor.isNull(n47) || !cursor.isNull(n48)
                            || !cursor.isNull(n49) || !cursor.isNull(n50) || !cursor.isNull(n51)
                            || !cursor.isNull(n52)) {
                        String uid = cursor.isNull(n42) ? null : cursor.getString(n42);
                        String messagePhotoId = cursor.isNull(n43) ? null : cursor.getString(n43);
                        String fileId = cursor.isNull(n44) ? null : cursor.getString(n44);
                        String fileName = cursor.isNull(n45) ? null : cursor.getString(n45);
                        String fileDescription = cursor.isNull(n46) ? null : cursor.getString(n46);
                        String forwardFromConversationId = cursor.isNull(n47) ? null : cursor.getString(n47);
                        String forwardFromMessageId = cursor.isNull(n48) ? null : cursor.getString(n48);
                        String resourceId = cursor.isNull(n49) ? null : cursor.getString(n49);
                        String resourceStatus = cursor.isNull(n50) ? null : cursor.getString(n50);
                        String resourceType = cursor.isNull(n51) ? null : cursor.getString(n51);
                        // callDuration stays null for a NULL column, so a missing duration is not
                        // read as 0.0.
                        if (!cursor.isNull(n52)) {
                            callDuration = cursor.getDouble(n52);
                        }
                        metadata = new MessageMetadataEntity(uid, messagePhotoId, fileId, fileName, fileDescription,
                                forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus,
                                resourceType, callDuration);
                    }
                    // Arguments are positional and must keep the constructor's order; the message
                    // keeps its own conversationId from n25, apart from the conversation's id read
                    // from n.
                    lastMessage = new MessageEntity(messageId, messageCreatedOn, sentOn, messageType, mediaType,
                            messageConversationId, sentBy, messageText, syncStatus, marker, metadata,
                            replyMessageMarker, reply, unreadCount, messageSource, messageSortDate, mentions,
                            retryCount, fromConversationId, fromMessageMarker, deletedOn, deletedBy,
                            deletionSyncStatus);
                }
                // lastMessage is null for rows with no message columns, so callers get
                // conversations whose embedded message is null.
                list.add(new ConversationEntity(conversationId, createdBy, createdOn, sortDate, name,
                        patientDataJson, list1, bl, list2, lastModifiedOn, lastMessage, n53, conversationType, bl2,
                        bl3, invitation, list3, pinnedInfo2, participant, photoId));
            }
        }
        finally {
            // The cursor is closed before d() is called on the query, and both run on every exit
            // path.
            cursor.close();
            roomSqlQuery.d();
        }
        // The list is returned only after every row has been mapped; an exception in any row means
        // no partial list is returned.
        return list;
    }
}
