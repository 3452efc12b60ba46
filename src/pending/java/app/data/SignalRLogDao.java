package app.data;

import app.database.converters.AppHelpers;
import androidx.room.RoomDatabase;
import app.support.SignalRStatusConverter;
import app.ui2.ContinuationImpl;
import app.util4.ContinuationUtils;
import coroutine.context.Continuation;
import data.store.DeleteStatement;

public final class SignalRLogDao extends ContinuationImpl {
    public final SignalRStatusConverter statusConverter = new SignalRStatusConverter();
    public final AppHelpers dateConverter = new AppHelpers();
    public final RoomDatabase database;
    public final SignalRLogEntityInsertAdapter insertSignalRLog;

    public SignalRLogDao(RoomDatabase database) {
        this.database = database;
        // insertSignalRLog uses variant 0, so inserting an entity whose id already exists replaces
        // that row.
        this.insertSignalRLog = new SignalRLogEntityInsertAdapter(this, database, 0);
        new SignalRLogEntityInsertAdapter(this, database, 1);
        new SignalRLogEntityUpdateAdapter(this, database, 0);
        new SignalRLogEntityUpdateAdapter(this, database, 1);
        new DeleteStatement(this, database, 11);
    }

    @Override
    public final Object insert(Object obj, Continuation continuation) {
        return ContinuationUtils.performInTransaction(this.database, new NotificationEntityInsertCallable(this, (SignalRLogEntity) obj, 3), continuation);
    }
}
