/*
 * Runs one insert inside an explicit transaction on behalf of a DAO, as the work passed to
 * CoroutinesRoom.execute. The kind decides which DAO, adapter and argument type are expected: 0
 * inserts one NotificationEntity, 1 a list of them, 2 one NotificationLogEntity, and any other
 * kind one SignalRLogEntity. call() handles kind 1 itself and sends every other kind to
 * insertAndReturnId.
 */
package app.data;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import app.dao.BaseDao;

public final class NotificationEntityInsertCallable implements Callable {
    /**
     * Must match the runtime types of dao and argument; a mismatch fails with ClassCastException
     * at the casts below.
     */
    public final int kind;
    public final BaseDao dao;
    public final Object argument;

    public NotificationEntityInsertCallable(final BaseDao dao, final Object argument, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    public final Long insertAndReturnId() {
        switch (kind) {
            default: {
                final SignalRLogDao signalRLogDao = (SignalRLogDao) this.dao;
                final RoomDatabase database = signalRLogDao.database;
                final RoomDatabase database2 = signalRLogDao.database;
                // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in
                // the finally block rolls the insert back.
                database.beginTransaction();
                try {
                    final Long n = ((SignalRLogDao) this.dao).insertSignalRLog.insertAndReturnId((SignalRLogEntity) this.argument);
                    ((SignalRLogDao) this.dao).database.setTransactionSuccessful();
                    // Returned from inside the try block, so endTransaction still runs and commits
                    // before the id reaches the caller.
                    return n;
                }
                finally {
                    database2.endTransaction();
                }
            }
            case 0: {
                final NotificationDao notificationDao = (NotificationDao) this.dao;
                final RoomDatabase database3 = notificationDao.database;
                final RoomDatabase database4 = notificationDao.database;
                database3.beginTransaction();
                try {
                    // NotificationDao's insertAdapter is kind 0, so a clashing row is replaced and
                    // the new row id is returned.
                    final Long n2 = ((NotificationDao) this.dao).insertAdapter.insertAndReturnId((NotificationEntity) this.argument);
                    ((NotificationDao) this.dao).database.setTransactionSuccessful();
                    return n2;
                }
                finally {
                    database4.endTransaction();
                }
            }
            case 2: {
                final NotificationLogDatabase notificationLogDatabase = (NotificationLogDatabase) this.dao;
                final RoomDatabase database5 = notificationLogDatabase.database;
                final RoomDatabase database6 = notificationLogDatabase.database;
                database5.beginTransaction();
                try {
                    // Follows the same begin, mark-successful, end sequence as the other branches,
                    // using the log database's own adapter and connection.
                    final Long n3 = ((NotificationLogDatabase) this.dao).insertAdapter.insertAndReturnId((NotificationLogEntity) this.argument);
                    ((NotificationLogDatabase) this.dao).database.setTransactionSuccessful();
                    return n3;
                }
                finally {
                    database6.endTransaction();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 1: {
                final NotificationDao notificationDao = (NotificationDao) this.dao;
                final RoomDatabase database = notificationDao.database;
                database.beginTransaction();
                try {
                    // All rows share one transaction, so a failure on any element rolls back the
                    // rows inserted before it. The ids come back in list order.
                    final List result = notificationDao.insertAdapter.insertAndReturnIdsList((List) this.argument);
                    ((NotificationDao) this.dao).database.setTransactionSuccessful();
                    return result;
                }
                finally {
                    database.endTransaction();
                }
            }
            default: {
                return this.insertAndReturnId();
            }
        }
    }
}
