/*
 * Builds statement helpers over one Room database; upsert casts its argument to an
 * AppVersionWarning and hands it, with the database and draftDao, to an InsertEntityTask that
 * CoroutinesRoom runs inside a transaction.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.data.AppVersionWarning;
import app.media.MediaComponents;
import app.tasks.InsertEntityTask;
import app.dao.BaseDao;
import data.store.DeleteStatement;

public final class ConversationDatabase extends BaseDao {
    public final MediaComponents converters = new MediaComponents(0);
    public final RoomDatabase database;
    public final AppVersionWarningInsertAdapter draftDao;
    public final DeleteStatement conversationDao;

    public ConversationDatabase(RoomDatabase symbol) {
        this.database = symbol;
        this.draftDao = new AppVersionWarningInsertAdapter(this, symbol, 0);
        new AppVersionWarningInsertAdapter(this, symbol, 1);
        new AppVersionWarningUpdateAdapter(this, symbol, 0);
        new AppVersionWarningUpdateAdapter(this, symbol, 1);
        this.conversationDao = new DeleteStatement(this, symbol, 1);
    }

    @Override
    public final Object upsert(Object object, Continuation continuation) {
        AppVersionWarning warning = (AppVersionWarning)object;
        // draftDao is the kind-0 insert adapter made in the constructor, so upsert relies on
        // construction having run; a non-AppVersionWarning argument fails at the cast above before
        // any task is built.
        InsertEntityTask taskRunner = new InsertEntityTask(this.database, this.draftDao, warning);
        return CoroutinesRoom.execute(this.database, true, taskRunner, continuation);
    }
}
