/*
 * Maps message and message-status rows between the database and app objects. Each read builds SQL
 * with ? placeholders, binds its arguments by one-based index, and hands the statement to
 * MessageLoader with a number used by no other query (0 to 22). That loader is then either run
 * once through QueryExecutor.execute with a new CancellationSignal and the caller's continuation,
 * or wrapped into a MessageFlow together with the tables it depends on; the paged read builds a
 * MessagePagingSource instead. Writes wrap the entity or list in DatabaseFunction,
 * EntityListCallable, EntityCallable or DaoTask objects that carry this DAO and a code, and run
 * them on the shared __db through TransactionRunner or QueryExecutor.executeInTransaction. Enum
 * columns hold the constant's own name and are converted by paired static methods that throw on
 * unknown text.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.camera.core.impl.r0_2;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.o0_2;

import app.collections.IndexedMap;
import app.collections.KeyIterator;
import app.collections.KeySet;
import app.conversation.SaveDraftContinuation;
import app.coroutines.internal.BaseContinuation;
import app.cursors.CursorColumns;
import app.data.MessageEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.database.converters.DateConverters;
import app.dbutil.PrimitiveRanges;
import app.dbutil.QueryExecutor;
import app.flow.MessageFlow;
import app.invalidation.Database;
import app.invalidation.SqlQuery;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;
import app.model.state.SystemMessageType;
import app.repository.ConversationMessagesContinuation;
import app.repository2.ConversationSyncContinuation;
import app.repository.FileSearchContinuation;
import app.repository.GlobalFileSearchContinuation;
import app.repository.LatestMessageContinuation;
import app.repository.MessageByIdContinuation;
import app.repository.MessagesByIdsContinuation;
import app.repository.MessagesByTypeContinuation;
import app.repository.OldestMessageContinuation;
import app.repository.OlderMessagesContinuation;
import app.repository.PendingDeletionContinuation;
import app.repository.PhotoMessagesContinuation;
import app.repository.ReplyMessagesContinuation;
import app.repository.SyncStatusMessagesContinuation;
import app.repository.VideoCallMessagesContinuation;
import app.support.AppHelpers;
import app.tasks.QueryRunner;
import app.text.StringBuilderPool;
import app.transactions.TransactionRunner;
import app.work.DaoTask;
import coroutine.context.ResultCallback;
import sync.HasMessagesContinuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

/**
 * All state lives in final fields assigned once in the constructor, and no method here reassigns
 * them.
 */
public final class MessageDaoImpl extends MessageStore {
    public final DateConverters __dateConverters = new DateConverters();
    public final MediaComponents __enumConverters = new MediaComponents(0);
    public final AppHelpers __converters = new AppHelpers();
    public final MediaComponents __enumConverters_1 = new MediaComponents(0);
    public final DateConverters __dateConverters_1 = new DateConverters();
    /**
     * The single Database used by this class. It is passed unchanged to every QueryExecutor,
     * TransactionRunner and QueryRunner call and to every adapter, query object and paging source
     * built here.
     */
    public final Database __db;
    /**
     * Insertion, deletion and update adapters differ only by the code given at construction: 0, 2
     * and 3.
     */
    public final MessageInsertionAdapter __insertionAdapterOfMessageEntity;
    public final MessageInsertionAdapter __deletionAdapterOfMessageEntity;
    public final MessageInsertionAdapter __updateAdapterOfMessageEntity;
    public final MessageDeleteQuery __preparedStmtOfUpdateLatestMessage;

    /**
     * __db is assigned before any adapter is built. Each MessageInsertionAdapter and
     * MessageUpdateAdapter receives this DAO, the database and its own code. Each
     * MessageDeleteQuery receives only the database and a code.
     */
    public MessageDaoImpl(Database __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageEntity = new MessageInsertionAdapter(this, __db, 0);
        new MessageInsertionAdapter(this, __db, 1);
        this.__deletionAdapterOfMessageEntity = new MessageInsertionAdapter(this, __db, 2);
        this.__updateAdapterOfMessageEntity = new MessageInsertionAdapter(this, __db, 3);
        new MessageUpdateAdapter(this, __db, 0);
        new MessageUpdateAdapter(this, __db, 1);
        new MessageDeleteQuery(__db, 0);
        new MessageDeleteQuery(__db, 1);
        this.__preparedStmtOfUpdateLatestMessage = new MessageDeleteQuery(__db, 2);
    }

    /**
     * The text must equal one of the five constant names exactly, with matching case. For example,
     * "Deleted" gives DeletionState.Deleted, while "deleted" throws IllegalArgumentException. A
     * null string throws NullPointerException at the switch.
     */
    public static DeletionState stringToDeletionStatus(MessageDaoImpl dao, String _value) {
        switch (_value) {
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
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
        }
    }

    /**
     * This is the inverse of sendStatusToString: for each of the six names,
     * stringToSendStatus(sendStatusToString(v)) returns v. Any other text, such as "sent", throws
     * IllegalArgumentException.
     */
    public static MessageStatus2 stringToSendStatus(MessageDaoImpl dao, String _value) {
        switch (_value) {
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
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
        }
    }

    /**
     * Only Delivered and Read have stored text. Any other ReadStatus constant reaches default and
     * throws, and a null argument throws NullPointerException at the switch.
     */
    public static String receiptStatusToString(MessageDaoImpl dao, ReadStatus _value) {
        switch (_value) {
            case Delivered:
                return "Delivered";
            case Read:
                return "Read";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Produces exactly the text that stringToDeletionStatus accepts, so Deleting becomes
     * "Deleting" and parses back to Deleting. It is also used to bind the deletion-status
     * parameters of both deletion queries.
     */
    public static String deletionStatusToString(DeletionState _value) {
        switch (_value) {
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
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Binds the syncStatus parameter in both status queries. ToBeSync and Synced are the only
     * values with text, and stringToSyncStatus reverses this mapping.
     */
    public static String syncStatusToString(SyncState _value) {
        switch (_value) {
            case ToBeSync:
                return "ToBeSync";
            case Synced:
                return "Synced";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Decodes column 6 of each status row in loadStatusesForMessages. An unknown value throws, and
     * the exception propagates out of that loop after the finally block closes the cursor.
     */
    public static SyncState stringToSyncStatus(String _value) {
        switch (_value) {
            case "Synced":
                return SyncState.Synced;
            case "ToBeSync":
                return SyncState.ToBeSync;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
        }
    }

    /**
     * Binds each list entry in getMessagesBySyncStatuses. The six names match stringToSendStatus,
     * so ToBeSent is written as "ToBeSent".
     */
    public static String sendStatusToString(MessageStatus2 _value) {
        switch (_value) {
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
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Decodes column 5 of status rows. Only "Read" and "Delivered" are known, matching the two
     * values receiptStatusToString writes.
     */
    public static ReadStatus stringToReceiptStatus(String _value) {
        switch (_value) {
            case "Read":
                return ReadStatus.Read;
            case "Delivered":
                return ReadStatus.Delivered;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
        }
    }

    @Override
    public final Object updateMessage(MessageWithStatus messageWithStatus, SaveDraftContinuation $completion) {
        // The message is wrapped in a DatabaseFunction with code 5 and run through
        // TransactionRunner.withTransaction on __db. That call's result is returned directly.
        DatabaseFunction databaseFunction = new DatabaseFunction(this, messageWithStatus, 5);
        return TransactionRunner.withTransaction(this.__db, databaseFunction, $completion);
    }

    @Override
    public final Object updateMessageStatuses(List list, ResultCallback $completion) {
        // Uses the same runner as updateMessage, but the DatabaseFunction carries the whole list
        // and code 4.
        DatabaseFunction databaseFunction = new DatabaseFunction(this, list, 4);
        return TransactionRunner.withTransaction(this.__db, databaseFunction, $completion);
    }

    @Override
    public final Object deleteMessages(List list, BaseContinuation $completion) {
        // Deletion goes through EntityListCallable with code 2; insertMessagesBatch uses code 0
        // and insertMessageStatuses uses code 1 on the same executor.
        EntityListCallable callable = new EntityListCallable(this, list, 2);
        return QueryExecutor.executeInTransaction(this.__db, callable, $completion);
    }

    @Override
    public final MessageFlow searchMessagesByDeletionStatus(DeletionState deletionState, String str, String str2) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Three placeholders are bound in order: the deletion state as its enum name, the
        // conversation id, then the search text. The search text is matched anywhere inside
        // messageText, so "lunch" matches "see you at lunch?". Results are ordered newest first by
        // sentOnUtc, not by sortDate.
        SqlQuery _statement = o0_2.a(3,
                "SELECT * from MessageEntity WHERE deletionSyncStatus = ? AND conversationId = ? AND messageText LIKE '%' || ? || '%' ORDER BY sentOnUtc DESC");
        _statement.bindString(1, deletionStatusToString(deletionState));
        _statement.bindString(2, str);
        _statement.bindString(3, str2);
        // Both tables are listed for the flow, even though the SQL reads only MessageEntity.
        String[] _tableNames = {"MessageStatusEntity", "MessageEntity"};
        MessageLoader messageLoader = new MessageLoader(this, _statement, 3);
        return QueryExecutor.createFlow(this.__db, false, _tableNames, messageLoader);
    }

    @Override
    public final MessagePagingSource getMessagesForConversation(String str) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Only the conversation id is bound here. The statement, database and table names go to
        // MessagePagingSource with code 2, and no query runs inside this method.
        SqlQuery _statement = o0_2.a(1,
                "SELECT * FROM MessageEntity WHERE conversationId = ? ORDER BY sortDate DESC");
        _statement.bindString(1, str);
        String[] _tableNames = {"MessageStatusEntity", "MessageEntity"};
        Database _db = this.__db;
        return new MessagePagingSource(this, _statement, _db, _tableNames, 2);
    }

    /**
     * Fills the caller's map in place. Keys are message markers, and each value list receives one
     * MessageStatusEntity per matching status row. Lists for markers with no status rows are left
     * as they were, and an empty map returns before any SQL is built.
     */
    public final void loadStatusesForMessages(IndexedMap map) {
        KeySet _keys = (KeySet) map.keySet();
        SimpleArrayMap _keyMap = _keys.backingMap;
        if (_keyMap.isEmpty()) {
            return;
        }
        // More keys than a single statement can bind: handed to the batching helper
        if (map.c > 999) {
            // For such maps this method runs no query of its own and returns right after this
            // call.
            com.bumptech.glide.c_2.n(map, true, new ResultDispatcher(this, 2));
            return;
        }
        // The seven columns are selected in a fixed order so the reads below can use positions
        // directly: 0 conversationId, 1 messageMarker, 2 messageId, 3 createdBy, 4 createdOnUtc, 5
        // status, 6 syncStatus.
        StringBuilder _stringBuilder = StringBuilderPool.newBuilder("SELECT `conversationId`,`messageMarker`,`messageId`,`createdBy`,`createdOnUtc`,`status`,`syncStatus` FROM `MessageStatusEntity` WHERE `messageMarker` IN (");
        // This count sizes both the placeholder list and the statement. With keys "a" and "b",
        // there are two slots, bound at indices 1 and 2.
        int _inputSize = _keyMap.c;
        PrimitiveRanges.appendPlaceholders(_inputSize, _stringBuilder);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap _queryPool = SqlQuery.queryPool;
        SqlQuery _stmt = o0_2.a(_inputSize, _sql);
        KeyIterator _keysIterator = (KeyIterator) _keys.iterator();
        int _stmtIndex = 1;
        // Keys are bound in iteration order starting at index 1. The loop walks the same key set
        // whose size set the placeholder count.
        while (_keysIterator.hasNext()) {
            _stmt.bindString(_stmtIndex, (String) _keysIterator.next());
            _stmtIndex++;
        }
        Cursor _cursor = QueryRunner.query(this.__db, _stmt, false);
        try {
            int _cursorIndexOfMarker = CursorColumns.getColumnIndex(_cursor, "messageMarker");
            // Without a messageMarker column, rows cannot be matched to map entries, so the method
            // stops early. The finally block still closes the cursor.
            if (_cursorIndexOfMarker == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows are routed by their marker. The list for that key receives the row, and a
                // marker with no list in the map is skipped.
                ArrayList arrayList = (ArrayList) map.get(_cursor.getString(_cursorIndexOfMarker));
                if (arrayList != null) {
                    String _tmpConversationId = _cursor.getString(0);
                    String _tmpMarker = _cursor.getString(1);
                    Long _tmp = null;
                    // A NULL messageId stays null rather than being read with getLong.
                    Long _tmpMessageId = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    String _tmpCreatedBy = _cursor.getString(3);
                    // createdOnUtc is read as millis only when the column is not NULL; otherwise
                    // null is passed to DateConverters.toDate.
                    if (!_cursor.isNull(4)) {
                        _tmp = _cursor.getLong(4);
                    }
                    Date _tmpCreatedOnUtc = DateConverters.toDate(_tmp);
                    // Unknown status or sync text throws IllegalArgumentException here and ends
                    // the loop. Rows already added stay in their lists.
                    ReadStatus _tmpStatus = stringToReceiptStatus(_cursor.getString(5));
                    SyncState _tmpSyncStatus = stringToSyncStatus(_cursor.getString(6));
                    MessageStatusEntity _item = new MessageStatusEntity(_tmpConversationId, _tmpMarker, _tmpMessageId, _tmpCreatedBy, _tmpCreatedOnUtc, _tmpStatus, _tmpSyncStatus);
                    arrayList.add(_item);
                }
            }
        } finally {
            // Closing the cursor in finally covers both the early return and any converter
            // exception.
            _cursor.close();
        }
    }

    @Override
    public final Object upsertMessage(Object o, ResultCallback $completion) {
        // The parameter is typed Object, so anything that is not a MessageEntity fails here with
        // ClassCastException before any database work. The entity then goes into an EntityCallable
        // with code 4.
        MessageEntity messageEntity = (MessageEntity) o;
        EntityCallable callable = new EntityCallable(this, messageEntity, 4);
        return QueryExecutor.executeInTransaction(this.__db, callable, $completion);
    }

    @Override
    public final Object insertMessagesBatch(List list, ResultCallback $completion) {
        EntityListCallable callable = new EntityListCallable(this, list, 0);
        return QueryExecutor.executeInTransaction(this.__db, callable, $completion);
    }

    @Override
    public final Object clearMessages(ResultCallback $completion) {
        // Takes no data. A DaoTask with code 13 carries this DAO into executeInTransaction on
        // __db.
        DaoTask task = new DaoTask(13, this);
        return QueryExecutor.executeInTransaction(this.__db, task, $completion);
    }

    @Override
    public final Object countMessagesByMarker(String str, String str2, HasMessagesContinuation simpleResultContinuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // COUNT(*) always yields one row, so a marker absent from the conversation gives 0 rather
        // than an empty result.
        SqlQuery _statement = o0_2.a(2,
                "SELECT COUNT(*) from MessageEntity WHERE conversationId = ? AND marker = ?");
        _statement.bindString(1, str);
        _statement.bindString(2, str2);
        // Each one-shot read creates its own CancellationSignal and passes it, with the loader and
        // the continuation, to QueryExecutor.execute.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 8);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, simpleResultContinuation);
    }

    @Override
    public final MessageFlow getMessagesByMarker(String str, String str2) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Same SQL and bindings as getMessageByMarker, but returned as a MessageFlow with loader
        // code 6 instead of a single read.
        SqlQuery _statement = o0_2.a(2,
                "SELECT * from MessageEntity WHERE conversationId = ? AND marker = ? ORDER BY sortDate DESC");
        _statement.bindString(1, str);
        _statement.bindString(2, str2);
        String[] _tableNames = {"MessageStatusEntity", "MessageEntity"};
        MessageLoader messageLoader = new MessageLoader(this, _statement, 6);
        return QueryExecutor.createFlow(this.__db, false, _tableNames, messageLoader);
    }

    @Override
    public final MessageFlow getStatusesBySyncStatus(String currentUser, SyncState status) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Binds the sync status as "ToBeSync" or "Synced", then the creator, so only the given
        // user's statuses match. Only MessageStatusEntity is listed for the flow, matching the
        // SQL.
        SqlQuery _statement = o0_2.a(2, "SELECT * FROM MessageStatusEntity WHERE syncStatus=? AND createdBy=?");
        _statement.bindString(1, syncStatusToString(status));
        _statement.bindString(2, currentUser);
        String[] _tableNames = {"MessageStatusEntity"};
        MessageLoader messageLoader = new MessageLoader(this, _statement, 20);
        return QueryExecutor.createFlow(this.__db, false, _tableNames, messageLoader);
    }

    @Override
    public final Object getStatusesBySyncStatusOnce(SyncState syncState, ResultCallback $completion) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Unlike getStatusesBySyncStatus, this has no createdBy filter, so statuses from every
        // creator with that sync state are returned, and it runs once instead of as a flow.
        SqlQuery _statement = o0_2.a(1, "SELECT * FROM MessageStatusEntity WHERE syncStatus=?");
        _statement.bindString(1, syncStatusToString(syncState));
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 21);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, $completion);
    }

    @Override
    public final Object getMessageById(String str, long j, MessageByIdContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        SqlQuery _statement = o0_2.a(2,
                "SELECT * from MessageEntity WHERE conversationId = ? AND id = ? ORDER BY sortDate DESC");
        _statement.bindString(1, str);
        _statement.bindLong(2, j);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 5);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getLatestMessage(String str, LatestMessageContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // DESC with LIMIT 1 keeps only the row with the largest sortDate.
        SqlQuery _statement = o0_2.a(1,
                "SELECT * FROM MessageEntity WHERE conversationId = ?  ORDER BY sortDate DESC LIMIT 1");
        // The conversation id is passed here with placeholder index 1, the query's only
        // placeholder, and no other line in this method binds it. The CancellationSignal returned
        // here is the one handed to execute.
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 1, str);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 12);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessageByMarker(String str, String str2, BaseContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        SqlQuery _statement = o0_2.a(2,
                "SELECT * from MessageEntity WHERE conversationId = ? AND marker = ? ORDER BY sortDate DESC");
        _statement.bindString(1, str);
        _statement.bindString(2, str2);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 4);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getOldestMessage(String str, OldestMessageContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Ascending order with LIMIT 1 gives the message with the smallest sortDate, the reverse
        // of getLatestMessage.
        SqlQuery _statement = o0_2.a(1,
                "SELECT * FROM MessageEntity WHERE conversationId = ?  ORDER BY sortDate LIMIT 1");
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 1, str);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 13);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessagesByMarkers(String str, List list, BaseContinuation continuation) {
        // The IN list is built at run time. The statement holds the conversation id plus one slot
        // per marker, so three markers need four bindings: the id at 1 and the markers at 2, 3 and
        // 4.
        StringBuilder _stringBuilder = StringBuilderPool.newBuilder("SELECT * FROM MessageEntity WHERE conversationId = ? AND marker IN (");
        int _inputSize = list.size();
        PrimitiveRanges.appendPlaceholders(_inputSize, _stringBuilder);
        String _sql = _stringBuilder.append(") ORDER BY sortDate DESC").toString();
        TreeMap _queryPool = SqlQuery.queryPool;
        SqlQuery _statement = o0_2.a(_inputSize + 1, _sql);
        _statement.bindString(1, str);
        int _argIndex = 2;
        // The raw list is cast to List<String>, so a non-String element fails with
        // ClassCastException during binding.
        for (String _item : (List<String>) list) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 1);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getAllMessages(String str, ConversationMessagesContinuation continuation) {
        // Returns every message of the conversation, newest sortDate first, with no limit.
        TreeMap _queryPool = SqlQuery.queryPool;
        SqlQuery _statement = o0_2.a(1,
                "SELECT * from MessageEntity WHERE conversationId = ? ORDER BY sortDate DESC");
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 1, str);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 0);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessagesBefore(String str, Date date, int i, OlderMessagesContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Returns up to i messages strictly older than date by sortDate, newest first. With i =
        // 20, a row whose sortDate equals date exactly is excluded.
        SqlQuery _statement = o0_2.a(3,
                "SELECT * FROM MessageEntity WHERE conversationId = ? AND sortDate < ? ORDER BY sortDate DESC LIMIT ?");
        _statement.bindString(1, str);
        Long _tmp = DateConverters.toMillis(date);
        // When the converter yields null, NULL is bound, and sortDate < NULL is never true in SQL,
        // so the result is empty.
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp);
        }
        _statement.bindLong(3, i);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 14);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessagesReplyingTo(String str, ReplyMessagesContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Finds replies by the replied-to message's marker, across all conversations and with no
        // ordering.
        SqlQuery _statement = o0_2.a(1, "SELECT * FROM MessageEntity WHERE replyMessageMarker = ?");
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 1, str);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 19);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessagesBySyncStatuses(List list, SyncStatusMessagesContinuation $completion) {
        // Filters across all conversations by the given statuses, oldest sortDate first. Each
        // status is bound as its enum name, so [Sending, Error] binds "Sending" at 1 and "Error"
        // at 2.
        StringBuilder _stringBuilder = StringBuilderPool.newBuilder("SELECT * FROM MessageEntity WHERE syncStatus IN (");
        int _length = list.size();
        PrimitiveRanges.appendPlaceholders(_length, _stringBuilder);
        String _sql = _stringBuilder.append(") ORDER BY sortDate").toString();
        TreeMap _queryPool = SqlQuery.queryPool;
        // No fixed argument precedes the list, so the statement size is just the list size.
        // getMessagesByIds and getMessagesByMarkers add one for the conversation id.
        SqlQuery _statement = o0_2.a(_length, _sql);
        int _argIndex = 1;
        for (MessageStatus2 _item : (List<MessageStatus2>) list) {
            _statement.bindString(_argIndex, sendStatusToString(_item));
            _argIndex++;
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 2);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, $completion);
    }

    @Override
    public final Object getMessagesByType(String str, MessagesByTypeContinuation $completion, SystemMessageType systemMessageType) {
        TreeMap _queryPool = SqlQuery.queryPool;
        SqlQuery _statement = o0_2.a(2,
                "SELECT * FROM MessageEntity WHERE conversationId = ? AND type = ? ORDER BY sortDate DESC");
        _statement.bindString(1, str);
        // The type is bound as the number from systemMessageTypeToInt. A null result binds NULL,
        // and type = NULL matches no row.
        Integer _tmp = MediaComponents.systemMessageTypeToInt(systemMessageType);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp.intValue());
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 17);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, $completion);
    }

    @Override
    public final Object getMessagesByIds(String str, List list, MessagesByIdsContinuation continuation) {
        // Works like getMessagesByMarkers but matches numeric ids. The conversation id is slot 1,
        // and each Long is bound with bindLong from slot 2.
        StringBuilder _stringBuilder = StringBuilderPool.newBuilder("SELECT * FROM MessageEntity WHERE conversationId = ? AND id IN (");
        int _inputSize = list.size();
        PrimitiveRanges.appendPlaceholders(_inputSize, _stringBuilder);
        String _sql = _stringBuilder.append(") ORDER BY sortDate DESC").toString();
        TreeMap _queryPool = SqlQuery.queryPool;
        SqlQuery _statement = o0_2.a(_inputSize + 1, _sql);
        _statement.bindString(1, str);
        int _argIndex = 2;
        for (Long _item : (List<Long>) list) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 9);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessagesByPhotoId(String str, PhotoMessagesContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Matches photoId in every conversation. Without ORDER BY, the row order is whatever the
        // database returns.
        SqlQuery _statement = o0_2.a(1, "SELECT * from MessageEntity WHERE photoId= ?");
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 1, str);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 7);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessagesAfter(String conversationId, Date date, int limit, ConversationSyncContinuation conversationSyncContinuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Pages forward by sentOnUtc, returning up to limit messages strictly after date, oldest
        // first. A row sharing the exact boundary time is not returned.
        SqlQuery _statement = o0_2.a(3,
                "SELECT * FROM MessageEntity WHERE conversationId = ? AND sentOnUtc > ? ORDER BY sentOnUtc LIMIT ?");
        _statement.bindString(1, conversationId);
        Long _tmp = DateConverters.toMillis(date);
        // A null conversion binds NULL, and sentOnUtc > NULL matches nothing, so the call yields
        // no messages.
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp);
        }
        _statement.bindLong(3, limit);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 11);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, conversationSyncContinuation);
    }

    @Override
    public final Object getMessagesPendingDeletion(DeletionState deletionState, PendingDeletionContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Takes rows in the given deletion state and keeps only those with no deletedOnUtc value.
        SqlQuery _statement = o0_2.a(1,
                "SELECT * FROM MessageEntity WHERE deletionSyncStatus = ? AND deletedOnUtc IS NULL");
        _statement.bindString(1, deletionStatusToString(deletionState));
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 18);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getMessagesBeforeDate(String conversationId, Date date, int limit, ConversationSyncContinuation conversationSyncContinuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Mirror of getMessagesAfter: strictly earlier sentOnUtc, newest first, at most limit
        // rows. getMessagesBefore instead filters and orders on sortDate.
        SqlQuery _statement = o0_2.a(3,
                "SELECT * FROM MessageEntity WHERE conversationId = ? AND sentOnUtc < ? ORDER BY sentOnUtc DESC LIMIT ?");
        _statement.bindString(1, conversationId);
        Long _tmp = DateConverters.toMillis(date);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp);
        }
        _statement.bindLong(3, limit);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        MessageLoader messageLoader = new MessageLoader(this, _statement, 10);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, conversationSyncContinuation);
    }

    @Override
    public final Object searchMessagesByTypeAndName(String str, SystemMessageType systemMessageType, String str2, FileSearchContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Bound in order: conversation id at 1, the numeric type at 2, and the file-name fragment
        // at index 3 in the call below. The fragment "inv" matches both "invoice.pdf" and
        // "old_inv.png".
        SqlQuery _statement = o0_2.a(3,
                "SELECT * from MessageEntity WHERE conversationId = ? AND type = ? AND fileName LIKE '%' || ? || '%' ORDER BY sortDate DESC");
        _statement.bindString(1, str);
        Integer _tmp = MediaComponents.systemMessageTypeToInt(systemMessageType);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, _tmp.intValue());
        }
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 3, str2);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 15);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object searchMessagesByFileName(String str, GlobalFileSearchContinuation continuation, SystemMessageType systemMessageType) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // Searches file names across all conversations, with the type at index 1 and the fragment
        // at index 2.
        SqlQuery _statement = o0_2.a(2,
                "SELECT * from MessageEntity WHERE type = ? AND fileName LIKE '%' || ? || '%' ORDER BY sortDate DESC");
        Integer _tmp = MediaComponents.systemMessageTypeToInt(systemMessageType);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp.intValue());
        }
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 2, str);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 16);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object getVideoCallMessages(String str, VideoCallMessagesContinuation continuation) {
        TreeMap _queryPool = SqlQuery.queryPool;
        // resourceType is fixed in the SQL text, so resourceId is the only parameter.
        SqlQuery _statement = o0_2.a(1,
                "SELECT * FROM MessageEntity WHERE resourceType = 'VideoCall' AND resourceId = ?");
        CancellationSignal _cancellationSignal = r0_2.h(_statement, 1, str);
        MessageLoader messageLoader = new MessageLoader(this, _statement, 22);
        return QueryExecutor.execute(this.__db, false, _cancellationSignal, messageLoader, continuation);
    }

    @Override
    public final Object insertMessageStatuses(List list, BaseContinuation $completion) {
        // Status rows go into an EntityListCallable with code 1 and run through
        // executeInTransaction on __db.
        EntityListCallable callable = new EntityListCallable(this, list, 1);
        return QueryExecutor.executeInTransaction(this.__db, callable, $completion);
    }
}
