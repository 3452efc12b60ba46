/*
 * Works as a Kotlin Function1 that receives the calling coroutine's Continuation and runs one of
 * two DAO jobs on the list given to the constructor, chosen by variant. Variant 0 hands the list
 * straight to syncPinnedConversations. Any other variant first reads every non-hidden stored
 * conversation of ConversationRepository.externalType, rebuilding each row with its optional last
 * message and that message's optional metadata. It then merges the stored participants into each
 * incoming conversation with a matching id, and passes the whole list to upsertAll. The blocking
 * read finishes and its cursor is closed before the upsert is started, and both branches share the
 * same three final fields.
 */
package app.database;

import converters.Converters;

import android.database.Cursor;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.ui.conversation.ConversationScreensKt;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Holds no state beyond its three final fields, so each call to invoke in the non-zero variant
 * repeats the full read and merge against whatever the database holds at that moment.
 */
public final class ConversationLoader implements Function1 {
    /**
     * Selects the job: 0 means the pinned-conversation sync, and every other value, negative ones
     * included, takes the read-merge-upsert path; no range check is made.
     */
    public final int variant;
    public final ConversationDao2 dao;
    /**
     * Incoming conversations. The default branch iterates them as ConversationEntity values, so an
     * element of any other type fails there with ClassCastException, while variant 0 passes the
     * list on untouched.
     */
    public final List conversations;

    /**
     * Takes the DAO first, the list second and the variant last. The list is stored as given, not
     * copied, so changes the caller makes before invoke runs are seen by it.
     */
    public ConversationLoader(ConversationDao2 conversationDao2, List list, int i) {
        this.variant = i;
        this.dao = conversationDao2;
        this.conversations = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Continuation in both branches, and the value returned is whatever
        // the suspending DAO method returns for that Continuation.
        int i5 = this.variant;
        List list = this.conversations;
        ConversationDao2 conversationDao2 = this.dao;
        switch (i5) {
            case 0:
                Continuation continuation = (Continuation) obj;
                // Fails fast with NullPointerException if the DAO is null, before the pinned sync
                // is started.
                conversationDao2.getClass();
                return conversationDao2.syncPinnedConversations(list, continuation);
            default:
                Continuation continuation2 = (Continuation) obj;
                // The date decoding below goes through static Converters methods; this field is
                // only null-checked, never used as a receiver.
                Converters converterHelpers = conversationDao2.dateConverter;
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                // Takes a pooled statement with one bind slot for the conversation type; the
                // finally block hands it back once the rows are read.
                RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM ConversationEntity WHERE isHidden = 0 AND conversationType = ?", 1);
                ConversationType conversationType2 = ConversationRepository.externalType;
                conversationDao2.conversationTypeConverter.getClass();
                // Binds the enum's ordinal, so stored conversationType values are ordinals, and
                // the read below maps them back with values()[n]. Reordering the ConversationType
                // constants would change which rows match and how they decode.
                roomSqlQuery.bindLong(1, Converters.ordinalOf(conversationType2));
                RoomDatabase database = conversationDao2.database;
                // Room's guard, run before this query blocks the calling thread.
                database.assertNotSuspendingTransaction();
                // Runs synchronously with no cancellation signal (null) and without asking Room to
                // copy the cursor (false).
                Cursor query = DBUtil.query(database, roomSqlQuery, false, null);
                ArrayList arrayList;
                try {
                    // Column positions are resolved once by name before the row loop.
                    // conversation_id through conversation_photo_id describe the conversation, id
                    // through deletionSyncStatus its last message, and uid through
                    // resourceCallDurationInSeconds that message's metadata.
                    int columnIndex = CursorUtil.getColumnIndex(query, "conversation_id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "conversation_created_by");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "conversation_created_on_utc");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "conversation_sort_date");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "name");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "patientDataJson");
                    int columnIndex7 = CursorUtil.getColumnIndex(query, "participants");
                    int columnIndex8 = CursorUtil.getColumnIndex(query, "isHidden");
                    int columnIndex9 = CursorUtil.getColumnIndex(query, "unreadMessageIds");
                    int columnIndex10 = CursorUtil.getColumnIndex(query, "lastModifiedOnUtc");
                    int columnIndex11 = CursorUtil.getColumnIndex(query, "messagesUnreadCount");
                    int columnIndex12 = CursorUtil.getColumnIndex(query, "conversationType");
                    int columnIndex13 = CursorUtil.getColumnIndex(query, "isLeft");
                    int columnIndex14 = CursorUtil.getColumnIndex(query, "isReal");
                    int columnIndex15 = CursorUtil.getColumnIndex(query, "invitation");
                    int columnIndex16 = CursorUtil.getColumnIndex(query, "team_ids");
                    int columnIndex17 = CursorUtil.getColumnIndex(query, "pinnedOnUtc");
                    int columnIndex18 = CursorUtil.getColumnIndex(query, "teamConversationRequester");
                    int columnIndex19 = CursorUtil.getColumnIndex(query, "conversation_photo_id");
                    int columnIndex20 = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex21 = CursorUtil.getColumnIndex(query, "createdOnUtc");
                    int columnIndex22 = CursorUtil.getColumnIndex(query, "sentOnUtc");
                    int columnIndex23 = CursorUtil.getColumnIndex(query, "type");
                    int columnIndex24 = CursorUtil.getColumnIndex(query, "mediaType");
                    int columnIndex25 = CursorUtil.getColumnIndex(query, "conversationId");
                    int columnIndex26 = CursorUtil.getColumnIndex(query, "sentBy");
                    int columnIndex27 = CursorUtil.getColumnIndex(query, "messageText");
                    int columnIndex28 = CursorUtil.getColumnIndex(query, "syncStatus");
                    int columnIndex29 = CursorUtil.getColumnIndex(query, "marker");
                    int columnIndex30 = CursorUtil.getColumnIndex(query, "replyMessageMarker");
                    int columnIndex31 = CursorUtil.getColumnIndex(query, "reply");
                    int columnIndex32 = CursorUtil.getColumnIndex(query, "unreadCount");
                    int columnIndex33 = CursorUtil.getColumnIndex(query, "messageSource");
                    int columnIndex34 = CursorUtil.getColumnIndex(query, "sortDate");
                    int columnIndex35 = CursorUtil.getColumnIndex(query, "mentions");
                    int columnIndex36 = CursorUtil.getColumnIndex(query, "retryCount");
                    int columnIndex37 = CursorUtil.getColumnIndex(query, "fromConversationId");
                    int columnIndex38 = CursorUtil.getColumnIndex(query, "fromMessageMarker");
                    int columnIndex39 = CursorUtil.getColumnIndex(query, "deletedOnUtc");
                    int columnIndex40 = CursorUtil.getColumnIndex(query, "deletedBy");
                    int columnIndex41 = CursorUtil.getColumnIndex(query, "deletionSyncStatus");
                    int columnIndex42 = CursorUtil.getColumnIndex(query, "uid");
                    int columnIndex43 = CursorUtil.getColumnIndex(query, "photoId");
                    int columnIndex44 = CursorUtil.getColumnIndex(query, "fileId");
                    int columnIndex45 = CursorUtil.getColumnIndex(query, "fileName");
                    int columnIndex46 = CursorUtil.getColumnIndex(query, "fileDescription");
                    int columnIndex47 = CursorUtil.getColumnIndex(query, "forwardFromConversationId");
                    int columnIndex48 = CursorUtil.getColumnIndex(query, "forwardFromMessageId");
                    int columnIndex49 = CursorUtil.getColumnIndex(query, "resourceId");
                    int columnIndex50 = CursorUtil.getColumnIndex(query, "resourceStatus");
                    int columnIndex51 = CursorUtil.getColumnIndex(query, "resourceType");
                    int columnIndex52 = CursorUtil.getColumnIndex(query, "resourceCallDurationInSeconds");
                    // Pre-sized to the row count. Rows keep cursor order, which matters in the
                    // merge: when two stored rows share an id, the first one read is the one used.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string25 = query.getString(columnIndex);
                        String string26 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        Long valueOf2 = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                        converterHelpers.getClass();
                        // A null created-on timestamp is allowed, since no check follows it,
                        // unlike the sort and last-modified dates below.
                        Date date3 = Converters.toDate(valueOf2);
                        Long valueOf3 = query.isNull(columnIndex4) ? null : Long.valueOf(query.getLong(columnIndex4));
                        Date date4 = Converters.toDate(valueOf3);
                        // The sort date is required. A NULL column aborts the whole read with
                        // IllegalStateException, and because upsertAll is never reached, nothing
                        // is written.
                        if (date4 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        String string27 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                        String string28 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                        String string29 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                        conversationDao2.settingsDateConverter.getClass();
                        // Passed to the parser even when the column is NULL; the merge below
                        // tolerates a null participant list.
                        List parseParticipants = Converters.parseParticipants(string29);
                        // SQLite has no boolean type, so any non-zero integer reads as true;
                        // isLeft and isReal follow the same rule.
                        boolean z = query.getInt(columnIndex8) != 0;
                        // Read without a NULL check, unlike the nullable text columns around it,
                        // so this column is treated as required.
                        String string30 = query.getString(columnIndex9);
                        conversationDao2.notificationDateConverter.getClass();
                        List parseLongArray = Converters.parseLongArray(string30);
                        Long valueOf4 = query.isNull(columnIndex10) ? null : Long.valueOf(query.getLong(columnIndex10));
                        Date date5 = Converters.toDate(valueOf4);
                        if (date5 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        int i6 = query.getInt(columnIndex11);
                        // The ordinal is used directly as an array index, so a value outside the
                        // enum's range throws ArrayIndexOutOfBoundsException and aborts the read.
                        ConversationType conversationType3 = ConversationType.values()[query.getInt(columnIndex12)];
                        boolean z2 = query.getInt(columnIndex13) != 0;
                        boolean z3 = query.getInt(columnIndex14) != 0;
                        String string4;
                        if (query.isNull(columnIndex15)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndex15);
                        }
                        Conversation.Invitation invitation;
                        // The invitation is parsed only when the column holds text; a NULL column
                        // gives a null invitation without calling the converter.
                        if (string4 == null) {
                            invitation = null;
                        } else {
                            conversationDao2.invitationConverter.getClass();
                            invitation = InvitationJson.fromJson(string4);
                        }
                        String string5;
                        if (query.isNull(columnIndex16)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndex16);
                        }
                        conversationDao2.teamIdsConverter.getClass();
                        // Unlike the invitation, team ids go to the converter even when the column
                        // is NULL.
                        List parseStringList = Converters.parseStringList(string5);
                        Long l;
                        if (query.isNull(columnIndex17)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndex17));
                        }
                        conversationDao2.pinnedOnUtcConverter.getClass();
                        // The pin time becomes a LocalDateTime rather than a Date, and a NULL
                        // column reaches the converter as a null Long.
                        LocalDateTime fromTimestamp = Converters.fromTimestamp(l);
                        String string6;
                        if (query.isNull(columnIndex18)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndex18);
                        }
                        conversationDao2.teamConversationRequesterConverter.getClass();
                        Participant parseParticipant = Converters.parseParticipant(string6);
                        String string7;
                        if (query.isNull(columnIndex19)) {
                            string7 = null;
                        } else {
                            string7 = query.getString(columnIndex19);
                        }
                        // The last message columns come from an outer join; all of them null means no message.
                        MessageEntity messageEntity;
                        if (query.isNull(columnIndex20) && query.isNull(columnIndex21) && query.isNull(columnIndex22) && query.isNull(columnIndex23) && query.isNull(columnIndex24) && query.isNull(columnIndex25) && query.isNull(columnIndex26) && query.isNull(columnIndex27) && query.isNull(columnIndex28) && query.isNull(columnIndex29) && query.isNull(columnIndex30) && query.isNull(columnIndex31) && query.isNull(columnIndex32) && query.isNull(columnIndex33) && query.isNull(columnIndex34) && query.isNull(columnIndex35) && query.isNull(columnIndex36) && query.isNull(columnIndex37) && query.isNull(columnIndex38) && query.isNull(columnIndex39) && query.isNull(columnIndex40) && query.isNull(columnIndex41) && query.isNull(columnIndex42) && query.isNull(columnIndex43) && query.isNull(columnIndex44) && query.isNull(columnIndex45) && query.isNull(columnIndex46) && query.isNull(columnIndex47) && query.isNull(columnIndex48) && query.isNull(columnIndex49) && query.isNull(columnIndex50) && query.isNull(columnIndex51) && query.isNull(columnIndex52)) {
                            messageEntity = null;
                        } else {
                            // The message id may be null even when the rest of the message is
                            // present.
                            Long valueOf5 = query.isNull(columnIndex20) ? null : Long.valueOf(query.getLong(columnIndex20));
                            Date date6 = Converters.toDate(query.isNull(columnIndex21) ? null : Long.valueOf(query.getLong(columnIndex21)));
                            Date date7 = Converters.toDate(query.isNull(columnIndex22) ? null : Long.valueOf(query.getLong(columnIndex22)));
                            // Once a message exists, sentOnUtc is mandatory and a NULL aborts the
                            // read, while createdOnUtc above may stay null.
                            if (date7 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Integer valueOf8;
                            if (query.isNull(columnIndex23)) {
                                valueOf8 = null;
                            } else {
                                valueOf8 = Integer.valueOf(query.getInt(columnIndex23));
                            }
                            conversationDao2.systemMessageTypeConverter.getClass();
                            // A NULL type column reaches enumFromOrdinal as a null Integer rather
                            // than being skipped.
                            SystemMessageType systemMessageType = MediaComponents.enumFromOrdinal(valueOf8);
                            String string8;
                            if (query.isNull(columnIndex24)) {
                                string8 = null;
                            } else {
                                string8 = query.getString(columnIndex24);
                            }
                            conversationDao2.mediaTypeConverter.getClass();
                            MediaType parseMediaType = Converters.parseMediaType(string8);
                            String string31 = query.getString(columnIndex25);
                            String string32 = query.getString(columnIndex26);
                            String string9 = query.isNull(columnIndex27) ? null : query.getString(columnIndex27);
                            // syncStatus and deletionSyncStatus are stored as strings and mapped
                            // back by static helpers on the DAO class, with no NULL check before
                            // the call.
                            MessageStatus2 sendStateFromString = ConversationDao2.sendStateFromString(query.getString(columnIndex28));
                            String string33 = query.getString(columnIndex29);
                            String string10 = query.isNull(columnIndex30) ? null : query.getString(columnIndex30);
                            String string11 = query.isNull(columnIndex31) ? null : query.getString(columnIndex31);
                            int i7 = query.getInt(columnIndex32);
                            int i8 = query.getInt(columnIndex33);
                            conversationDao2.messageSourceConverter.getClass();
                            // messageSource is another stored ordinal, and an out-of-range value
                            // throws here, just as it does for the conversation type.
                            EventType eventType = EventType.values()[i8];
                            Date date8 = Converters.toDate(query.isNull(columnIndex34) ? null : Long.valueOf(query.getLong(columnIndex34)));
                            if (date8 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            String string34 = query.getString(columnIndex35);
                            conversationDao2.mentionsConverter.getClass();
                            // Mentions are read without a NULL check and always go through the
                            // list parser.
                            List parseList = Converters.parseList(string34);
                            int i9 = query.getInt(columnIndex36);
                            String string12;
                            if (query.isNull(columnIndex37)) {
                                string12 = null;
                            } else {
                                string12 = query.getString(columnIndex37);
                            }
                            String string13;
                            if (query.isNull(columnIndex38)) {
                                string13 = null;
                            } else {
                                string13 = query.getString(columnIndex38);
                            }
                            Date date9 = Converters.toDate(query.isNull(columnIndex39) ? null : Long.valueOf(query.getLong(columnIndex39)));
                            String string14;
                            if (query.isNull(columnIndex40)) {
                                string14 = null;
                            } else {
                                string14 = query.getString(columnIndex40);
                            }
                            DeletionState deleteStateFromString = ConversationDao2.deleteStateFromString(query.getString(columnIndex41));
                            MessageMetadataEntity messageMetadataEntity;
                            // Metadata is built only when at least one of its eleven columns is
                            // non-NULL, so a message whose metadata columns are all NULL gets null
                            // metadata instead of an object with every field null.
                            if (query.isNull(columnIndex42) && query.isNull(columnIndex43) && query.isNull(columnIndex44) && query.isNull(columnIndex45) && query.isNull(columnIndex46) && query.isNull(columnIndex47) && query.isNull(columnIndex48) && query.isNull(columnIndex49) && query.isNull(columnIndex50) && query.isNull(columnIndex51) && query.isNull(columnIndex52)) {
                                messageMetadataEntity = null;
                            } else {
                                String string23 = query.isNull(columnIndex42) ? null : query.getString(columnIndex42);
                                String string24 = query.isNull(columnIndex43) ? null : query.getString(columnIndex43);
                                String str = query.isNull(columnIndex44) ? null : query.getString(columnIndex44);
                                String string15 = query.isNull(columnIndex45) ? null : query.getString(columnIndex45);
                                String string16 = query.isNull(columnIndex46) ? null : query.getString(columnIndex46);
                                String string17 = query.isNull(columnIndex47) ? null : query.getString(columnIndex47);
                                String string35 = query.isNull(columnIndex48) ? null : query.getString(columnIndex48);
                                String string18 = query.isNull(columnIndex49) ? null : query.getString(columnIndex49);
                                String string36 = query.isNull(columnIndex50) ? null : query.getString(columnIndex50);
                                String string37 = query.isNull(columnIndex51) ? null : query.getString(columnIndex51);
                                // The call duration is read as a Double, so a fractional seconds
                                // value is kept.
                                Double valueOf = query.isNull(columnIndex52) ? null : Double.valueOf(query.getDouble(columnIndex52));
                                messageMetadataEntity = new MessageMetadataEntity(string23, string24, str, string15, string16, string17, string35, string18, string36, string37, valueOf);
                            }
                            // Arguments follow the MessageEntity constructor order, which places
                            // the metadata between marker and replyMessageMarker rather than at
                            // the end.
                            messageEntity = new MessageEntity(valueOf5, date6, date7, systemMessageType, parseMediaType, string31, string32, string9, sendStateFromString, string33, messageMetadataEntity,
                                    string10, string11, i7, eventType, date8, parseList, i9, string12, string13, date9, string14, deleteStateFromString);
                        }
                        // The last message goes in as the eleventh argument, and stays null for a
                        // conversation whose message columns were all NULL.
                        arrayList.add(new ConversationEntity(string25, string26, date3, date4, string27, string28, parseParticipants, z, parseLongArray, date5, messageEntity, i6, conversationType3, z2,
                                z3, invitation, parseStringList, fromTimestamp, parseParticipant, string7));
                    }
                } finally {
                    // Cursor close and statement release run even when a required date is NULL or
                    // an ordinal is out of range, so a failed read leaks neither.
                    query.close();
                    roomSqlQuery.release();
                }
                // Merge the participants of each stored conversation into the incoming one with the same id.
                Iterable iterable = (Iterable) list;
                // The output keeps the incoming order and size: each incoming entry yields exactly
                // one entry, merged or unchanged, and stored conversations missing from the
                // incoming list are not written.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ConversationEntity conversationEntity2 : (Iterable<ConversationEntity>) iterable) {
                    // Linear search of the stored rows for the first one with the same
                    // conversationId; the cost grows with incoming count times stored count.
                    Iterator it = arrayList.iterator();
                    ConversationEntity conversationEntity;
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (ConversationScreensKt.areEqual(((ConversationEntity) next).conversationId, conversationEntity2.conversationId)) {
                                conversationEntity = (ConversationEntity) next;
                                break;
                            }
                        } else {
                            conversationEntity = null;
                            break;
                        }
                    }
                    ConversationEntity conversationEntity3 = conversationEntity;
                    // With no stored match, the incoming conversation is added untouched.
                    if (conversationEntity3 != null) {
                        // Keyed by user id with insertion order kept: stored participants go in
                        // first, then incoming ones overwrite entries with the same id in place
                        // and append new ids. Example: stored [A1, B] and incoming [A2, C] give
                        // [A2, B, C].
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        List list2 = conversationEntity3.participantIds;
                        // A null participant list on either side is skipped; when both are null
                        // the map stays empty and the copy receives an empty list.
                        if (list2 != null) {
                            Iterator it2 = list2.iterator();
                            while (it2.hasNext()) {
                                Participant participant2 = (Participant) it2.next();
                                linkedHashMap.put(participant2.getUserId(), participant2);
                            }
                        }
                        List list3 = conversationEntity2.participantIds;
                        if (list3 != null) {
                            Iterator it3 = list3.iterator();
                            while (it3.hasNext()) {
                                Participant participant3 = (Participant) it3.next();
                                linkedHashMap.put(participant3.getUserId(), participant3);
                            }
                        }
                        // The copy starts from the incoming entity and is given the merged
                        // participants; nothing else from the stored row is passed to it.
                        conversationEntity2 = ConversationEntity.copy(conversationEntity2, CollectionsKt.toList(linkedHashMap.values()), null, 1048511);
                    }
                    arrayList2.add(conversationEntity2);
                }
                // Every entry, merged or not, is written in a single upsertAll call with the
                // caller's Continuation, and its result becomes invoke's result.
                return conversationDao2.upsertAll(arrayList2, continuation2);
        }
    }
}
