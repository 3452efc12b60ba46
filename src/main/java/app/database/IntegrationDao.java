/*
 * Room DAO for IntegrationEntity rows that also runs ConversationIdSync's conversation-id sync
 * inside a database transaction. Each method passes its work to CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction and returns the suspend result through the continuation.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import app.tasks.InsertEntitiesTask;
import data.store.DeleteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Integration DAO. upsertAll runs one TaskRunner over the whole list through
 * CoroutinesRoom.execute on the database; clearUnsaved empties the table.
 */
public final class IntegrationDao extends ConversationIdSync {
    public final RoomDatabase database;
    public final IntegrationInsertAdapter integrationDeleteAdapter;
    public final DeleteStatement transactionHelper;

    public IntegrationDao(RoomDatabase invalidationTracker) {
        this.database = invalidationTracker;
        // Holds the kind 0 IntegrationInsertAdapter, which is the adapter upsertAll passes to
        // InsertEntitiesTask.
        this.integrationDeleteAdapter = new IntegrationInsertAdapter(invalidationTracker, 0);
        new IntegrationInsertAdapter(invalidationTracker, 1);
        new IntegrationWriter(invalidationTracker, 0);
        new IntegrationWriter(invalidationTracker, 1);
        this.transactionHelper = new DeleteStatement(this, invalidationTracker, 3);
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        InsertEntitiesTask callable = new InsertEntitiesTask(this.database, this.integrationDeleteAdapter, list);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object syncConversationIds(List ids, Continuation continuation) {
        // The clear and the upsert run in one transaction (ConversationIdSync's @Transaction).
        Function1<Continuation<? super Unit>, Object> block = cont -> super.syncConversationIds(ids, cont);
        // withTransaction suspends until the block finishes. If super.syncConversationIds throws,
        // the transaction is rolled back and the exception reaches the caller.
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }

    @Override
    public final Object clearUnsaved(Continuation continuation) {
        // Runs "DELETE from IntegrationEntity" (DeleteStatement kind 3) in one transaction.
        Callable<Unit> callable = () -> {
            // The statement is acquired before the transaction and released in the outer finally,
            // so it goes back to the helper even if beginning the transaction or the delete fails.
            SupportSQLiteStatement statement = this.transactionHelper.acquire();
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                // endTransaction rolls the delete back.
                this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.transactionHelper.release(statement);
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
