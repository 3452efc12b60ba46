/*
 * Implements the conversation repository on a Room database. Writes wrap the kept insertion
 * adapter, or a ThreeArgTaskRunner, in task objects. Reads take a pooled RoomSQLiteQuery, bind its
 * parameters and pass it with a cancellation signal to a cursor reader. Every operation returns
 * the result of CoroutinesRoom.execute with the caller's Continuation, passing true for the
 * transaction flag on writes and false on reads. The converter fields are shared state that the
 * adapters and readers reach through the this reference given to them. The static helpers map
 * DeletionState and MessageStatus2 to and from the exact strings stored for them.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import android.os.CancellationSignal;
import app.data.ConversationEntity;
import app.data.InvitationJson;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.runners.ThreeArgTaskRunner;
import app.tasks.InsertEntitiesTask;
import app.tasks.InsertEntityTask;
import kotlin.coroutines.Continuation;
import data.store.EntityWriteAdapter;
import java.util.List;
import java.util.TreeMap;

public final class ConversationDao2 extends ConversationRepository {
    public static final int DEFAULT_FLAG;
    public final Converters dateConverter = new Converters();
    public final Converters settingsDateConverter = new Converters();
    public final Converters notificationDateConverter = new Converters();
    public final Converters participantConverter = new Converters();
    public final InvitationJson invitationJson = new InvitationJson();
    public final Converters inviteConverter = new Converters();
    public final Converters mediaConverter = new Converters();
    public final Converters mediaTypeConverter = new Converters();
    public final MediaComponents mediaComponents = new MediaComponents(0);
    public final Converters pinConverter = new Converters();
    public final MediaComponents mediaComponentsFallback = new MediaComponents(0);
    public final Converters timestampConverter = new Converters();
    // Further converter instances, under the names the adapters and cursor readers null-check.
    public final Converters conversationTypeConverter = new Converters();
    public final Converters eventTypeConverter = new Converters();
    public final Converters invitationConverter = new Converters();
    public final Converters invitationJsonConverter = new Converters();
    public final Converters listConverter = new Converters();
    public final Converters longConverter = new Converters();
    public final Converters mentionsConverter = new Converters();
    public final Converters messageIdsConverter = new Converters();
    public final Converters messageSourceConverter = new Converters();
    public final Converters messageTypeConverter = new Converters();
    public final Converters participantsConverter = new Converters();
    public final Converters pinnedConverter = new Converters();
    public final Converters pinnedOnConverter = new Converters();
    public final Converters pinnedOnUtcConverter = new Converters();
    public final Converters requesterConverter = new Converters();
    public final Converters stringListConverter = new Converters();
    public final Converters systemMessageTypeConverter = new Converters();
    public final Converters teamConversationRequesterConverter = new Converters();
    public final Converters teamIdsConverter = new Converters();
    public final Converters teamRequesterConverter = new Converters();
    public final Converters unreadIdsConverter = new Converters();
    /**
     * The database that every query and transaction runs against. The same instance is handed to
     * each adapter and update query built in the constructor.
     */
    public final RoomDatabase database;
    /**
     * This is the only insertion adapter kept. upsert and upsertAll both hand it to a task object
     * instead of calling it directly.
     */
    public final ConversationInsertAdapter conversationInsertAdapter;

    /**
     * All of these are update statements built from the same class with different integer
     * selectors. The field suffix matches the selector passed in the constructor; for example,
     * updateQuery5 holds selector 5.
     */
    public final ConversationUpdateQuery updateQuery5;
    public final ConversationUpdateQuery updateQuery6;
    public final ConversationUpdateQuery updateQuery7;
    public final ConversationUpdateQuery updateQuery8;
    public final ConversationUpdateQuery updateQuery0;
    public final ConversationUpdateQuery updateQuery2;
    public final ConversationUpdateQuery updateQuery3;

    /**
     * Field initialisers run before this body, so every converter already exists when the adapters
     * that receive this are constructed. All of these objects share the one database passed in.
     */
    public ConversationDao2(RoomDatabase __db) {
        this.database = __db;
        this.conversationInsertAdapter = new ConversationInsertAdapter(this, __db);
        new ConversationInsertAdapter2(this, __db);
        new EntityWriteAdapter(this, __db, 1);
        new ConversationUpdateAdapter(this, __db);
        new ConversationUpdateQuery(__db, 4);
        this.updateQuery5 = new ConversationUpdateQuery(__db, 5);
        this.updateQuery6 = new ConversationUpdateQuery(__db, 6);
        this.updateQuery7 = new ConversationUpdateQuery(__db, 7);
        this.updateQuery8= new ConversationUpdateQuery(__db, 8);
        this.updateQuery0 = new ConversationUpdateQuery(__db, 0);
        new ConversationUpdateQuery(__db, 1);
        this.updateQuery2 = new ConversationUpdateQuery(__db, 2);
        this.updateQuery3 = new ConversationUpdateQuery(__db, 3);
    }

    /**
     * Turns a DeletionState into the text stored for it, and each string equals the constant's
     * name. A value written here therefore reads back to the same constant through
     * deleteStateFromString. _this.getClass() throws NullPointerException for a null _this, and a
     * null deletionState throws at the switch.
     */
    public static String deleteStateToString(ConversationDao2 _this, DeletionState deletionState) {
        _this.getClass();
        switch (deletionState) {

            case None:
                return "None";
            case Deleting:
                return "Deleting";
            case Deleted:
                return "Deleted";
            case ToBeDeleted:
                return "ToBeDeleted";
            case Error:
                return "Error";
            default:
                // Reached only for a constant not listed above, so any new DeletionState must be
                // added here and in deleteStateFromString.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + deletionState);
        }
    }

    /**
     * Uses the same name-equals-string rule for MessageStatus2; sendStateFromString is its exact
     * inverse.
     */
    public static String sendStateToString(ConversationDao2 _this, MessageStatus2 messageStatus) {
        _this.getClass();
        switch (messageStatus) {

            case LocalStartMessage:
                return "LocalStartMessage";
            case FromServer:
                return "FromServer";
            case ToBeSent:
                return "ToBeSent";
            case Sending:
                return "Sending";
            case Sent:
                return "Sent";
            case Error:
                return "Error";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageStatus);
        }
    }

    /**
     * Inverse of deleteStateToString. Matching is exact and case-sensitive, so "none" throws
     * IllegalArgumentException rather than defaulting. value.getClass() makes a null input throw
     * NullPointerException before the switch.
     */
    public static DeletionState deleteStateFromString(String value) {
        value.getClass();
        switch (value) {

            case "None":
                return DeletionState.None;
            case "ToBeDeleted":
                return DeletionState.ToBeDeleted;
            case "Deleting":
                return DeletionState.Deleting;
            case "Deleted":
                return DeletionState.Deleted;
            case "Error":
                return DeletionState.Error;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Follows the same exact-match contract for MessageStatus2. The case order does not matter,
     * because each string is distinct.
     */
    public static MessageStatus2 sendStateFromString(String value) {
        value.getClass();
        switch (value) {

            case "LocalStartMessage":
                return MessageStatus2.LocalStartMessage;
            case "Sent":
                return MessageStatus2.Sent;
            case "FromServer":
                return MessageStatus2.FromServer;
            case "ToBeSent":
                return MessageStatus2.ToBeSent;
            case "Sending":
                return MessageStatus2.Sending;
            case "Error":
                return MessageStatus2.Error;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    static {
        // DEFAULT_FLAG is assigned only here, once, when the class initialises, so every reader
        // sees 0.
        DEFAULT_FLAG =0;
    }

    @Override
    public Object upsert(final ConversationEntity conversation, final Continuation continuation) {
        ConversationEntity entity = conversation;
        InsertEntityTask taskRunner = new InsertEntityTask(this.database, this.conversationInsertAdapter, entity);
        return CoroutinesRoom.execute(this.database, true, taskRunner, continuation);
    }

    @Override
    public Object upsertAll(final List value, final Continuation continuation) {
        InsertEntitiesTask taskRunner = new InsertEntitiesTask(this.database, this.conversationInsertAdapter, value);
        return CoroutinesRoom.execute(this.database, true, taskRunner, continuation);
    }

    @Override
    public Object fetchConversation(final String conversationId, final Continuation continuation) {
        final TreeMap treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from ConversationEntity WHERE conversation_id = ?", 1);
        statement.bindString(1, conversationId);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final ConversationLoader5 loader = new ConversationLoader5(this, statement);
        return CoroutinesRoom.execute(this.database, false, signal, loader, continuation);
    }

    @Override
    public Object updateConversationMembers(final String conversationId, final List members, final Continuation continuation) {
        ThreeArgTaskRunner membersTask = new ThreeArgTaskRunner(7, this, members, conversationId);
        return CoroutinesRoom.execute(this.database, true, membersTask, continuation);
    }

    @Override
    public Object fetchConversations(final int type, final Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ConversationEntity WHERE conversationType = ?", 1);
        statement.bindLong(1, type);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new ConversationCursorReader2(this, statement), continuation);
    }

    @Override
    public Object fetchPinnedConversations(final Continuation continuation) {
        // A conversation counts as pinned when pinnedOnUtc is non-null. The query has no
        // parameters, so acquire is given 0 and nothing is bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from ConversationEntity WHERE pinnedOnUtc IS NOT NULL", 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new ConversationCursorReader2(this, statement), continuation);
    }
}
