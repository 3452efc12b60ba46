/*
 * A Room data access object for UserBadgesEntity rows. The constructor builds insert and
 * seen-query adapters against the given database and keeps one of each. upsert wraps the entity in
 * a DatabaseTask and runs it through CoroutinesRoom.execute inside a transaction, returning
 * through the continuation.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import app.data.UserBadgesEntity;
import app.dao.BaseDao;
import kotlin.coroutines.Continuation;

public final class MessageDraftDao extends BaseDao {
    // Converter instances under the names the adapters null-check.
    public final converters.Converters converters = new converters.Converters();
    public final RoomDatabase database;
    public final UserBadgesInsertAdapter insertAdapter;
    public final UserBadgesSeenQuery updateAdapter;

    public MessageDraftDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new UserBadgesInsertAdapter(database, 0);
        new UserBadgesInsertAdapter(database, 1);
        new UserBadgeEntityAdapter(database, 0);
        new UserBadgeEntityAdapter(database, 1);
        this.updateAdapter = new UserBadgesSeenQuery(database, 0);
        new UserBadgesSeenQuery(database, 1);
    }

    @Override
    public final Object upsert(Object param, Continuation continuation) {
        // The cast throws ClassCastException if param is not a UserBadgesEntity.
        return CoroutinesRoom.execute(database, true, new DatabaseTask(this, (UserBadgesEntity) param, 15), continuation);
    }

}
