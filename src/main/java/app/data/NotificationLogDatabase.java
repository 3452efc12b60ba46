/*
 * Room data-access implementation for NotificationLogEntity rows, built over one RoomDatabase. The
 * constructor prepares an insert adapter and a set of shared statements, each built with a variant
 * number. The callables and adapters in this package reach these statements, the database and the
 * two Converters fields through this object. upsert hands the entity to an insert callable and
 * runs it through Room's coroutine helper inside a transaction.
 */
package app.data;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

public final class NotificationLogDatabase extends NotificationDaoBase {
    public final NotificationLogUpdateQuery clearAllQuery;
    public final NotificationLogUpdateQuery clearQuery;
    public final RoomDatabase database;
    public final NotificationLogUpdateQuery deleteAllQuery;
    public final NotificationLogUpdateQuery deleteOldQuery;
    public final NotificationLogUpdateQuery findAllQuery;
    public final NotificationLogUpdateQuery findByIdQuery;
    public final NotificationLogUpdateQuery findPendingQuery;
    public final NotificationLogUpdateQuery markAllReadQuery;
    public final NotificationLogUpdateQuery markReadQuery;
    /**
     * These are two separate Converters instances: one for enum columns and one for date columns.
     */
    public final Converters enumConverters = new Converters();
    public final Converters dateConverters = new Converters();
    /**
     * Built with variant 0; it is the only adapter this object stores.
     */
    public final NotificationLogInsertAdapter insertAdapter;
    public final NotificationLogUpdateQuery countQuery;

    public NotificationLogDatabase(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NotificationLogInsertAdapter(this, database, 0);
        // The remaining adapters are created but not kept.
        new NotificationLogInsertAdapter(this, database, 1);
        new NotificationLogEntityAdapter(this, database, 0);
        new NotificationLogEntityAdapter(this, database, 1);
        // NotificationLogUpdateCallable2 acquires clearQuery and markAllReadQuery from these
        // fields and binds three strings to each.
        this.findByIdQuery = new NotificationLogUpdateQuery(this.database, 2);
        this.findPendingQuery = new NotificationLogUpdateQuery(this.database, 3);
        this.findAllQuery = new NotificationLogUpdateQuery(this.database, 0);
        this.countQuery = new NotificationLogUpdateQuery(this.database, 1);
        this.clearAllQuery = new NotificationLogUpdateQuery(this.database, 4);
        this.deleteAllQuery = new NotificationLogUpdateQuery(this.database, 5);
        this.markAllReadQuery = new NotificationLogUpdateQuery(this.database, 6);
        this.markReadQuery = new NotificationLogUpdateQuery(this.database, 7);
        this.clearQuery = new NotificationLogUpdateQuery(this.database, 8);
        this.deleteOldQuery = new NotificationLogUpdateQuery(this.database, 9);
    }

    @Override // app.data.NotificationDaoBase
    public final Object upsert(Object obj, Continuation continuation) {
        NotificationLogEntity notificationLogEntity = (NotificationLogEntity) obj;
        NotificationEntityInsertCallable notificationLogEntityCallable = new NotificationEntityInsertCallable(this, notificationLogEntity, 2);
        RoomDatabase database = this.database;
        return CoroutinesRoom.execute(database, true, notificationLogEntityCallable, continuation);
    }
}
