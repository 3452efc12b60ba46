/*
 * Implements the message store on Room. Each read binds its arguments into a RoomSQLiteQuery and
 * hands it to a MessageQueryCallable. The callable runs once through CoroutinesRoom.execute, or as
 * a Flow from createFlow that re-runs when MessageEntity or MessageStatusEntity is invalidated.
 * Writes run inside Room transactions: MessageWriteTask or InsertEntityTask use the adapters built
 * in the constructor, and two combined writes go through withTransaction with MessageStore's own
 * helpers. Enum columns hold their constant names through the paired string converters, dates hold
 * the Long from Converters.toMillis, and the message type holds the Integer from
 * MediaComponents.nullableOrdinal. Members that no SQL here serves throw
 * UnsupportedOperationException.
 */
package app.database;

import converters.Converters;

import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.SimpleArrayMap;

import kotlin.coroutines.Continuation;
import callables.MessagesCallable;
import androidx.room.util.CursorUtil;
import app.data.MessageEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.media.MediaComponents;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;
import app.model.state.SystemMessageType;
import androidx.room.util.DBUtil;
import app.tasks.InsertEntityTask;

import androidx.collection.ArrayMap;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import androidx.paging.PagingSource;

/**
 * Every query method builds its SQL and binds its arguments itself. Bind positions start at 1 and
 * must follow the order of the ? placeholders, and the count given to RoomSQLiteQuery.acquire must
 * equal the number of placeholders.
 */
public final class MessageDao_Impl extends MessageStore {
    /** The database the queries run on (MessageStore.db). */
    @Override
    public RoomDatabase getDb() {
        return database;
    }

    // Converter instances under the names the adapters null-check.
    public final converters.Converters mentionsConverter = new converters.Converters();
    /**
     * The RoomDatabase given to the constructor. Every query, Flow, paging source and transaction
     * in this class runs against it.
     */
    public final RoomDatabase database;
    /**
     * Built with kind 0 and used by upsert through InsertEntityTask for a single MessageEntity.
     */
    public final MessageInsertAdapter insertAdapter;
    public final MessageInsertAdapter insertAdapterVariant2;
    public final MessageInsertAdapter insertAdapterVariant3;
    public final MessageDeleteStatement deleteStatementVariant2;
    // The adapters the writes of MessageWriteTask use besides the ones above: message rows INSERT
    // OR IGNORE, the delete by marker and the update by marker.
    public final MessageInsertAdapter insertIgnoreAdapter;
    public final MessageDeleteUpdateAdapter messageDeleteAdapter;
    public final MessageDeleteUpdateAdapter messageUpdateAdapter;

    /**
     * Read before each date conversion. The conversions themselves go through the static
     * Converters.toDate and Converters.toMillis.
     */
    public final Converters dateConverter;
    /**
     * Read before each type binding. MediaComponents.nullableOrdinal is static and turns a
     * SystemMessageType into the Integer bound in the type column, or into null.
     */
    public final MediaComponents typeConverter;
    public final Converters listConverter;
    public final MediaComponents extraConverter;
    public final Converters timeConverter;

    /**
     * The converter fields are assigned before any adapter or delete statement is built, and each
     * adapter receives this DAO. An adapter that reads the converters through the DAO therefore
     * finds them set.
     */
    public MessageDao_Impl(final RoomDatabase __db) {
        this.dateConverter = new Converters();
        this.typeConverter = new MediaComponents(0);
        this.listConverter = new Converters();
        this.extraConverter = new MediaComponents(0);
        this.timeConverter = new Converters();
        this.database = __db;
        // The kind 0 insert adapter, the one upsert hands to InsertEntityTask.
        this.insertAdapter = new MessageInsertAdapter(this, __db, 0);
        new MessageInsertAdapter(this, __db, 1);
        this.insertAdapterVariant2 = new MessageInsertAdapter(this, __db, 2);
        this.insertAdapterVariant3 = new MessageInsertAdapter(this, __db, 3);
        new MessageDeleteUpdateAdapter(this, __db, 0);
        new MessageDeleteUpdateAdapter(this, __db, 1);
        new MessageDeleteStatement(__db, 0);
        new MessageDeleteStatement(__db, 1);
        this.deleteStatementVariant2 = new MessageDeleteStatement(__db, 2);
        // The adapters kept from here on are the ones the existing field comments assign to
        // MessageWriteTask: kind 1 insert, kind 0 delete and kind 1 update.
        this.insertIgnoreAdapter = new MessageInsertAdapter(this, __db, 1);
        this.messageDeleteAdapter = new MessageDeleteUpdateAdapter(this, __db, 0);
        this.messageUpdateAdapter = new MessageDeleteUpdateAdapter(this, __db, 1);
    }

    /**
     * Gives the exact text stored in the status column, and readStatusFromString must accept the
     * same spellings or stored rows cannot be read back. A null value throws NullPointerException
     * from the switch. An enum constant with no case here throws IllegalArgumentException.
     */
    public static String readStatusToString(final MessageDao_Impl messageDao_Impl, final ReadStatus __enumValue) {
        switch (__enumValue) {
            case Delivered:
                return "Delivered";
            case Read:
                return "Read";
            default:
                throw new IllegalArgumentException(
                        "Can't convert enum to string, unknown enum value: " + __enumValue);
        }
    }

    /**
     * Same scheme for SyncState. findStatusesBySyncStatus and getStatusesBySyncStatus compare this
     * text with the syncStatus column, so a spelling that differs from the stored one matches no
     * rows without raising any error.
     */
    public static String syncStatusToString(final SyncState __enumValue) {
        switch (__enumValue) {
            case ToBeSync:
                return "ToBeSync";
            case Synced:
                return "Synced";
            default:
                throw new IllegalArgumentException(
                        "Can't convert enum to string, unknown enum value: " + __enumValue);
        }
    }

    /**
     * Gives the text compared with deletionSyncStatus by findMessagesByDeleteStatus and
     * findUndeletedByDeleteStatus. Each listed constant maps to its own name.
     */
    public static String deleteStatusToString(final DeletionState __enumValue) {
        switch (__enumValue) {
            case ToBeDeleted:
                return "ToBeDeleted";
            case Deleting:
                return "Deleting";
            case Error:
                return "Error";
            case Deleted:
                return "Deleted";
            case None:
                return "None";
            default:
                throw new IllegalArgumentException(
                        "Can't convert enum to string, unknown enum value: " + __enumValue);
        }
    }

    /**
     * Used by findMessagesBySyncStatuses to bind each wanted MessageStatus2 as text against the
     * syncStatus column of MessageEntity.
     */
    public static String messageStatusToString(final MessageStatus2 __enumValue) {
        switch (__enumValue) {
            case Sending:
                return "Sending";
            case ToBeSent:
                return "ToBeSent";
            case Error:
                return "Error";
            case Sent:
                return "Sent";
            case FromServer:
                return "FromServer";
            case LocalStartMessage:
                return "LocalStartMessage";
            default:
                throw new IllegalArgumentException(
                        "Can't convert enum to string, unknown enum value: " + __enumValue);
        }
    }

    /**
     * Reverse of readStatusToString, used for the status column in loadMessageStatuses. Matching
     * is exact and case-sensitive, so "read" throws IllegalArgumentException, and a NULL column
     * value throws NullPointerException from the String switch.
     */
    public static ReadStatus readStatusFromString(final String __value) {
        switch (__value) {
            case "Delivered":
                return ReadStatus.Delivered;
            case "Read":
                return ReadStatus.Read;
            default:
                throw new IllegalArgumentException(
                        "Can't convert value to enum, unknown value: " + __value);
        }
    }

    /**
     * Reverse of syncStatusToString, used for the syncStatus column in loadMessageStatuses. A
     * single row holding unknown text ends the whole load with IllegalArgumentException.
     */
    public static SyncState syncStatusFromString(final String __value) {
        switch (__value) {
            case "ToBeSync":
                return SyncState.ToBeSync;
            case "Synced":
                return SyncState.Synced;
            default:
                throw new IllegalArgumentException(
                        "Can't convert value to enum, unknown value: " + __value);
        }
    }

    /**
     * Reverse of deleteStatusToString. The cases come in a different order, but each string maps
     * to the constant of the same name.
     */
    public static DeletionState deleteStatusFromString(final MessageDao_Impl messageDao_Impl, final String __value) {
        switch (__value) {
            case "ToBeDeleted":
                return DeletionState.ToBeDeleted;
            case "Deleted":
                return DeletionState.Deleted;
            case "None":
                return DeletionState.None;
            case "Error":
                return DeletionState.Error;
            case "Deleting":
                return DeletionState.Deleting;
            default:
                throw new IllegalArgumentException(
                        "Can't convert value to enum, unknown value: " + __value);
        }
    }

    /**
     * Reverse of messageStatusToString. Each of the six spellings maps to the constant of the same
     * name, and any other text throws IllegalArgumentException.
     */
    public static MessageStatus2 messageStatusFromString(final MessageDao_Impl messageDao_Impl, final String __value) {
        switch (__value) {
            case "Sending":
                return MessageStatus2.Sending;
            case "LocalStartMessage":
                return MessageStatus2.LocalStartMessage;
            case "FromServer":
                return MessageStatus2.FromServer;
            case "Sent":
                return MessageStatus2.Sent;
            case "Error":
                return MessageStatus2.Error;
            case "ToBeSent":
                return MessageStatus2.ToBeSent;
            default:
                throw new IllegalArgumentException(
                        "Can't convert value to enum, unknown value: " + __value);
        }
    }

    /**
     * Runs MessageStore.saveMessage as a suspend block inside Room's withTransaction. If it
     * throws, the message row and any statuses already written are rolled back together.
     */
    public final Object updateMessageWithStatus(final MessageWithStatus message,
                                                final Continuation continuation) {
        // One transaction: the message row, then its statuses (MessageStore.saveMessage).
        return androidx.room.RoomDatabaseKt.withTransaction(
                database,
                (kotlin.jvm.functions.Function1) cont -> saveMessage(message, (Continuation) cont),
                continuation
        );
    }

    @Override
    public final Object deleteStatuses(final List messagesWithStatus,
                                       final Continuation continuation) {
        // true asks Room to run the task inside a transaction, so the writes MessageWriteTask kind
        // 1 makes for the list are applied all at once or not at all.
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, messagesWithStatus, 1), continuation);
    }

    @Override
    public final Object insertMessageStatuses(final List messagesWithStatus,
                                              final Continuation continuation) {
        // One transaction: all message rows, then all their statuses
        // (MessageStore.insertMessageWithStatusList).
        return androidx.room.RoomDatabaseKt.withTransaction(
                database,
                (kotlin.jvm.functions.Function1) cont -> insertMessageWithStatusList(messagesWithStatus, (Continuation) cont),
                continuation
        );
    }

    @Override
    public final Object updateMessages(final List messagesWithStatus,
                                       final Continuation continuation) {
        // Same transactional path as deleteStatuses, with write kind 2.
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, messagesWithStatus, 2), continuation);
    }

    @Override
    public final Flow findMessagesByDeleteStatus(final DeletionState deletionState,
                                                       final String conversationId,
                                                       final String query) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // LIKE '%' || ? || '%' is a substring match. An empty query matches every non-NULL
        // messageText, and a % or _ in the query acts as a wildcard. Results are ordered newest
        // first by sentOnUtc, not by sortDate.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE deletionSyncStatus = ? AND conversationId = ? AND messageText LIKE '%' || ? || '%' ORDER BY sentOnUtc DESC", 3);
        roomSqlQuery.bindString(1, deleteStatusToString(deletionState));
        roomSqlQuery.bindString(2, conversationId);
        roomSqlQuery.bindString(3, query);
        // The Flow re-runs whenever either table is invalidated. A change to a status row
        // therefore re-emits the list, even though the SQL reads only MessageEntity.
        final String[] array = new String[] { "MessageStatusEntity", "MessageEntity" };
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 3);
        return CoroutinesRoom.createFlow(database, false, array, messageQueryTask);
    }

    @Override
    public final PagingSource<Integer, MessageWithStatus> getCursorMapper(String s) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // All messages of the conversation, newest sortDate first. The table names below are
        // passed so the paging source can react to changes in either table.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ? ORDER BY sortDate DESC", 1);
        roomSqlQuery.bindString(1, s);

        String[] array = new String[]{"MessageStatusEntity", "MessageEntity"};
        final RoomDatabase db = database;
        return new MessagePagingSource(this, roomSqlQuery, db, array);
    }

    /**
     * Fills the lists already in arrayMap, which are keyed by messageMarker, with their
     * MessageStatusEntity rows. The caller must put a list under each marker first, because rows
     * whose marker maps to no list are skipped. An empty map returns without querying.
     */
    public final void loadMessageStatuses(final ArrayMap<String, ArrayList<MessageStatusEntity>> arrayMap) {

            final java.util.Set<String> keySet = arrayMap.keySet();
            if (keySet.isEmpty()) {
                return;
            }
            // Too many keys for a single query
            if (arrayMap.size() > 999) {
                androidx.room.util.RelationUtil.recursiveFetchArrayMap(arrayMap, true, batch -> {
                    loadMessageStatuses(batch);
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }

            // The columns are listed explicitly so that the fixed indexes 0 to 6 read below follow
            // this order: conversationId, messageMarker, messageId, createdBy, createdOnUtc,
            // status, syncStatus.
            final StringBuilder builder = new StringBuilder("SELECT `conversationId`,`messageMarker`,`messageId`,`createdBy`,`createdOnUtc`,`status`,`syncStatus` FROM `MessageStatusEntity` WHERE `messageMarker` IN (");
            int placeholderCount = keySet.size();
            // For example, 3 markers give IN (?,?,?) and an acquire count of 3, bound at positions
            // 1 to 3 in the map's key order.
            StringUtil.appendPlaceholders(builder, placeholderCount);
            builder.append(")");
            final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(builder.toString(), placeholderCount);
            int i = 1;
            for (String key : keySet) {
                roomSqlQuery.bindString(i, key);
                ++i;
            }

            // Runs on the calling thread with no cancellation signal. Room is told not to copy the
            // cursor first.
            final Cursor query = DBUtil.query(database, roomSqlQuery, false, null);

            try {
                // Finds the marker column by name. The loop uses it to pick each row's target
                // list.
                final int columnIndex = CursorUtil.getColumnIndex(query, "messageMarker");
                if (columnIndex == -1) {
                    return;
                }

                // A marker can own several status rows. Each one is appended, so every list keeps
                // cursor order.
                while (query.moveToNext()) {
                    final ArrayList<MessageStatusEntity> list = arrayMap.get(query.getString(columnIndex));
                    if (list == null) {
                        continue;
                    }

                    String conversationId = query.getString(0);
                    String messageMarker = query.getString(1);
                    Long messageId;
                    // Nullable integer columns are checked with isNull first, because getLong on
                    // NULL gives 0 instead of null.
                    if (query.isNull(2)) {
                        messageId = null;
                    } else {
                        messageId = query.getLong(2);
                    }

                    final String createdBy = query.getString(3);
                    Long createdOnUtc;
                    if (query.isNull(4)) {
                        createdOnUtc = null;
                    } else {
                        createdOnUtc = query.getLong(4);
                    }

                    this.dateConverter.getClass();
                    // createdOnUtc, which may be null, goes through the static Converters.toDate
                    // to produce the Date the entity holds.
                    final Date date = Converters.toDate(createdOnUtc);
                    // Unknown text in status or syncStatus throws here and ends the load. The
                    // finally block still closes the cursor.
                    ReadStatus readStatusFromString = readStatusFromString(query.getString(5));
                    SyncState syncStatusFromString = syncStatusFromString(query.getString(6));

                    final MessageStatusEntity messageStatusEntity = new MessageStatusEntity(conversationId, messageMarker, messageId, createdBy, date, readStatusFromString, syncStatusFromString);
                    list.add(messageStatusEntity);
                }
            } finally {
                // Runs on every path, including the early return for a missing column and
                // exceptions from the converters.
                query.close();
            }

    }

    @Override
    public final Object upsert(final MessageEntity entity, final Continuation continuation) {
        final MessageEntity t = entity;
        // Runs InsertEntityTask with the kind 0 insertAdapter inside a transaction (true).
        // Conflict handling is whatever that adapter's statement defines.
        return CoroutinesRoom.execute(database, true, new InsertEntityTask(database, this.insertAdapter, t), continuation);
    }

    @Override
    public final Object deleteMessages(final List messagesWithStatus,
                                       final Continuation continuation) {
        // Transactional write of kind 0 over the given list.
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, messagesWithStatus, 0), continuation);
    }


    @Override
    public final Object loadAllMessages(Continuation continuation) {
        // Unlike the other reads in this class, this one runs inside a transaction (true), so the
        // callable reads one consistent state of the database.
        return CoroutinesRoom.execute(database, true, new MessagesCallable(10, this), continuation);
    }

    public final Object countByMarker(String conversationId, String marker, Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // COUNT(*) always yields exactly one row, which is 0 when nothing matches. The same
        // callable setting reads that single value in findMessage and countMessages.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) from MessageEntity WHERE conversationId = ? AND marker = ?", 2);
        roomSqlQuery.bindString(1, conversationId);
        roomSqlQuery.bindString(2, marker);
        // The CancellationSignal lets Room stop the running query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 8), continuation);


    }

    public final Flow findMessagesByMarker(String conversationId, String marker) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Flow form of findMessageByMarker: it emits again whenever either table changes.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE conversationId = ? AND marker = ? ORDER BY sortDate DESC", 2);
        roomSqlQuery.bindString(1, conversationId);
        roomSqlQuery.bindString(2, marker);
        return CoroutinesRoom.createFlow(database, false, new String[]{"MessageStatusEntity", "MessageEntity"}, new MessageQueryCallable(this, roomSqlQuery, 6));
    }


    public final Flow findStatusesBySyncStatus(String createdBy, SyncState syncState) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Only status rows are read, so only MessageStatusEntity is watched for changes.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageStatusEntity WHERE syncStatus=? AND createdBy=?", 2);

        roomSqlQuery.bindString(1, syncStatusToString(syncState));
        roomSqlQuery.bindString(2, createdBy);
        return CoroutinesRoom.createFlow(database, false, new String[]{"MessageStatusEntity"}, new MessageQueryCallable(this, roomSqlQuery, 21));
    }

    @Override
    public final Object getStatusesBySyncStatus(SyncState syncState, Continuation continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // One-shot read of every status row in the given sync state, for all creators, unlike
        // findStatusesBySyncStatus.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageStatusEntity WHERE syncStatus=?", 1);
        roomSqlQuery.bindString(1, syncStatusToString(syncState));
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 22), continuation);
    }

    @Override
    public final Object findMessageById(final String conversationId,
                                        long id,
                                        final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The ORDER BY matters only if several rows share the id within one conversation.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE conversationId = ? AND id = ? ORDER BY sortDate DESC", 2);
        roomSqlQuery.bindString(1, conversationId);
        roomSqlQuery.bindLong(2, id);
        final CancellationSignal signal = new CancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 5);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    public final Object findLatestMessage(final String conversationId,
                                          final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // DESC with LIMIT 1 gives the single newest message by sortDate. An empty conversation
        // gives no row.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ?  ORDER BY sortDate DESC LIMIT 1", 1);
        roomSqlQuery.bindString(1, conversationId);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 12);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findMessageByMarker(final String conversationId,
                                            final String marker,
                                            final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE conversationId = ? AND marker = ? ORDER BY sortDate DESC", 2);
        roomSqlQuery.bindString(1, conversationId);
        roomSqlQuery.bindString(2, marker);

        final CancellationSignal signal = new CancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 4);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findOldestMessage(final String conversationId,
                                          final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Ascending order with LIMIT 1 gives the oldest message by sortDate.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ?  ORDER BY sortDate LIMIT 1", 1);
        roomSqlQuery.bindString(1, conversationId);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 13);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findMessagesByMarkers(final String conversationId,
                                              final List markers,
                                              final Continuation continuation) {
        // conversationId takes position 1, so the markers bind from position 2 and acquire gets
        // size + 1. For example, markers [a, b] give marker IN (?,?) and 3 arguments, with a at 2
        // and b at 3.
        final StringBuilder newBuilder = new StringBuilder("SELECT * FROM MessageEntity WHERE conversationId = ? AND marker IN (");
        final int size = markers.size();
        StringUtil.appendPlaceholders(newBuilder, size);
        newBuilder.append(") ORDER BY sortDate DESC");
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(newBuilder.toString(), size + 1);
        roomSqlQuery.bindString(1, conversationId);
        int n = 2;
        // The cast is unchecked, so an element that is not a String throws ClassCastException
        // here, before the query runs.
        for (final String s : (List<String>) markers) {
            roomSqlQuery.bindString(n, s);
            ++n;
        }
        final CancellationSignal signal = new CancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 1);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    public final Object findMessages(final String conversationId,
                                     final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // All messages of the conversation, newest sortDate first, with no limit.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE conversationId = ? ORDER BY sortDate DESC", 1);
        roomSqlQuery.bindString(1, conversationId);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 0);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object loadPage(final String conversationId,
                                                 final Date startDate,
                                                 final int offset,
                                                 final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // A backward page: rows strictly older than startDate, newest first. The int named offset
        // is bound as the LIMIT, so 30 gives at most 30 rows, and in SQLite a negative value
        // removes the cap.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ? AND sortDate < ? ORDER BY sortDate DESC LIMIT ?", 3);
        roomSqlQuery.bindString(1, conversationId);
        this.dateConverter.getClass();
        final Long millis = Converters.toMillis(startDate);
        // A null date binds NULL. sortDate < NULL is never true in SQL, so the page comes back
        // empty.
        if (millis == null) {
            roomSqlQuery.bindNull(2);
        } else {
            roomSqlQuery.bindLong(2, millis);
        }
        roomSqlQuery.bindLong(3, offset);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 15), continuation);
    }

    @Override
    public final Object findRepliesTo(final String query,
                                      final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Every message whose replyMessageMarker equals the given text, across all conversations,
        // in no set order.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE replyMessageMarker = ?", 1);
        roomSqlQuery.bindString(1, query);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 20);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findMessagesBySyncStatuses(final List syncStates,
                                                   final Continuation continuation) {
        // Compares MessageEntity.syncStatus with MessageStatus2 names. There is no conversation
        // filter, and results are oldest sortDate first.
        final StringBuilder newBuilder = new StringBuilder("SELECT * FROM MessageEntity WHERE syncStatus IN (");
        final int size = syncStates.size();
        StringUtil.appendPlaceholders(newBuilder, size);
        newBuilder.append(") ORDER BY sortDate");
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // There is no leading argument here, so the count is just size and binding starts at
        // position 1.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(newBuilder.toString(), size);
        int n = 1;
        for (final MessageStatus2 status : (List<MessageStatus2>) syncStates) {
            roomSqlQuery.bindString(n, messageStatusToString(status));
            ++n;
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 2), continuation);
    }

    @Override
    public final Object findMessagesByType(final String conversationId,
                                           final SystemMessageType messageType,
                                           final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The type column holds an integer, so the enum is bound through nullableOrdinal rather
        // than as text.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ? AND type = ? ORDER BY sortDate DESC", 2);
        roomSqlQuery.bindString(1, conversationId);
        final MediaComponents typeConverter = this.typeConverter;
        typeConverter.getClass();
        final Integer nullableOrdinal = MediaComponents.nullableOrdinal(messageType);
        // A null type binds NULL. type = NULL never matches in SQL, so the result is empty rather
        // than every type.
        if (nullableOrdinal == null) {
            roomSqlQuery.bindNull(2);
        } else {
            roomSqlQuery.bindLong(2, nullableOrdinal);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 18), continuation);
    }

    @Override
    public final Object findMessagesByIds(final String conversationId,
                                          final List ids,
                                          final Continuation continuation) {
        final StringBuilder newBuilder = new StringBuilder("SELECT * FROM MessageEntity WHERE conversationId = ? AND id IN (");
        final int size = ids.size();
        StringUtil.appendPlaceholders(newBuilder, size);
        newBuilder.append(") ORDER BY sortDate DESC");
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Same layout as findMessagesByMarkers, with the ids bound as longs from position 2.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire(newBuilder.toString(), size + 1);
        roomSqlQuery.bindString(1, conversationId);
        int n = 2;
        // Unboxing a null element for bindLong throws NullPointerException before the query runs.
        for (final Long id : (List<Long>) ids) {
            roomSqlQuery.bindLong(n, id);
            ++n;
        }
        final CancellationSignal signal = new CancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 9);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findMessageByPhotoId(final String query,
                                             final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Matches photoId across all conversations, with no ordering.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE photoId= ?", 1);
        roomSqlQuery.bindString(1, query);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 7);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findMessagesSentAfter(final String conversationId,
                                              final Date startDate,
                                              final int offset,
                                              final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // A forward window by sentOnUtc: rows strictly after startDate, oldest first, at most
        // offset rows. findMessagesSentBefore is its mirror.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ? AND sentOnUtc > ? ORDER BY sentOnUtc LIMIT ?", 3);
        roomSqlQuery.bindString(1, conversationId);
        this.dateConverter.getClass();
        final Long millis = Converters.toMillis(startDate);
        // A null date binds NULL, and sentOnUtc > NULL is never true, so no rows come back.
        if (millis == null) {
            roomSqlQuery.bindNull(2);
        } else {
            roomSqlQuery.bindLong(2, millis);
        }
        roomSqlQuery.bindLong(3, offset);
        final CancellationSignal signal = new CancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 11);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findUndeletedByDeleteStatus(final DeletionState deletionState,
                                                    final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Both conditions must hold: the deletion state must match and deletedOnUtc must still be
        // NULL.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE deletionSyncStatus = ? AND deletedOnUtc IS NULL", 1);
        roomSqlQuery.bindString(1, deleteStatusToString(deletionState));
        final CancellationSignal signal = new CancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 19);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object findMessagesSentBefore(final String conversationId,
                                               final Date startDate,
                                               final int offset,
                                               final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Rows strictly older than startDate by sentOnUtc, newest first, capped at offset rows. A
        // null date again yields no rows.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ? AND sentOnUtc < ? ORDER BY sentOnUtc DESC LIMIT ?", 3);
        roomSqlQuery.bindString(1, conversationId);
        this.dateConverter.getClass();
        final Long millis = Converters.toMillis(startDate);
        if (millis == null) {
            roomSqlQuery.bindNull(2);
        } else {
            roomSqlQuery.bindLong(2, millis);
        }
        roomSqlQuery.bindLong(3, offset);
        final CancellationSignal signal = new CancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 10);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    @Override
    public final Object searchConversationFiles(final String conversationId,
                                                final SystemMessageType messageType,
                                                final String query,
                                                final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Type equality plus a substring match on fileName. An empty query keeps every file of
        // that type whose name is not NULL.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE conversationId = ? AND type = ? AND fileName LIKE '%' || ? || '%' ORDER BY sortDate DESC", 3);
        roomSqlQuery.bindString(1, conversationId);
        final MediaComponents typeConverter = this.typeConverter;
        typeConverter.getClass();
        final Integer nullableOrdinal = MediaComponents.nullableOrdinal(messageType);
        if (nullableOrdinal == null) {
            roomSqlQuery.bindNull(2);
        } else {
            roomSqlQuery.bindLong(2, nullableOrdinal);
        }
        roomSqlQuery.bindString(3, query);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 16);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    /**
     * Unlike searchConversationFiles, the Continuation comes second and the type comes last. There
     * is no conversation filter, so the type is bound at position 1.
     */
    public final Object searchAllFiles(final String query,
                                       final Continuation continuation,
                                       final SystemMessageType messageType) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from MessageEntity WHERE type = ? AND fileName LIKE '%' || ? || '%' ORDER BY sortDate DESC", 2);
        final MediaComponents typeConverter = this.typeConverter;
        typeConverter.getClass();
        final Integer nullableOrdinal = MediaComponents.nullableOrdinal(messageType);
        if (nullableOrdinal == null) {
            roomSqlQuery.bindNull(1);
        } else {
            roomSqlQuery.bindLong(1, nullableOrdinal);
        }
        roomSqlQuery.bindString(2, query);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 17);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    public final Object findVideoCallMessage(final String resourceId,
                                             final Continuation continuation) {
        final TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // resourceType is compared with the literal 'VideoCall', so only rows storing exactly that
        // text match.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE resourceType = 'VideoCall' AND resourceId = ?", 1);
        roomSqlQuery.bindString(1, resourceId);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final MessageQueryCallable messageQueryTask = new MessageQueryCallable(this, roomSqlQuery, 23);
        return CoroutinesRoom.execute(this.database, false, signal, messageQueryTask, continuation);
    }

    // MessageStore's members that the methods above do not implement. Reads go through
    // MessageQueryCallable and writes through MessageWriteTask, as the methods above do.

    /** Writes the message rows, replacing rows with the same marker, in one transaction. */
    @Override
    public final Object upsertAll(final List entities, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, entities, 8), continuation);
    }

    /**
     * Writes the message row and its statuses, replacing rows with the same keys, in one
     * transaction, and gives the statuses written.
     */
    @Override
    public final Object updateMessage(final MessageWithStatus messageWithStatus, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, messageWithStatus, 3), continuation);
    }

    /** Writes the status rows, replacing a row with the same key (MessageStore.insertMessageWithStatusList). */
    @Override
    public final Object saveStatuses(final List statusList, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, statusList, 4), continuation);
    }

    /** Writes the status rows, keeping a row already stored with the same key (MessageStore.saveMessage). */
    @Override
    public final Object insertStatuses(final List statuses, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, statuses, 5), continuation);
    }

    /** Writes the message rows, keeping a row already stored with the same marker. */
    @Override
    public final Object insertMessages(final List messages, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, messages, 6), continuation);
    }

    /** Empties the message table ("DELETE from MessageEntity", MessageDeleteStatement kind 2). */
    @Override
    public final Object clear(final Continuation continuation) {
        // No rows are passed, because this write kind takes none.
        return CoroutinesRoom.execute(database, true, new MessageWriteTask(this, null, 7), continuation);
    }

    /** The stored message with this marker, in any conversation, with its statuses; null when there is none. */
    @Override
    public final Object queryByMarker(final String marker, final Continuation continuation) {
        // Uses the same callable setting as findMessageByMarker, but without the conversation
        // filter.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE marker = ? ORDER BY sortDate DESC", 1);
        roomSqlQuery.bindString(1, marker);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 4), continuation);
    }

    /**
     * Whether a message with this marker is stored, in any conversation (the message ids the
     * repositories look up are markers, as in queryByMarker).
     */
    @Override
    public final Object findMessage(final String messageId, final Continuation continuation) {
        // EXISTS yields a single value, 1 or 0, read by the same callable setting as the COUNT
        // queries.
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM MessageEntity WHERE marker = ?)", 1);
        roomSqlQuery.bindString(1, messageId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The Integer becomes a Boolean inside the wrapper: true for 1, false for 0. The
                // coroutine therefore receives a Boolean.
                return ((Integer) new MessageQueryCallable(MessageDao_Impl.this, roomSqlQuery, 8).call()) != 0;
            }
        }, continuation);
    }

    /** The number of messages stored for the conversation. */
    @Override
    public final Object countMessages(final String conversationId, final Continuation continuation) {
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM MessageEntity WHERE conversationId = ?", 1);
        roomSqlQuery.bindString(1, conversationId);
        // Reads the single COUNT(*) value with the same callable setting as countByMarker.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 8), continuation);
    }

    /**
     * The mirror of loadPage: at most limit messages of the conversation sorted strictly after
     * the date, oldest first.
     */
    @Override
    public final Object loadAfter(final String conversationId, final Date after, final int limit, final Continuation continuation) {
        final RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE conversationId = ? AND sortDate > ? ORDER BY sortDate LIMIT ?", 3);
        roomSqlQuery.bindString(1, conversationId);
        final Long millis = Converters.toMillis(after);
        // A null date binds NULL, and sortDate > NULL is never true, so no rows come back.
        if (millis == null) {
            roomSqlQuery.bindNull(2);
        } else {
            roomSqlQuery.bindLong(2, millis);
        }
        roomSqlQuery.bindLong(3, limit);
        // Uses loadPage's callable setting; only the comparison and the order of the SQL are
        // reversed.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, roomSqlQuery, 15), continuation);
    }

    // MessageStore's remaining members have no caller in the tree, and neither their names nor
    // their types tell which rows they read or write or what they give back (no SQL of this DAO
    // matches them). They fail loudly rather than guess.

    private static UnsupportedOperationException undetermined(String member) {
        // The exception is returned, not thrown, so each stub can end in a throw statement and
        // needs no return value.
        return new UnsupportedOperationException("MessageStore." + member
                + " has no caller in the tree and nothing tells what it does");
    }

    @Override
    public final Flow observeDeletions(final DeletionState state, final String userId, final String coreId) {
        // Throws as soon as the method is called, not when a Flow would be collected, since no
        // Flow is ever built.
        throw undetermined("observeDeletions");
    }

    @Override
    public final Object updateConversation(final String conversationId, final String messageId, final Continuation continuation) {
        // Throws synchronously, before any coroutine, query or transaction starts, so nothing in
        // the database changes.
        throw undetermined("updateConversation");
    }

    @Override
    public final Flow observeMessageSync(final String source, final String messageId) {
        throw undetermined("observeMessageSync");
    }

    @Override
    public final Flow observeMessages(final String conversationId, final SyncState state) {
        throw undetermined("observeMessages");
    }

    @Override
    public final Object updateState(final SyncState state, final Continuation continuation) {
        throw undetermined("updateState");
    }

    @Override
    public final Object refreshMessages(final String conversationId, final long timestamp, final Continuation continuation) {
        throw undetermined("refreshMessages");
    }

    @Override
    public final Object resumeMessage(final String id, final Continuation continuation) {
        throw undetermined("resumeMessage");
    }

    @Override
    public final Object markRead(final String conversationId, final String messageId, final Continuation continuation) {
        throw undetermined("markRead");
    }

    /**
     * Throws whatever the arguments are, even for an empty ids list.
     */
    @Override
    public final Object removeMessages(final String conversationId, final List ids, final Continuation continuation) {
        throw undetermined("removeMessages");
    }

    @Override
    public final Object deleteSystemMessage(final String messageId, final Continuation continuation) {
        throw undetermined("deleteSystemMessage");
    }

    @Override
    public final Object fetchMessages(final String conversationId, final Date since, final int limit, final Continuation continuation) {
        // Throws before looking at any argument, so a null date or a zero limit makes no
        // difference.
        throw undetermined("fetchMessages");
    }

    @Override
    public final Object updateDeletion(final String messageId, final Continuation continuation) {
        throw undetermined("updateDeletion");
    }

    @Override
    public final Object updateSystemMessage(final String messageId, final SystemMessageType type, final Continuation continuation) {
        throw undetermined("updateSystemMessage");
    }

    @Override
    public final Object syncConversation(final String conversationId, final List ids, final Continuation continuation) {
        throw undetermined("syncConversation");
    }

    @Override
    public final Object updateDeletionState(final DeletionState state, final Continuation continuation) {
        throw undetermined("updateDeletionState");
    }

    @Override
    public final Object replaceSystemMessage(final String messageId, final SystemMessageType type, final String text, final Continuation continuation) {
        throw undetermined("replaceSystemMessage");
    }

    @Override
    public final Object insertSystemMessage(final String conversationId, final SystemMessageType type, final Continuation continuation) {
        throw undetermined("insertSystemMessage");
    }

    @Override
    public final Object updateSyncState(final String messageId, final Continuation continuation) {
        // Like the other stubs, this one throws as soon as it is called and touches nothing in the
        // database.
        throw undetermined("updateSyncState");
    }
}
