/*
 * Reads and writes conversation rows through Room. upsert hands a ConversationChangeEntity to a
 * ConversationWriteCallable and runs it in a write transaction through CoroutinesRoom.
 * fillConversations takes a map keyed by conversation id and queries the ConversationEntity table
 * for those ids. For each matching key it stores a ConversationEntity built column by column,
 * which can include a MessageEntity and a MessageMetadataEntity read from the same row. Maps with
 * more than 999 keys are split and fed back into fillConversations batch by batch, so each SQL
 * statement binds at most 999 ids.
 */
package app.database;

import converters.Converters;

import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.collection.SimpleArrayMap;

import app.activityfeed.sync.ConversationChangeEntity;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

import org.threeten.bp.LocalDateTime;

public final class ConversationQueries extends BaseEntityDao {
    // Converter instances under the names the adapters null-check.
    public final converters.Converters converters = new converters.Converters();
    /**
     * Where these converter fields appear in fillConversations, they only receive getClass() ahead
     * of a static conversion call. That call is a null check that throws NullPointerException if
     * the field is null; the conversions themselves never read the instances.
     */
    public final MediaComponents longConverter;
    public final Converters dateConverter;
    public final Converters teamIdsConverter;
    public final Converters participantListConverter;
    public final Converters unreadIdsConverter;
    public final Converters conversationTypeConverter;
    public final InvitationJson invitationConverter;
    public final Converters pinnedDateConverter;
    public final Converters participantConverter;
    public final MediaComponents integerConverter;
    public final Converters mediaTypeConverter;
    public final MediaComponents resourceTypeConverter;
    public final Converters mentionsConverter;
    public final RoomDatabase database;
    public final ConversationChangeInsertAdapter insertAdapter;
    public final ConversationChangeWriter updateAdapter;
    public final ConversationChangeWriter deleteAdapter;

    /**
     * Builds every converter once, then the adapters. The adapters get this DAO, so they can reach
     * its converter fields, and the same database that upsert and fillConversations use.
     */
    public ConversationQueries(RoomDatabase invalidationTracker) {
        this.longConverter = new MediaComponents(0);
        this.dateConverter = new Converters();
        this.teamIdsConverter = new Converters();
        this.participantListConverter = new Converters();
        this.unreadIdsConverter = new Converters();
        this.conversationTypeConverter = new Converters();
        this.invitationConverter = new InvitationJson();
        this.pinnedDateConverter = new Converters();
        this.participantConverter = new Converters();
        this.integerConverter = new MediaComponents(0);
        this.mediaTypeConverter = new Converters();
        this.resourceTypeConverter = new MediaComponents(0);
        this.mentionsConverter = new Converters();
        this.database = invalidationTracker;
        this.insertAdapter = new ConversationChangeInsertAdapter(this, invalidationTracker, 0);
        new ConversationChangeInsertAdapter(this, invalidationTracker, 1);
        this.updateAdapter = new ConversationChangeWriter(this, invalidationTracker, 0);
        this.deleteAdapter = new ConversationChangeWriter(this, invalidationTracker, 1);
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        ConversationChangeEntity conversationChangeEntity = (ConversationChangeEntity) obj;
        ConversationWriteCallable callable = new ConversationWriteCallable(this, conversationChangeEntity, 2);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Fills in, in place, the values for the conversation ids used as keys of map. Keys with no
     * matching row keep the value they had, and rows whose id is not a key are skipped. Any
     * exception, such as an unknown status text or a NULL in a required date column, stops the
     * fill partway, so some keys may already hold new entities.
     */
    public final void fillConversations(androidx.collection.ArrayMap map) {
        try {
            // Kept in a local only for its null check below; the date conversions are static
            // Converters.toDate calls.
            Converters dateConverter = this.dateConverter;
            java.util.Set keySet = map.keySet();
            // An empty map returns at once, without building or running a query.
            if (keySet.isEmpty()) {
                return;
            }
            // Above 999 keys, RelationUtil.recursiveFetchArrayMap slices the map into sub-maps of
            // at most 999 entries and re-enters this method for each, keeping every statement
            // within 999 bound parameters. For 2500 keys that means queries of 999, 999 and 502
            // ids.
            if (map.size() > 999) {
                androidx.room.util.RelationUtil.recursiveFetchArrayMap(map, false, batch -> {
                    fillConversations((androidx.collection.ArrayMap) batch);
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            // Columns are read by position, not by name, so this order fixes the indexes used
            // below: 0 to 18 are conversation fields, 19 to 40 message fields and 41 to 51 message
            // metadata fields. Adding or moving a column shifts every later index.
            StringBuilder sb = new StringBuilder("SELECT `conversation_id`,`conversation_created_by`,`conversation_created_on_utc`,`conversation_sort_date`,`name`,`patientDataJson`,`participants`,`isHidden`,`unreadMessageIds`,`lastModifiedOnUtc`,`messagesUnreadCount`,`conversationType`,`isLeft`,`isReal`,`invitation`,`team_ids`,`pinnedOnUtc`,`teamConversationRequester`,`conversation_photo_id`,`id`,`createdOnUtc`,`sentOnUtc`,`type`,`mediaType`,`conversationId`,`sentBy`,`messageText`,`syncStatus`,`marker`,`replyMessageMarker`,`reply`,`unreadCount`,`messageSource`,`sortDate`,`mentions`,`retryCount`,`fromConversationId`,`fromMessageMarker`,`deletedOnUtc`,`deletedBy`,`deletionSyncStatus`,`uid`,`photoId`,`fileId`,`fileName`,`fileDescription`,`forwardFromConversationId`,`forwardFromMessageId`,`resourceId`,`resourceStatus`,`resourceType`,`resourceCallDurationInSeconds` FROM `ConversationEntity` WHERE `conversation_id` IN (");
            int size = keySet.size();
            // Appends one comma-separated placeholder per key, so three keys give IN (?,?,?).
            StringUtil.appendPlaceholders(sb, size);
            sb.append(")");
            String sql = sb.toString();
            // The second argument is the bind argument count, which must match the number of
            // placeholders just appended.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, size);
            Iterator iterator = keySet.iterator();
            // Bind indexes start at 1. Keys are bound in key-set iteration order and cast to
            // String, so a non-String key fails here with ClassCastException.
            int index = 1;
            while (iterator.hasNext()) {
                acquire.bindString(index, (String) iterator.next());
                index++;
            }
            // Runs a plain query with no cursor copy and no cancellation signal.
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                // If the result has no conversation_id column, no row can be matched to a key, so
                // the cursor is closed and the map is left unchanged.
                int columnIndex = CursorUtil.getColumnIndex(query, "conversation_id");
                if (columnIndex == -1) {
                    query.close();
                    return;
                }
                while (query.moveToNext()) {
                    String key = query.getString(columnIndex);
                    // Only keys already in the map get values, so rows whose id is not a key are
                    // ignored.
                    if (map.containsKey(key)) {
                        String conversationId = query.getString(0);
                        String createdBy = query.isNull(1) ? null : query.getString(1);
                        Long createdOnValue = query.isNull(2) ? null : Long.valueOf(query.getLong(2));
                        // This is only a null check, because the conversion is static. A NULL
                        // created-on column gives a null createdOn, which is allowed, unlike
                        // sortDate below.
                        dateConverter.getClass();
                        Date createdOn = Converters.toDate(createdOnValue);
                        Date sortDate = Converters.toDate(query.isNull(3) ? null : Long.valueOf(query.getLong(3)));
                        // The sort date must be present; a NULL column throws
                        // IllegalStateException and aborts the whole fill, and the same holds for
                        // lastModifiedOn.
                        if (sortDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        String name = query.isNull(4) ? null : query.getString(4);
                        String patientDataJson = query.isNull(5) ? null : query.getString(5);
                        String participantsJson = query.isNull(6) ? null : query.getString(6);
                        this.participantListConverter.getClass();
                        List participants = Converters.parseParticipants(participantsJson);
                        // Booleans are stored as integers, so any nonzero value, not just 1, reads
                        // as true.
                        boolean isHidden = query.getInt(7) != 0;
                        // Read without the isNull check that the nullable columns use.
                        String unreadMessageIdsJson = query.getString(8);
                        this.unreadIdsConverter.getClass();
                        List unreadMessageIds = Converters.parseLongArray(unreadMessageIdsJson);
                        Date lastModifiedOn = Converters.toDate(query.isNull(9) ? null : Long.valueOf(query.getLong(9)));
                        if (lastModifiedOn == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        int messagesUnreadCount = query.getInt(10);
                        int conversationTypeOrdinal = query.getInt(11);
                        this.conversationTypeConverter.getClass();
                        // The stored integer is an ordinal index into ConversationType.values(). A
                        // value of 1 selects the second constant, and a negative or too large
                        // value throws ArrayIndexOutOfBoundsException. Reordering the enum changes
                        // what existing rows mean.
                        ConversationType conversationType = ConversationType.values()[conversationTypeOrdinal];
                        boolean isLeft = query.getInt(12) != 0;
                        boolean isReal = query.getInt(13) != 0;
                        String invitationJson = query.isNull(14) ? null : query.getString(14);
                        Conversation.Invitation invitation;
                        // A NULL invitation column skips the converter and gives a null
                        // invitation.
                        if (invitationJson == null) {
                            invitation = null;
                        } else {
                            this.invitationConverter.getClass();
                            invitation = InvitationJson.fromJson(invitationJson);
                        }
                        String teamIdsJson = query.isNull(15) ? null : query.getString(15);
                        this.teamIdsConverter.getClass();
                        List teamIds = Converters.parseStringList(teamIdsJson);
                        Long pinnedOnValue = query.isNull(16) ? null : Long.valueOf(query.getLong(16));
                        this.pinnedDateConverter.getClass();
                        // The nullable stored number goes through the static fromTimestamp to
                        // become a LocalDateTime; a NULL column passes null in.
                        LocalDateTime pinnedOn = Converters.fromTimestamp(pinnedOnValue);
                        String requesterJson = query.isNull(17) ? null : query.getString(17);
                        this.participantConverter.getClass();
                        Participant requester = Converters.parseParticipant(requesterJson);
                        String photoId = query.isNull(18) ? null : query.getString(18);
                        MessageEntity messageEntity;
                        // Every message column is NULL when no message row was joined
                        if (query.isNull(19) && query.isNull(20) && query.isNull(21) && query.isNull(22) && query.isNull(23) && query.isNull(24) && query.isNull(25) && query.isNull(26) && query.isNull(27) && query.isNull(28) && query.isNull(29) && query.isNull(30) && query.isNull(31) && query.isNull(32) && query.isNull(33) && query.isNull(34) && query.isNull(35) && query.isNull(36) && query.isNull(37) && query.isNull(38) && query.isNull(39) && query.isNull(40) && query.isNull(41) && query.isNull(42) && query.isNull(43) && query.isNull(44) && query.isNull(45) && query.isNull(46) && query.isNull(47) && query.isNull(48) && query.isNull(49) && query.isNull(50) && query.isNull(51)) {
                            messageEntity = null;
                        } else {
                            // A single non-NULL column from 19 to 51 is enough to reach this
                            // branch. From here on, sentOn and the message sort date must be
                            // non-NULL, and the sync and deletion status texts must name known
                            // constants.
                            Long messageId = query.isNull(19) ? null : Long.valueOf(query.getLong(19));
                            Date messageCreatedOn = Converters.toDate(query.isNull(20) ? null : Long.valueOf(query.getLong(20)));
                            Date sentOn = Converters.toDate(query.isNull(21) ? null : Long.valueOf(query.getLong(21)));
                            if (sentOn == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Integer typeValue = query.isNull(22) ? null : Integer.valueOf(query.getInt(22));
                            this.integerConverter.getClass();
                            // Maps the nullable integer through the static
                            // MediaComponents.enumFromOrdinal after a null check on the converter
                            // field.
                            SystemMessageType typeFromInt = MediaComponents.enumFromOrdinal(typeValue);
                            String mediaTypeValue = query.isNull(23) ? null : query.getString(23);
                            this.mediaTypeConverter.getClass();
                            MediaType parseMediaType = Converters.parseMediaType(mediaTypeValue);
                            String messageConversationId = query.getString(24);
                            String sentBy = query.getString(25);
                            String messageText = query.isNull(26) ? null : query.getString(26);
                            String syncStatusValue = query.getString(27);
                            // Throws NullPointerException before the switch if the status column
                            // held NULL.
                            syncStatusValue.getClass();
                            MessageStatus2 messageStatus2Enum;
                            // Dispatches on String.hashCode and then confirms with equals. Only
                            // the exact texts Sending, LocalStartMessage, FromServer, Sent, Error
                            // and ToBeSent map to MessageStatus2 constants. Any other text,
                            // including a different case such as sent, throws
                            // IllegalArgumentException and aborts the fill.
                            switch (syncStatusValue.hashCode()) {
                                case -650390726:
                                    if (syncStatusValue.equals("Sending")) {
                                        messageStatus2Enum = MessageStatus2.Sending;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(syncStatusValue));
                                case -276157392:
                                    if (syncStatusValue.equals("LocalStartMessage")) {
                                        messageStatus2Enum = MessageStatus2.LocalStartMessage;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(syncStatusValue));
                                case -157341779:
                                    if (syncStatusValue.equals("FromServer")) {
                                        messageStatus2Enum = MessageStatus2.FromServer;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(syncStatusValue));
                                case 2573240:
                                    if (syncStatusValue.equals("Sent")) {
                                        messageStatus2Enum = MessageStatus2.Sent;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(syncStatusValue));
                                case 67232232:
                                    if (syncStatusValue.equals("Error")) {
                                        messageStatus2Enum = MessageStatus2.Error;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(syncStatusValue));
                                case 2081213686:
                                    if (syncStatusValue.equals("ToBeSent")) {
                                        messageStatus2Enum = MessageStatus2.ToBeSent;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(syncStatusValue));
                                default:
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(syncStatusValue));
                            }
                            String marker = query.getString(28);
                            String replyMessageMarker = query.isNull(29) ? null : query.getString(29);
                            String reply = query.isNull(30) ? null : query.getString(30);
                            int unreadCount = query.getInt(31);
                            int messageSourceOrdinal = query.getInt(32);
                            this.resourceTypeConverter.getClass();
                            // The message source is also stored as an ordinal, here into
                            // EventType.values(). The converter field is only null-checked, and
                            // the lookup itself throws on an out-of-range value.
                            EventType eventType = EventType.values()[messageSourceOrdinal];
                            Date messageSortDate = Converters.toDate(query.isNull(33) ? null : Long.valueOf(query.getLong(33)));
                            if (messageSortDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            String mentionsJson = query.getString(34);
                            this.mentionsConverter.getClass();
                            List parseList = Converters.parseList(mentionsJson);
                            int retryCount = query.getInt(35);
                            String fromConversationId = query.isNull(36) ? null : query.getString(36);
                            String fromMessageMarker = query.isNull(37) ? null : query.getString(37);
                            Date deletedOn = Converters.toDate(query.isNull(38) ? null : Long.valueOf(query.getLong(38)));
                            String deletedBy = query.isNull(39) ? null : query.getString(39);
                            String deletionStatusValue = query.getString(40);
                            // Same null check as for the sync status text.
                            deletionStatusValue.getClass();
                            DeletionState deletionStateEnum;
                            // Uses the same hash-then-equals mapping for the deletion state; the
                            // accepted texts are ToBeDeleted, Deleted, None, Error and Deleting.
                            switch (deletionStatusValue.hashCode()) {
                                case -1140797957:
                                    if (deletionStatusValue.equals("ToBeDeleted")) {
                                        deletionStateEnum = DeletionState.ToBeDeleted;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(deletionStatusValue));
                                case -1079851015:
                                    if (deletionStatusValue.equals("Deleted")) {
                                        deletionStateEnum = DeletionState.Deleted;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(deletionStatusValue));
                                case 2433880:
                                    if (deletionStatusValue.equals("None")) {
                                        deletionStateEnum = DeletionState.None;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(deletionStatusValue));
                                case 67232232:
                                    if (deletionStatusValue.equals("Error")) {
                                        deletionStateEnum = DeletionState.Error;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(deletionStatusValue));
                                case 884361160:
                                    if (deletionStatusValue.equals("Deleting")) {
                                        deletionStateEnum = DeletionState.Deleting;
                                        break;
                                    }
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(deletionStatusValue));
                                default:
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(deletionStatusValue));
                            }
                            MessageMetadataEntity metadata;
                            // Metadata stays null only when all 11 columns from 41 to 51 are NULL.
                            // One non-NULL value, such as a fileName alone, builds a
                            // MessageMetadataEntity with every other field null.
                            if (query.isNull(41) && query.isNull(42) && query.isNull(43) && query.isNull(44) && query.isNull(45) && query.isNull(46) && query.isNull(47) && query.isNull(48) && query.isNull(49) && query.isNull(50) && query.isNull(51)) {
                                metadata = null;
                            } else {
                                String uid = query.isNull(41) ? null : query.getString(41);
                                String metadataPhotoId = query.isNull(42) ? null : query.getString(42);
                                String fileId = query.isNull(43) ? null : query.getString(43);
                                String fileName = query.isNull(44) ? null : query.getString(44);
                                String fileDescription = query.isNull(45) ? null : query.getString(45);
                                String forwardFromConversationId = query.isNull(46) ? null : query.getString(46);
                                String forwardFromMessageId = query.isNull(47) ? null : query.getString(47);
                                String resourceId = query.isNull(48) ? null : query.getString(48);
                                String resourceStatus = query.isNull(49) ? null : query.getString(49);
                                String resourceType = query.isNull(50) ? null : query.getString(50);
                                // The call duration is read as a double and boxed, so a NULL
                                // column stays null instead of becoming 0.0.
                                Double callDuration = query.isNull(51) ? null : Double.valueOf(query.getDouble(51));
                                metadata = new MessageMetadataEntity(uid, metadataPhotoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                            }
                            // The argument order differs from the column order: metadata goes
                            // after marker and ahead of replyMessageMarker.
                            messageEntity = new MessageEntity(messageId, messageCreatedOn, sentOn, typeFromInt, parseMediaType, messageConversationId, sentBy, messageText, messageStatus2Enum, marker, metadata, replyMessageMarker, reply, unreadCount, eventType, messageSortDate, parseList, retryCount, fromConversationId, fromMessageMarker, deletedOn, deletedBy, deletionStateEnum);
                        }
                        // Overwrites the value for this key, so if two rows shared a
                        // conversation_id, the later row would win.
                        map.put(key, new ConversationEntity(conversationId, createdBy, createdOn, sortDate, name, patientDataJson, participants, isHidden, unreadMessageIds, lastModifiedOn, messageEntity, messagesUnreadCount, conversationType, isLeft, isReal, invitation, teamIds, pinnedOn, requester, photoId));
                    }
                }
                // The normal path closes the cursor here, and the catch below closes it on failure
                // before rethrowing, so every exit closes it.
                query.close();
            } catch (Throwable th) {
                query.close();
                throw th;
            }
        } catch (Throwable th) {
            // Passes any Throwable through unchanged, checked ones included, without wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that has no throws clause
     * for it. The RuntimeException return type only lets callers write throw rethrow(th); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
