/*
 * Gives suspendable write access to the SignalRLogEntity table through Room. The constructor
 * builds the row adapters against the given database and keeps the replace-on-conflict insert
 * adapter as insertSignalRLog. upsert runs a callable inside a Room transaction via
 * CoroutinesRoom.execute.
 */
package app.data;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import app.dao.BaseDao;
import kotlin.coroutines.Continuation;
import data.store.DeleteStatement;

public final class SignalRLogDao extends BaseDao {
    public final Converters statusConverter = new Converters();
    public final Converters dateConverter = new Converters();
    public final RoomDatabase database;
    public final SignalRLogEntityInsertAdapter insertSignalRLog;

    public SignalRLogDao(RoomDatabase database) {
        this.database = database;
        this.insertSignalRLog = new SignalRLogEntityInsertAdapter(this, database, 0);
        new SignalRLogEntityInsertAdapter(this, database, 1);
        new SignalRLogEntityUpdateAdapter(this, database, 0);
        new SignalRLogEntityUpdateAdapter(this, database, 1);
        new DeleteStatement(this, database, 11);
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        // obj must be a SignalRLogEntity or the cast throws ClassCastException; the true argument
        // makes Room run the callable in a transaction.
        return CoroutinesRoom.execute(this.database, true, new NotificationEntityInsertCallable(this, (SignalRLogEntity) obj, 3), continuation);
    }
}
