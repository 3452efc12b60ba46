package app.database;

import androidx.room.RoomDatabase;
import app.data.ConnectionRequestsStatusEntity;
import kotlin.coroutines.Continuation;

/**
 * The DAO of PlainDatabase's ConnectionRequestsStatusEntity table under the type the database
 * hands it out as (PlainDatabase.featureDao(), DatabaseHelperBase; the one table of the plain
 * database no other of its DAOs writes). Its write is the connection-requests DAO's upsert: a
 * stored row has its seen flag updated, otherwise the entity is inserted.
 */
public final class ConnectionRequestsStatusDao extends DatabaseHelperBase {
    public final RoomDatabase database;
    public final ConnectionRequestsDaoImpl statusDao;

    public ConnectionRequestsStatusDao(RoomDatabase database) {
        this.database = database;
        this.statusDao = new ConnectionRequestsDaoImpl(database);
    }

    /** The parameter must be a ConnectionRequestsStatusEntity, or the cast throws ClassCastException. */
    @Override
    public final Object upsert(Object entity, Continuation continuation) {
        return statusDao.upsert((ConnectionRequestsStatusEntity) entity, continuation);
    }
}
