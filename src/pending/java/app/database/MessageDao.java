package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.WorkspaceEntity2;
import androidx.room.RoomDatabase;
import app.media.MediaComponents;
import data.store.DeleteStatement;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatusConverter;

/**
 * This DAO writes WorkspaceEntity2 rows. Both insert paths run a DatabaseTask through
 * CoroutinesRoom.execute on the same database.
 */
public final class MessageDao extends DaoBase {
    public final VerificationStatusConverter verificationStatusConverter;
    public final Converters typeConverter;
    public final MediaComponents enumConverter;

    public final RoomDatabase database;
    public final WorkspaceInsertAdapter insertAdapter;
    public final DeleteStatement transactionHelper;

    public MessageDao(RoomDatabase invalidationTracker) {
        this.verificationStatusConverter = new VerificationStatusConverter();
        this.typeConverter = new Converters();
        this.enumConverter = new MediaComponents(0);
        this.database = invalidationTracker;
        this.insertAdapter = new WorkspaceInsertAdapter(this, invalidationTracker, 0);
        new WorkspaceInsertAdapter(this, invalidationTracker, 1);
        new WorkspaceWriter(this, invalidationTracker, 0);
        new WorkspaceWriter(this, invalidationTracker, 1);
        this.transactionHelper = new DeleteStatement(this, invalidationTracker, 7);
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        // Only WorkspaceEntity2 is accepted. Other types fail the cast with ClassCastException.
        WorkspaceEntity2 workspaceEntity2 = (WorkspaceEntity2) obj;
        DatabaseTask callable = new DatabaseTask(this, workspaceEntity2, 22);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        // The list is passed as given, and all of its items go to one DatabaseTask.
        DatabaseTask callable = new DatabaseTask(this, list, 23);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
