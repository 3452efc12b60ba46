/*
 * Draft storage built on BaseDao: the constructor builds the draft insert adapter and two variants
 * of the draft delete query over the given RoomDatabase, and upsert runs its work as a coroutine
 * through Room.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.dao.BaseDao;
import app.data.MessageDraftEntity;

public final class ConversationTransaction extends BaseDao {
    // Converter instances under the names the adapters null-check.
    public final converters.Converters converters = new converters.Converters();
    public final Converters appHelpers;
    public final RoomDatabase database;
    public final MessageDraftInsertAdapter messageDraftInsertAdapter;
    public final MessageDraftDeleteQuery messageDraftDeleteQuery;
    public final MessageDraftDeleteQuery messageDraftDeleteQueryVariant1;

    public ConversationTransaction(RoomDatabase database) {
        this.appHelpers = new Converters();
        this.database = database;
        this.messageDraftInsertAdapter = new MessageDraftInsertAdapter(this, database, 0);
        new MessageDraftInsertAdapter(this, database, 1);
        new MessageDraftAdapter(this, database, 0);
        new MessageDraftAdapter(this, database, 1);
        this.messageDraftDeleteQuery = new MessageDraftDeleteQuery(database, 0);
        this.messageDraftDeleteQueryVariant1 = new MessageDraftDeleteQuery(database, 1);
    }

    @Override
    public final Object upsert(Object o, Continuation continuation) {
        // The argument must be a MessageDraftEntity; anything else fails the cast with
        // ClassCastException.
        MessageDraftEntity entity = (MessageDraftEntity) o;
        DatabaseTask task = new DatabaseTask(this, entity, 3);
        // Passing true makes Room run DatabaseTask variant 3 inside a transaction. The result
        // arrives through the continuation, or is returned directly when the call completes
        // without suspending.
        return CoroutinesRoom.execute(database, true, task, continuation);
    }
}
