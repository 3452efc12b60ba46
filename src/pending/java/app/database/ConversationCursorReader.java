/*
 * Runs the stored SQL query against the DAO's database and turns each result row into a
 * ConversationEntity, which may carry an embedded MessageEntity and, inside that, a
 * MessageMetadataEntity. All column indices are resolved by name before any row is read. Each
 * row's raw values are then converted through static helpers in AppHelpers, ModelConverters,
 * MessageTypeConverter and ConversationDao2, using the converter fields on the shared dao. The
 * nested message and metadata objects are built only when their columns hold data. The finally
 * block closes the cursor and releases the query whether the read succeeds or throws, so a failing
 * row discards the whole list.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.AppHelpers;
import cursor.CursorUtil;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import messages.MessageTypeConverter;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import support.ModelConverters;
import timeutil.PinnedInfo;
import util.DbUtil;

/**
 * Implementing Callable lets whatever runs this object invoke the read; each call() builds a new
 * list and keeps nothing between calls.
 */
@SuppressWarnings("unchecked")
public final class ConversationCursorReader implements Callable<ArrayList<ConversationEntity>> {
    /**
     * Supplies the database handle and every converter used in call(); this class only reads its
     * fields and never writes them.
     */
    public final ConversationDao2 dao;
    /**
     * The result columns of this query must include every name looked up in call(); call()
     * releases it in its finally block after each run.
     */
    public final RoomSqlQuery query;

    /**
     * Only stores the two references; no query runs until call().
     */
    public ConversationCursorReader(ConversationDao2 conversationDao2, RoomSqlQuery roomSqlQuery) {
        this.dao = conversationDao2;
        this.query = roomSqlQuery;
    }

    /**
     * Returns one ConversationEntity per cursor row, in cursor order, or an empty list when there
     * are no rows. Any missing required value or failed conversion throws out of the method
     * instead of returning a partial list.
     */
    @Override
    public ArrayList<ConversationEntity> call() {
        ConversationDao2 dao = this.dao;
        Database database = dao.database;
        AppHelpers dateConverter = dao.dateConverter;
        RoomSqlQuery roomSqlQuery = this.query;
        // DbUtil.query opens the cursor. Everything that uses it sits inside the try, so the
        // cursor is closed in finally even when a column lookup below fails.
        Cursor conversationCursor = DbUtil.query(database, roomSqlQuery, false);
        ArrayList<ConversationEntity> arrayList;
        try {
            // Every index is resolved before the first row is read, so a result missing any of
            // these 52 names throws here rather than partway through the rows. Indices 20 through
            // 52 belong to the embedded message, and 42 through 52 belong to its metadata.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(conversationCursor, "conversation_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "conversation_created_by");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "conversation_created_on_utc");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "conversation_sort_date");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "patientDataJson");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "participants");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "isHidden");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "unreadMessageIds");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "lastModifiedOnUtc");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "messagesUnreadCount");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "conversationType");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "isLeft");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "isReal");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "invitation");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "team_ids");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "pinnedOnUtc");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "teamConversationRequester");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "conversation_photo_id");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "id");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "createdOnUtc");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "sentOnUtc");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "type");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "mediaType");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "conversationId");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "sentBy");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "messageText");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "syncStatus");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "marker");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "replyMessageMarker");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "reply");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "unreadCount");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "messageSource");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "sortDate");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "mentions");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "retryCount");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "fromConversationId");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "fromMessageMarker");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "deletedOnUtc");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "deletedBy");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "deletionSyncStatus");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "uid");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "photoId");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "fileId");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "fileName");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "fileDescription");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "forwardFromConversationId");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "forwardFromMessageId");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "resourceId");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "resourceStatus");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "resourceType");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(conversationCursor, "resourceCallDurationInSeconds");
            // Presizing to getCount() lets the list hold every row without growing.
            arrayList = new ArrayList<>(conversationCursor.getCount());
            while (conversationCursor.moveToNext()) {
                // conversation_id is read without an isNull check, unlike the nullable columns
                // around it.
                String conversationId = conversationCursor.getString(columnIndexOrThrow);
                String createdBy = conversationCursor.isNull(columnIndexOrThrow2) ? null : conversationCursor.getString(columnIndexOrThrow2);
                Long createdOnMillis = conversationCursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow3));
                // Calling getClass() on a converter field only forces a NullPointerException if
                // that field is null. The conversion itself is the static helper call that
                // follows, and the same pairing repeats for each converter below.
                dateConverter.getClass();
                Date createdOn = AppHelpers.toDate(createdOnMillis);
                // A SQL NULL reaches toDate as a null Long. If toDate yields null, the check below
                // throws IllegalStateException and the whole read stops, because
                // conversation_sort_date is required.
                Date sortDate = AppHelpers.toDate(conversationCursor.isNull(columnIndexOrThrow4) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow4)));
                if (sortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String name = conversationCursor.isNull(columnIndexOrThrow5) ? null : conversationCursor.getString(columnIndexOrThrow5);
                String patientDataJson = conversationCursor.isNull(columnIndexOrThrow6) ? null : conversationCursor.getString(columnIndexOrThrow6);
                String participantsJson = conversationCursor.isNull(columnIndexOrThrow7) ? null : conversationCursor.getString(columnIndexOrThrow7);
                dao.settingsDateConverter.getClass();
                List<Participant> parseParticipants = AppHelpers.parseParticipants(participantsJson);
                // Booleans are stored as integers, so any non-zero value, such as 1 or 2, reads as
                // true and only 0 reads as false.
                boolean isHidden = conversationCursor.getInt(columnIndexOrThrow8) != 0;
                // unreadMessageIds is read with getString and no isNull check, so the column is
                // treated as non-nullable.
                String unreadMessageIds = conversationCursor.getString(columnIndexOrThrow9);
                dao.notificationDateConverter.getClass();
                List<Long> parseLongArray = AppHelpers.parseLongArray(unreadMessageIds);
                Date lastModified = AppHelpers.toDate(conversationCursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow10)));
                // lastModifiedOnUtc is required in the same way as the sort date, and a null Date
                // here aborts the read.
                if (lastModified == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                int messagesUnreadCount = conversationCursor.getInt(columnIndexOrThrow11);
                int conversationTypeOrdinal = conversationCursor.getInt(columnIndexOrThrow12);
                dao.conversationTypeConverter.getClass();
                // The stored integer is an index into ConversationType.values(): 0 gives the first
                // declared constant, 1 the second, and so on. A value outside the range throws
                // ArrayIndexOutOfBoundsException, and reordering or inserting constants changes
                // what existing rows decode to.
                ConversationType conversationType = ConversationType.values()[conversationTypeOrdinal];
                boolean isLeft = conversationCursor.getInt(columnIndexOrThrow13) != 0;
                boolean isReal = conversationCursor.getInt(columnIndexOrThrow14) != 0;
                String invitationJson = conversationCursor.isNull(columnIndexOrThrow15) ? null : conversationCursor.getString(columnIndexOrThrow15);
                Conversation.Invitation invitation;
                // A NULL invitation column gives a null Invitation without calling
                // InvitationJson.fromJson.
                if (invitationJson == null) {
                    invitation = null;
                } else {
                    dao.invitationConverter.getClass();
                    invitation = InvitationJson.fromJson(invitationJson);
                }
                String teamIds = conversationCursor.isNull(columnIndexOrThrow16) ? null : conversationCursor.getString(columnIndexOrThrow16);
                dao.teamIdsConverter.getClass();
                List<String> parseStringList = ModelConverters.parseStringList(teamIds);
                // The nullable millisecond value, including null, is handed unchanged to
                // ModelConverters.parsePinnedInfo.
                Long pinnedOnMillis = conversationCursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow17));
                dao.pinnedConverter.getClass();
                PinnedInfo pinnedInfo = ModelConverters.parsePinnedInfo(pinnedOnMillis);
                String requesterJson = conversationCursor.isNull(columnIndexOrThrow18) ? null : conversationCursor.getString(columnIndexOrThrow18);
                dao.requesterConverter.getClass();
                Participant parseParticipant = ModelConverters.parseParticipant(requesterJson);
                String photoId = conversationCursor.isNull(columnIndexOrThrow19) ? null : conversationCursor.getString(columnIndexOrThrow19);
                // Stays null for a conversation row that carries no message; otherwise it is built
                // from the message columns, id through resourceCallDurationInSeconds.
                MessageEntity messageEntity;
                // The embedded last message is absent when all of its columns are null.
                if (conversationCursor.isNull(columnIndexOrThrow20) && conversationCursor.isNull(columnIndexOrThrow21) && conversationCursor.isNull(columnIndexOrThrow22) && conversationCursor.isNull(columnIndexOrThrow23) && conversationCursor.isNull(columnIndexOrThrow24) && conversationCursor.isNull(columnIndexOrThrow25) && conversationCursor.isNull(columnIndexOrThrow26) && conversationCursor.isNull(columnIndexOrThrow27) && conversationCursor.isNull(columnIndexOrThrow28) && conversationCursor.isNull(columnIndexOrThrow29) && conversationCursor.isNull(columnIndexOrThrow30) && conversationCursor.isNull(columnIndexOrThrow31) && conversationCursor.isNull(columnIndexOrThrow32) && conversationCursor.isNull(columnIndexOrThrow33) && conversationCursor.isNull(columnIndexOrThrow34) && conversationCursor.isNull(columnIndexOrThrow35) && conversationCursor.isNull(columnIndexOrThrow36) && conversationCursor.isNull(columnIndexOrThrow37) && conversationCursor.isNull(columnIndexOrThrow38) && conversationCursor.isNull(columnIndexOrThrow39) && conversationCursor.isNull(columnIndexOrThrow40) && conversationCursor.isNull(columnIndexOrThrow41) && conversationCursor.isNull(columnIndexOrThrow42) && conversationCursor.isNull(columnIndexOrThrow43) && conversationCursor.isNull(columnIndexOrThrow44) && conversationCursor.isNull(columnIndexOrThrow45) && conversationCursor.isNull(columnIndexOrThrow46) && conversationCursor.isNull(columnIndexOrThrow47) && conversationCursor.isNull(columnIndexOrThrow48) && conversationCursor.isNull(columnIndexOrThrow49) && conversationCursor.isNull(columnIndexOrThrow50) && conversationCursor.isNull(columnIndexOrThrow51) && conversationCursor.isNull(columnIndexOrThrow52)) {
                    // All 33 message columns must be NULL to reach this branch. A single non-null
                    // value, even an unreadCount of 0, sends the row to the else branch and its
                    // non-null checks.
                    messageEntity = null;
                } else {
                    // The message id is kept as a nullable Long, so a message can be built without
                    // one.
                    Long messageId = conversationCursor.isNull(columnIndexOrThrow20) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow20));
                    Date messageCreatedOn = AppHelpers.toDate(conversationCursor.isNull(columnIndexOrThrow21) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow21)));
                    Date sentOn = AppHelpers.toDate(conversationCursor.isNull(columnIndexOrThrow22) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow22)));
                    // sentOnUtc is enforced only once some message column is non-null. A row whose
                    // message columns are partly filled but lack sentOnUtc throws here.
                    if (sentOn == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer messageTypeValue = conversationCursor.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(conversationCursor.getInt(columnIndexOrThrow23));
                    dao.messageTypeConverter.getClass();
                    // The nullable type integer goes to MessageTypeConverter.toMessageType, which
                    // yields a SystemMessageType.
                    SystemMessageType systemMessageType = MessageTypeConverter.toMessageType(messageTypeValue);
                    String mediaTypeValue = conversationCursor.isNull(columnIndexOrThrow24) ? null : conversationCursor.getString(columnIndexOrThrow24);
                    dao.mediaTypeConverter.getClass();
                    MediaType parseMediaType = ModelConverters.parseMediaType(mediaTypeValue);
                    // conversationId, sentBy, marker, syncStatus and mentions are read without
                    // isNull checks, so they are treated as present whenever a message exists.
                    String messageConversationId = conversationCursor.getString(columnIndexOrThrow25);
                    String sentBy = conversationCursor.getString(columnIndexOrThrow26);
                    String messageText = conversationCursor.isNull(columnIndexOrThrow27) ? null : conversationCursor.getString(columnIndexOrThrow27);
                    // The syncStatus text is decoded by ConversationDao2.toMessageStatus.
                    // deletionSyncStatus below uses the matching toDeletionState helper.
                    MessageStatus2 syncStatus = ConversationDao2.toMessageStatus(conversationCursor.getString(columnIndexOrThrow28));
                    String marker = conversationCursor.getString(columnIndexOrThrow29);
                    String replyMessageMarker = conversationCursor.isNull(columnIndexOrThrow30) ? null : conversationCursor.getString(columnIndexOrThrow30);
                    String reply = conversationCursor.isNull(columnIndexOrThrow31) ? null : conversationCursor.getString(columnIndexOrThrow31);
                    int unreadCount = conversationCursor.getInt(columnIndexOrThrow32);
                    int messageSourceOrdinal = conversationCursor.getInt(columnIndexOrThrow33);
                    dao.messageSourceConverter.getClass();
                    // messageSource uses the same ordinal scheme as conversationType, indexing
                    // EventType.values(), with the same range and constant-order rules.
                    EventType eventType = EventType.values()[messageSourceOrdinal];
                    Date messageSortDate = AppHelpers.toDate(conversationCursor.isNull(columnIndexOrThrow34) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow34)));
                    // As with sentOnUtc, a missing sortDate inside an otherwise present message
                    // aborts the read.
                    if (messageSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = conversationCursor.getString(columnIndexOrThrow35);
                    dao.mentionsConverter.getClass();
                    List<String> mentions = AppHelpers.parseList(mentionsJson);
                    int retryCount = conversationCursor.getInt(columnIndexOrThrow36);
                    String fromConversationId = conversationCursor.isNull(columnIndexOrThrow37) ? null : conversationCursor.getString(columnIndexOrThrow37);
                    String fromMessageMarker = conversationCursor.isNull(columnIndexOrThrow38) ? null : conversationCursor.getString(columnIndexOrThrow38);
                    // Unlike sentOn and the message sort date, a null deletedOn Date is passed
                    // through without a check.
                    Date deletedOn = AppHelpers.toDate(conversationCursor.isNull(columnIndexOrThrow39) ? null : Long.valueOf(conversationCursor.getLong(columnIndexOrThrow39)));
                    String deletedBy = conversationCursor.isNull(columnIndexOrThrow40) ? null : conversationCursor.getString(columnIndexOrThrow40);
                    DeletionState deletionState = ConversationDao2.toDeletionState(conversationCursor.getString(columnIndexOrThrow41));
                    // The metadata check below covers 11 columns, uid through
                    // resourceCallDurationInSeconds. These are a subset of the 33 message columns,
                    // so a row with only metadata values still produces a MessageEntity, and it
                    // must then pass the sentOn and sortDate checks.
                    MessageMetadataEntity metadata = null;
                    // The embedded metadata is absent when all of its columns are null.
                    if (!conversationCursor.isNull(columnIndexOrThrow42) || !conversationCursor.isNull(columnIndexOrThrow43) || !conversationCursor.isNull(columnIndexOrThrow44) || !conversationCursor.isNull(columnIndexOrThrow45) || !conversationCursor.isNull(columnIndexOrThrow46) || !conversationCursor.isNull(columnIndexOrThrow47) || !conversationCursor.isNull(columnIndexOrThrow48) || !conversationCursor.isNull(columnIndexOrThrow49) || !conversationCursor.isNull(columnIndexOrThrow50) || !conversationCursor.isNull(columnIndexOrThrow51) || !conversationCursor.isNull(columnIndexOrThrow52)) {
                        // The arguments follow column order from uid to resourceType as nullable
                        // strings. The last column is read as a double and boxed, so a stored 90
                        // becomes Double 90.0 and NULL stays null.
                        metadata = new MessageMetadataEntity(conversationCursor.isNull(columnIndexOrThrow42) ? null : conversationCursor.getString(columnIndexOrThrow42), conversationCursor.isNull(columnIndexOrThrow43) ? null : conversationCursor.getString(columnIndexOrThrow43), conversationCursor.isNull(columnIndexOrThrow44) ? null : conversationCursor.getString(columnIndexOrThrow44), conversationCursor.isNull(columnIndexOrThrow45) ? null : conversationCursor.getString(columnIndexOrThrow45), conversationCursor.isNull(columnIndexOrThrow46) ? null : conversationCursor.getString(columnIndexOrThrow46), conversationCursor.isNull(columnIndexOrThrow47) ? null : conversationCursor.getString(columnIndexOrThrow47), conversationCursor.isNull(columnIndexOrThrow48) ? null : conversationCursor.getString(columnIndexOrThrow48), conversationCursor.isNull(columnIndexOrThrow49) ? null : conversationCursor.getString(columnIndexOrThrow49), conversationCursor.isNull(columnIndexOrThrow50) ? null : conversationCursor.getString(columnIndexOrThrow50), conversationCursor.isNull(columnIndexOrThrow51) ? null : conversationCursor.getString(columnIndexOrThrow51), conversationCursor.isNull(columnIndexOrThrow52) ? null : Double.valueOf(conversationCursor.getDouble(columnIndexOrThrow52)));
                    }
                    // The argument order follows the MessageEntity constructor, not the column
                    // order; for example, metadata sits right after marker. Any reordering has to
                    // match the constructor's parameter list.
                    messageEntity = new MessageEntity(messageId, messageCreatedOn, sentOn, systemMessageType, parseMediaType, messageConversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, eventType, messageSortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOn, deletedBy, deletionState);
                }
                // The conversation is added only after every one of its fields, including the
                // optional message, has converted without throwing.
                arrayList.add(new ConversationEntity(conversationId, createdBy, createdOn, sortDate, name, patientDataJson, parseParticipants, isHidden, parseLongArray, lastModified, messageEntity, messagesUnreadCount, conversationType, isLeft, isReal, invitation, parseStringList, pinnedInfo, parseParticipant, photoId));
            }
        } finally {
            // This runs on both normal and exceptional exit, so a failure in any row still closes
            // the cursor.
            conversationCursor.close();
            // The query is released after the cursor is closed, on each exit path that gets past
            // close().
            roomSqlQuery.release();
        }
        // This return is reached only when the try block completed, so the caller never receives a
        // half-filled list.
        return arrayList;
    }
}
