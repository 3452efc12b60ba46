/*
 * Room-backed local store for conversation change records and conversations. The change methods
 * cast the BaseEntityDao field to ConversationQueries and hand a numbered callable to
 * CoroutinesRoom.execute on that DAO's database. Unread counts go through the repository cast to
 * ConversationDao2 inside withTransaction, and findById calls the repository directly. Write
 * methods return Unit once the write completes, or COROUTINE_SUSPENDED so the caller is resumed
 * later. Read methods return whatever execute gives back.
 */
package app.conversation;

import androidx.room.RoomSQLiteQuery;
import android.os.CancellationSignal;

import app.connection.ConversationLocalDataSource;
import app.database.BaseEntityDao;
import app.database.ConversationChangeQuery;
import app.database.ConversationDao2;
import app.database.ConversationLoader;
import app.database.ConversationQueries;
import app.database.ConversationRepository;
import app.database.ConversationWriteCallable;
import app.database.MessageDaoHolder;
import app.media.MediaComponents;
import app.activityfeed.sync.ConversationChangeEntity;
import app.activityfeed.sync.ConversationChangeType;

import java.util.List;

import kotlin.Unit;

public final class ConversationChangeRepository implements ConversationLocalDataSource {
    /**
     * updateUnreadCounts casts this to ConversationDao2, so any other implementation throws
     * ClassCastException there; findById uses it through its own type.
     */
    public final ConversationRepository conversationDao;
    /**
     * Every change method casts this to ConversationQueries, so it must be that class at runtime.
     */
    public final BaseEntityDao conversationChangeDao;
    public final MessageDaoHolder conversationUnreadCountDao;

    /**
     * Each dependency is rejected if null, so a missing one fails at construction rather than at
     * the first query.
     */
    public ConversationChangeRepository(final ConversationRepository conversationDao, final BaseEntityDao conversationChangeDao, final MessageDaoHolder conversationUnreadCountDao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationDao, "conversationDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationChangeDao, "conversationChangeDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationUnreadCountDao, "conversationUnreadCountDao");
        this.conversationDao = conversationDao;
        this.conversationChangeDao = conversationChangeDao;
        this.conversationUnreadCountDao = conversationUnreadCountDao;
    }

    /**
     * Executes write callable kind 0 for the given change inside a write transaction, because
     * execute's second argument is true.
     */
    public final Object clearChanges(final ConversationChangeEntity conversationChangeEntity, final kotlin.coroutines.Continuation continuation) {
        final ConversationQueries conversationChangeDao = (ConversationQueries) this.conversationChangeDao;
        // getClass() serves only to throw NullPointerException if the cast DAO is null.
        conversationChangeDao.getClass();
        final ConversationWriteCallable conversationWriteCallable = new ConversationWriteCallable(conversationChangeDao, conversationChangeEntity, 0);
        final Object result = androidx.room.CoroutinesRoom.execute(conversationChangeDao.database, true, conversationWriteCallable, continuation);
        // The suspension marker must be passed up unchanged so the caller resumes later; otherwise
        // the callable's return value is dropped and Unit is returned.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the changes for one conversation id and change type outside a transaction, returning
     * the callable's result or COROUTINE_SUSPENDED.
     */
    public final Object getChanges(final String s, final ConversationChangeType conversationChangeType, final kotlin.coroutines.Continuation continuation) {
        final ConversationQueries conversationChangeDao = (ConversationQueries) this.conversationChangeDao;
        conversationChangeDao.getClass();
        // The count 2 must match the placeholders: index 1 receives the id and index 2 the type.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ConversationChangeEntity WHERE conversationId = ? AND requestType = ?", 2);
        query.bindString(1, s);
        conversationChangeDao.converters.getClass();
        // The requestType column is compared with the long that conversationTypeToLong gives for
        // the type.
        query.bindLong(2, converters.Converters.conversationTypeToLong(conversationChangeType));
        // A fresh signal per call lets Room cancel the query when the calling coroutine is
        // cancelled.
        final CancellationSignal signal = new CancellationSignal();
        final ConversationChangeQuery callable = new ConversationChangeQuery(conversationChangeDao, query, 1);
        return androidx.room.CoroutinesRoom.execute(conversationChangeDao.database, false, signal, callable, continuation);
    }

    /**
     * Runs ConversationLoader kind 1 over the list inside withTransaction, so its database work
     * commits together or rolls back on an exception. The result is passed back as is, without
     * mapping to Unit.
     */
    public final Object updateUnreadCounts(final List list, final kotlin.coroutines.Continuation continuation) {
        final ConversationDao2 conversationDao = (ConversationDao2) this.conversationDao;
        conversationDao.getClass();
        final ConversationLoader conversationLoader = new ConversationLoader(conversationDao, list, 1);
        return androidx.room.RoomDatabaseKt.withTransaction(conversationDao.database, conversationLoader, continuation);
    }

    /**
     * Follows the same path as clearChanges, using write kind 2.
     */
    public final Object insertConversationChange(final ConversationChangeEntity conversationChangeEntity, final kotlin.coroutines.Continuation continuation) {
        final ConversationQueries conversationChangeDao = (ConversationQueries) this.conversationChangeDao;
        conversationChangeDao.getClass();
        // Kind 2 inserts with INSERT OR REPLACE, so the change replaces the stored change of the
        // same conversation and type.
        final ConversationWriteCallable conversationWriteCallable = new ConversationWriteCallable(conversationChangeDao, conversationChangeEntity, 2);
        final Object result = androidx.room.CoroutinesRoom.execute(conversationChangeDao.database, true, conversationWriteCallable, continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same path as clearChanges, using write kind 1.
     */
    public final Object updateConversationChange(final ConversationChangeEntity conversationChangeEntity, final kotlin.coroutines.Continuation continuation) {
        final ConversationQueries conversationChangeDao = (ConversationQueries) this.conversationChangeDao;
        conversationChangeDao.getClass();
        // Kind 1 runs the UPDATE statement keyed by conversationId and requestType.
        final ConversationWriteCallable conversationWriteCallable = new ConversationWriteCallable(conversationChangeDao, conversationChangeEntity, 1);
        final Object result = androidx.room.CoroutinesRoom.execute(conversationChangeDao.database, true, conversationWriteCallable, continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object getConversationChangesWithEntities(final kotlin.coroutines.Continuation continuation) {
        final ConversationQueries conversationChangeDao = (ConversationQueries) this.conversationChangeDao;
        conversationChangeDao.getClass();
        // The query has no placeholders, so the argument count is 0 and nothing is bound.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationChangeEntity", 0);
        final CancellationSignal signal = new CancellationSignal();
        // Kind 0 reads every change and pairs it with its conversation inside one transaction.
        final ConversationChangeQuery callable = new ConversationChangeQuery(conversationChangeDao, query, 0);
        return androidx.room.CoroutinesRoom.execute(conversationChangeDao.database, true, signal, callable, continuation);
    }

    /**
     * Delegates to the repository's fetchConversation; its result, suspended or not, is returned
     * untouched.
     */
    public final Object findById(final String conversationId, final kotlin.coroutines.Continuation continuation) {
        return this.conversationDao.fetchConversation(conversationId, continuation);
    }
}
