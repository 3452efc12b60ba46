/*
 * Connects one RoomDatabase to a set of statement helpers and exposes an upsert. The upsert casts
 * its argument to AuthTokenEntity and hands it, wrapped in a DatabaseTask, to Room's coroutine
 * executor.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.data.AuthTokenEntity;
import app.dao.BaseDao;
import data.store.DeleteStatement;

public final class ConversationWriteTransaction extends BaseDao {
    public final RoomDatabase database;
    public final TokenInsertAdapter conversationWriter;
    public final DeleteStatement upsertTransaction;

    public ConversationWriteTransaction(RoomDatabase database) {
        this.database = database;
        int i = 0;
        conversationWriter = new TokenInsertAdapter(database, i);
        new TokenInsertAdapter(database, 1);
        new TokenEntityWriter(database, i);
        new TokenEntityWriter(database, 1);
        upsertTransaction = new DeleteStatement(this, database, 6);
    }

    @Override
    public final Object upsert(Object authToken, Continuation continuation) {
        // Passing true makes Room run the task inside a database transaction. An argument that is
        // not an AuthTokenEntity fails the cast with ClassCastException before anything is
        // scheduled.
        return CoroutinesRoom.execute(database, true, new DatabaseTask(this, (AuthTokenEntity) authToken, 13), continuation);
    }
}
