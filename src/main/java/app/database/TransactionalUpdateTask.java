/*
 * Runs one parameterised update statement inside a database transaction and chooses the shared
 * statement by variant: 0 selects connectionRequestsStatusUpdateDao, 1 selects userInfoDao, and
 * any other value selects messageSourceDao, all on the same AppDatabase4. The boolean value is
 * bound as the statement's only argument. call() just runs updateMap and returns Unit, so the task
 * fits anything that takes a Callable.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * All three fields are final and set once, so one instance always runs the same statement with the
 * same argument.
 */
public final class TransactionalUpdateTask implements Callable {
    public final int variant;
    public final AppDatabase4 dao;
    public final boolean value;

    public TransactionalUpdateTask(AppDatabase4 dao, boolean value, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
    }

    /**
     * Each branch acquires its shared statement, binds the flag, executes it in a transaction and
     * then releases it; the branches differ only in which statement they use.
     */
    public final Unit updateMap() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        int flag = this.value ? 1 : 0;
        AppDatabase4 dao = this.dao;
        switch (variant) {
            case 0: {
                SharedSQLiteStatement sharedStatement = dao.connectionRequestsStatusUpdateDao;
                RoomDatabase database = dao.database;
                // The statement is acquired before the outer try, so the release in its finally
                // runs only for a statement that was actually obtained, and it still runs when
                // beginTransaction or the update throws.
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                acquire.bindLong(1, flag);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marking success before endTransaction commits the change; if
                        // executeUpdateDelete throws, this step is skipped and endTransaction
                        // rolls the transaction back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
                return unit;
            }
            case 1: {
                SharedSQLiteStatement sharedStatement = dao.userInfoDao;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                acquire.bindLong(1, flag);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
                return unit;
            }
            // Covers every variant other than 0 and 1, negative values included.
            default: {
                SharedSQLiteStatement sharedStatement = dao.messageSourceDao;
                RoomDatabase database = dao.database;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                acquire.bindLong(1, flag);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                updateMap();
                return unit;
            case 1:
                updateMap();
                return unit;
            default:
                updateMap();
                return unit;
        }
    }
}
