/*
 * Loads at most one conversation, together with its joined message, from a prepared query. call()
 * runs the query, reads only the first cursor row, and maps its columns to a ConversationEntity.
 * That entity holds an optional MessageEntity, which in turn holds an optional
 * MessageMetadataEntity. Column values pass through the DAO's converter helpers and through enum
 * ordinals. Required date columns that come back null raise IllegalStateException, and an empty
 * result yields null. Once the cursor is open, it is closed on every path out of call().
 */
package app.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

import app.database.converters.AppHelpers;
import app.data.ConversationEntity;
import app.data.InvitationJson;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;

/**
 * Implements Callable, so the whole read happens inside call() and its result is returned as a
 * plain Object.
 */
public final class ConversationWithMessagesLoader implements Callable {
    /**
     * Source of the database handle and of every converter field touched during mapping.
     */
    public final ConversationDao2 dao;
    /**
     * The prepared query to run; call() passes it in when the cursor is opened and acts on it
     * again in the finally block, after the cursor is closed.
     */
    public final M2.O_2 query;

    public ConversationWithMessagesLoader(ConversationDao2 dao, M2.O_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        ConversationDao2 dao = this.dao;
        M2.I_2 database = dao.database;
        // Taken once; its static fromTimestamp converts every millisecond column below into a
        // Date.
        AppHelpers appHelpers = dao.dateConverter;
        M2.O_2 roomSQLiteQuery = query;
        // The cursor is opened before the try block, so if opening fails there is nothing to close
        // and the finally block does not run.
        Cursor query = y.g_2.y(database, roomSQLiteQuery, false);
        try {
            // Every index is looked up by column name before any row is read, then reused by
            // position. Indexes numbered 20 to 52 in the variable names belong to the joined
            // message, and 42 to 52 to its metadata.
            int columnIndexOrThrow = x.s_2.q(query, "conversation_id");
            int columnIndexOrThrow2 = x.s_2.q(query, "conversation_created_by");
            int columnIndexOrThrow3 = x.s_2.q(query, "conversation_created_on_utc");
            int columnIndexOrThrow4 = x.s_2.q(query, "conversation_sort_date");
            int columnIndexOrThrow5 = x.s_2.q(query, "name");
            int columnIndexOrThrow6 = x.s_2.q(query, "patientDataJson");
            int columnIndexOrThrow7 = x.s_2.q(query, "participants");
            int columnIndexOrThrow8 = x.s_2.q(query, "isHidden");
            int columnIndexOrThrow9 = x.s_2.q(query, "unreadMessageIds");
            int columnIndexOrThrow10 = x.s_2.q(query, "lastModifiedOnUtc");
            int columnIndexOrThrow11 = x.s_2.q(query, "messagesUnreadCount");
            int columnIndexOrThrow12 = x.s_2.q(query, "conversationType");
            int columnIndexOrThrow13 = x.s_2.q(query, "isLeft");
            int columnIndexOrThrow14 = x.s_2.q(query, "isReal");
            int columnIndexOrThrow15 = x.s_2.q(query, "invitation");
            int columnIndexOrThrow16 = x.s_2.q(query, "team_ids");
            int columnIndexOrThrow17 = x.s_2.q(query, "pinnedOnUtc");
            int columnIndexOrThrow18 = x.s_2.q(query, "teamConversationRequester");
            int columnIndexOrThrow19 = x.s_2.q(query, "conversation_photo_id");
            int columnIndexOrThrow20 = x.s_2.q(query, "id");
            int columnIndexOrThrow21 = x.s_2.q(query, "createdOnUtc");
            int columnIndexOrThrow22 = x.s_2.q(query, "sentOnUtc");
            int columnIndexOrThrow23 = x.s_2.q(query, "type");
            int columnIndexOrThrow24 = x.s_2.q(query, "mediaType");
            int columnIndexOrThrow25 = x.s_2.q(query, "conversationId");
            int columnIndexOrThrow26 = x.s_2.q(query, "sentBy");
            int columnIndexOrThrow27 = x.s_2.q(query, "messageText");
            int columnIndexOrThrow28 = x.s_2.q(query, "syncStatus");
            int columnIndexOrThrow29 = x.s_2.q(query, "marker");
            int columnIndexOrThrow30 = x.s_2.q(query, "replyMessageMarker");
            int columnIndexOrThrow31 = x.s_2.q(query, "reply");
            int columnIndexOrThrow32 = x.s_2.q(query, "unreadCount");
            int columnIndexOrThrow33 = x.s_2.q(query, "messageSource");
            int columnIndexOrThrow34 = x.s_2.q(query, "sortDate");
            int columnIndexOrThrow35 = x.s_2.q(query, "mentions");
            int columnIndexOrThrow36 = x.s_2.q(query, "retryCount");
            int columnIndexOrThrow37 = x.s_2.q(query, "fromConversationId");
            int columnIndexOrThrow38 = x.s_2.q(query, "fromMessageMarker");
            int columnIndexOrThrow39 = x.s_2.q(query, "deletedOnUtc");
            int columnIndexOrThrow40 = x.s_2.q(query, "deletedBy");
            int columnIndexOrThrow41 = x.s_2.q(query, "deletionSyncStatus");
            int columnIndexOrThrow42 = x.s_2.q(query, "uid");
            int columnIndexOrThrow43 = x.s_2.q(query, "photoId");
            int columnIndexOrThrow44 = x.s_2.q(query, "fileId");
            int columnIndexOrThrow45 = x.s_2.q(query, "fileName");
            int columnIndexOrThrow46 = x.s_2.q(query, "fileDescription");
            int columnIndexOrThrow47 = x.s_2.q(query, "forwardFromConversationId");
            int columnIndexOrThrow48 = x.s_2.q(query, "forwardFromMessageId");
            int columnIndexOrThrow49 = x.s_2.q(query, "resourceId");
            int columnIndexOrThrow50 = x.s_2.q(query, "resourceStatus");
            int columnIndexOrThrow51 = x.s_2.q(query, "resourceType");
            int columnIndexOrThrow52 = x.s_2.q(query, "resourceCallDurationInSeconds");
            // Stays null when the cursor has no rows, and call() then returns null.
            ConversationEntity conversationEntity = null;
            // Only the first row is mapped; any further rows the query returns are ignored.
            if (query.moveToFirst()) {
                // conversation_id is read without a null check, unlike the optional text columns
                // that use the isNull-then-getString pattern.
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                // Unlike the sort date and the last-modified date, the creation date is not
                // checked for null before use, so a missing creation time is accepted.
                Long valueOf = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                // getClass() on a converter field throws NullPointerException if that field is
                // null, while the conversion itself is a static call. The same pattern repeats for
                // each converter below.
                appHelpers.getClass();
                Date fromTimestamp = AppHelpers.fromTimestamp(valueOf);
                Date fromTimestamp2 = AppHelpers.fromTimestamp(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)));
                // The sort date is required. If it is null, the outermost else branch throws
                // IllegalStateException and no entity is returned.
                if (fromTimestamp2 != null) {
                    String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                    String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                    String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    dao.participantsConverter.getClass();
                    // The participants text may be null here and is passed to the parser as is.
                    List parseParticipants = AppHelpers.parseParticipants(string5);
                    // Flags are stored as integers, and any non-zero value reads as true, so both
                    // 1 and 2 give true.
                    boolean z = query.getInt(columnIndexOrThrow8) != 0;
                    // unreadMessageIds is read with no null check before being parsed into a list.
                    String string6 = query.getString(columnIndexOrThrow9);
                    dao.messageIdsConverter.getClass();
                    List parseLongArray = AppHelpers.parseLongArray(string6);
                    Date fromTimestamp3 = AppHelpers.fromTimestamp(query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10)));
                    // lastModifiedOnUtc is the conversation's second required date; a null ends
                    // the load with IllegalStateException.
                    if (fromTimestamp3 != null) {
                        int i = query.getInt(columnIndexOrThrow11);
                        int i2 = query.getInt(columnIndexOrThrow12);
                        dao.conversationTypeConverter.getClass();
                        // The stored integer is an enum ordinal, so 1 selects the second
                        // ConversationType constant. A value outside the range throws
                        // ArrayIndexOutOfBoundsException, and reordering the enum changes how
                        // existing rows are read.
                        ConversationType conversationType = ConversationType.values()[i2];
                        boolean z2 = query.getInt(columnIndexOrThrow13) != 0;
                        boolean z3 = query.getInt(columnIndexOrThrow14) != 0;
                        String string7 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                        // The invitation JSON is parsed only when present; a null column leaves
                        // the invitation null without calling the parser.
                        Conversation.Invitation fromJson = string7 == null ? null : InvitationJson.fromJson(string7);
                        String string8 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                        dao.teamIdsConverter.getClass();
                        // The team ids text may be null and goes to the list parser unchanged.
                        List parseStringList = app.support.AppHelpers.parseStringList(string8);
                        Long valueOf2 = query.isNull(columnIndexOrThrow17) ? null : Long.valueOf(query.getLong(columnIndexOrThrow17));
                        dao.pinnedOnConverter.getClass();
                        // pinnedOnUtc may be null; whatever the helper returns for it is stored
                        // unchanged in the entity.
                        Nf.j_2 JsonToPinnedInfo = app.support.AppHelpers.fromTimestamp(valueOf2);
                        String string9 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                        dao.requesterConverter.getClass();
                        Participant parseParticipant = app.support.AppHelpers.parseParticipant(string9);
                        String string10 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                        // Stays null when every joined message column is null, and the
                        // conversation is then built with no message.
                        MessageEntity messageEntity = null;
                        // The joined message is only built when at least one of its columns is set.
                        if (!query.isNull(columnIndexOrThrow20) || !query.isNull(columnIndexOrThrow21) || !query.isNull(columnIndexOrThrow22)
                                || !query.isNull(columnIndexOrThrow23) || !query.isNull(columnIndexOrThrow24) || !query.isNull(columnIndexOrThrow25)
                                || !query.isNull(columnIndexOrThrow26) || !query.isNull(columnIndexOrThrow27) || !query.isNull(columnIndexOrThrow28)
                                || !query.isNull(columnIndexOrThrow29) || !query.isNull(columnIndexOrThrow30) || !query.isNull(columnIndexOrThrow31)
                                || !query.isNull(columnIndexOrThrow32) || !query.isNull(columnIndexOrThrow33) || !query.isNull(columnIndexOrThrow34)
                                || !query.isNull(columnIndexOrThrow35) || !query.isNull(columnIndexOrThrow36) || !query.isNull(columnIndexOrThrow37)
                                || !query.isNull(columnIndexOrThrow38) || !query.isNull(columnIndexOrThrow39) || !query.isNull(columnIndexOrThrow40)
                                || !query.isNull(columnIndexOrThrow41) || !query.isNull(columnIndexOrThrow42) || !query.isNull(columnIndexOrThrow43)
                                || !query.isNull(columnIndexOrThrow44) || !query.isNull(columnIndexOrThrow45) || !query.isNull(columnIndexOrThrow46)
                                || !query.isNull(columnIndexOrThrow47) || !query.isNull(columnIndexOrThrow48) || !query.isNull(columnIndexOrThrow49)
                                || !query.isNull(columnIndexOrThrow50) || !query.isNull(columnIndexOrThrow51) || !query.isNull(columnIndexOrThrow52)) {
                            // Once any message column has a value, sentOnUtc and sortDate become
                            // mandatory, while the message id may still be null.
                            Long asGcmConfig = query.isNull(columnIndexOrThrow20) ? null : Long.valueOf(query.getLong(columnIndexOrThrow20));
                            Date gcmConfig = AppHelpers.fromTimestamp(query.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query.getLong(columnIndexOrThrow21)));
                            Date authJsonResponseFields = AppHelpers.fromTimestamp(query.isNull(columnIndexOrThrow22) ? null : Long.valueOf(query.getLong(columnIndexOrThrow22)));
                            if (authJsonResponseFields != null) {
                                // A null type column reaches the enum helper as a null Integer
                                // rather than as 0.
                                Integer authJsonResponseFields2 = query.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow23));
                                dao.messageTypeConverter.getClass();
                                SystemMessageType authHeaders = MediaComponents.enumFromOrdinal(authJsonResponseFields2);
                                String string11 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                                dao.mediaTypeConverter.getClass();
                                MediaType parseMediaType = app.support.AppHelpers.parseMediaType(string11);
                                // conversationId and sentBy are read without null checks, as are
                                // syncStatus, marker, mentions and deletionSyncStatus below.
                                String string12 = query.getString(columnIndexOrThrow25);
                                String string13 = query.getString(columnIndexOrThrow26);
                                String string14 = query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27);
                                String string15 = query.getString(columnIndexOrThrow28);
                                // The stored status text is turned into a MessageStatus2 by a
                                // static helper on ConversationDao2.
                                MessageStatus2 syncStatus = ConversationDao2.stringToMessageStatus(string15);
                                String string16 = query.getString(columnIndexOrThrow29);
                                String string17 = query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30);
                                String string18 = query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31);
                                int i3 = query.getInt(columnIndexOrThrow32);
                                int i4 = query.getInt(columnIndexOrThrow33);
                                dao.messageSourceConverter.getClass();
                                // messageSource is an EventType ordinal and follows the same range
                                // rule as conversationType above.
                                EventType eventType = EventType.values()[i4];
                                Date fromTimestamp4 = AppHelpers.fromTimestamp(query.isNull(columnIndexOrThrow34) ? null : Long.valueOf(query.getLong(columnIndexOrThrow34)));
                                // sortDate is the message's second required date; sentOnUtc was
                                // the first.
                                if (fromTimestamp4 != null) {
                                    String string19 = query.getString(columnIndexOrThrow35);
                                    dao.mentionsConverter.getClass();
                                    List parseList = AppHelpers.parseList(string19);
                                    int i5 = query.getInt(columnIndexOrThrow36);
                                    String string20 = query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37);
                                    String string21 = query.isNull(columnIndexOrThrow38) ? null : query.getString(columnIndexOrThrow38);
                                    // The deletion time and deletedBy stay optional, so a message
                                    // that was never deleted can leave both null.
                                    Date fromTimestamp5 = AppHelpers.fromTimestamp(query.isNull(columnIndexOrThrow39) ? null : Long.valueOf(query.getLong(columnIndexOrThrow39)));
                                    String string22 = query.isNull(columnIndexOrThrow40) ? null : query.getString(columnIndexOrThrow40);
                                    // The deletion sync state is read without a null check and
                                    // converted by a static helper on ConversationDao2.
                                    DeletionState deletionState = ConversationDao2.stringToDeletionState(query.getString(columnIndexOrThrow41));
                                    MessageMetadataEntity messageMetadataEntity = null;
                                    // The embedded metadata is only built when at least one of its columns is set.
                                    if (!query.isNull(columnIndexOrThrow42) || !query.isNull(columnIndexOrThrow43) || !query.isNull(columnIndexOrThrow44)
                                            || !query.isNull(columnIndexOrThrow45) || !query.isNull(columnIndexOrThrow46) || !query.isNull(columnIndexOrThrow47)
                                            || !query.isNull(columnIndexOrThrow48) || !query.isNull(columnIndexOrThrow49) || !query.isNull(columnIndexOrThrow50)
                                            || !query.isNull(columnIndexOrThrow51) || !query.isNull(columnIndexOrThrow52)) {
                                        // Each metadata field maps one column, with null for null.
                                        // Ten are strings, and the call duration is read as a
                                        // Double, so a stored 90 becomes 90.0.
                                        messageMetadataEntity = new MessageMetadataEntity(query.isNull(columnIndexOrThrow42) ? null : query.getString(columnIndexOrThrow42), query.isNull(columnIndexOrThrow43) ? null : query.getString(columnIndexOrThrow43), query.isNull(columnIndexOrThrow44) ? null : query.getString(columnIndexOrThrow44), query.isNull(columnIndexOrThrow45) ? null : query.getString(columnIndexOrThrow45), query.isNull(columnIndexOrThrow46) ? null : query.getString(columnIndexOrThrow46), query.isNull(columnIndexOrThrow47) ? null : query.getString(columnIndexOrThrow47), query.isNull(columnIndexOrThrow48) ? null : query.getString(columnIndexOrThrow48), query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49), query.isNull(columnIndexOrThrow50) ? null : query.getString(columnIndexOrThrow50), query.isNull(columnIndexOrThrow51) ? null : query.getString(columnIndexOrThrow51), query.isNull(columnIndexOrThrow52) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow52)));
                                    }
                                    // Arguments follow the MessageEntity constructor's order, with
                                    // the metadata placed between marker and replyMessageMarker.
                                    // Swapping two adjacent String arguments would still compile
                                    // but put data in the wrong fields.
                                    messageEntity = new MessageEntity(asGcmConfig, gcmConfig, authJsonResponseFields, authHeaders, parseMediaType, string12, string13, string14, syncStatus, string16, messageMetadataEntity, string17, string18, i3, eventType, fromTimestamp4, parseList, i5, string20, string21, fromTimestamp5, string22, deletionState);
                                } else {
                                    // Reached when the message's sortDate is null; the exception
                                    // leaves call(), so neither the message nor the conversation
                                    // is returned.
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                            } else {
                                // Reached when the message's sentOnUtc is null, with the same
                                // effect on the whole load.
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        }
                        // The message, which may be null, goes between lastModifiedOnUtc and
                        // messagesUnreadCount in the constructor order.
                        conversationEntity = new ConversationEntity(string, string2, fromTimestamp, fromTimestamp2, string3, string4, parseParticipants, z, parseLongArray, fromTimestamp3, messageEntity, i, conversationType, z2, z3, fromJson, parseStringList, JsonToPinnedInfo, parseParticipant, string10);
                    } else {
                        // Reached when lastModifiedOnUtc is null.
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                } else {
                    // Reached when conversation_sort_date is null.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            // Either the mapped first row or null for an empty result.
            return conversationEntity;
        } finally {
            // Closing in finally releases the cursor both on success and when a required-date
            // check or an enum lookup throws.
            query.close();
            roomSQLiteQuery.d();
        }
    }
}
