package app.database;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.tasks.TaskRunner;
import data.store.DeleteStatement;

import java.util.List;

/**
 * This DAO deletes integrations. deleteAll runs one TaskRunner over the whole list through
 * CoroutinesRoom.execute on the database.
 */
public final class IntegrationDao extends ConversationIdSync {
    public final RoomDatabase database;
    public final IntegrationInsertAdapter integrationDeleteAdapter;
    public final DeleteStatement transactionHelper;

    public IntegrationDao(RoomDatabase invalidationTracker) {
        this.database = invalidationTracker;
        this.integrationDeleteAdapter = new IntegrationInsertAdapter(invalidationTracker, 0);
        new IntegrationInsertAdapter(invalidationTracker, 1);
        new IntegrationWriter(invalidationTracker, 0);
        new IntegrationWriter(invalidationTracker, 1);
        this.transactionHelper = new DeleteStatement(this, invalidationTracker, 3);
    }

    @Override
    public final Object deleteAll(List list, Continuation continuation) {
        // The list is handed over as given. No copy or check happens here.
        TaskRunner callable = new TaskRunner(27, this, list);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
