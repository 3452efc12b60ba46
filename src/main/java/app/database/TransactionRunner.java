/*
 * Runs MediaUploadEntity upserts through Room coroutines inside a database transaction. The
 * constructor builds insert adapters, entity writers and three MediaUploadStatements on the same
 * RoomDatabase. upsert wraps the entity in a DatabaseTask and passes it to CoroutinesRoom.execute.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.data.MediaUploadEntity;
import app.media.MediaComponents;

public final class TransactionRunner extends BaseDatabase {
    public final RoomDatabase database;

    public final MediaUploadInsertAdapter conversationDao;

    public final MediaUploadStatements userBadgesDao;

    public final MediaUploadStatements messageDao;

    public final MediaUploadStatements participantDao;

    public final MediaComponents enumConverter = new MediaComponents(0);

    public final Converters dateConverter = new Converters();

    public TransactionRunner(RoomDatabase database) {
        this.database = database;
        conversationDao = new MediaUploadInsertAdapter(this, database, 0);
        new MediaUploadInsertAdapter(this, database, 1);
        new MediaUploadEntityWriter(this, database, 0);
        new MediaUploadEntityWriter(this, database, 1);
        userBadgesDao = new MediaUploadStatements(database, 0);
        messageDao = new MediaUploadStatements(database, 1);
        participantDao = new MediaUploadStatements(database, 2);
    }

    @Override
    public final Object upsert(final Object obj, final Continuation continuation) {
        final MediaUploadEntity media = (MediaUploadEntity) obj;
        final DatabaseTask callable = new DatabaseTask(this, media, 0);
        // The true argument asks Room to run the task inside a transaction. The method returns
        // whatever execute gives back for this continuation, and a suspending caller takes that as
        // its result.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
