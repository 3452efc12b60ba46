/*
 * Executes one of two shared prepared statements, bound to a single user id, inside a database
 * transaction. The variant picks the statement: 0 uses the holder's userDao, any other value uses
 * settingsDao. call() runs deleteById() and returns Unit.
 */
package app.database;

import java.util.concurrent.Callable;

import app.invalidation.Database;
import kotlin.Unit;
import sqlite.SqliteStatement;
import statements.SharedStatement;

public final class DeleteCallable implements Callable {
    // 0 runs the userDao statement, otherwise the settingsDao statement
    public final int variant;
    public final ChatDaoHolder holder;
    public final int userId;

    public DeleteCallable(ChatDaoHolder chatDaoHolder, int userId, int variant) {
        this.variant = variant;
        this.holder = chatDaoHolder;
        this.userId = userId;
    }

    /**
     * Acquires a statement from the chosen shared holder and binds the user id. It runs the
     * statement inside a transaction, then releases the statement whether or not execution
     * succeeded.
     */
    public final Unit deleteById() {
        SharedStatement sharedStatement;
        switch (this.variant) {
            case 0:
                sharedStatement = this.holder.userDao;
                break;
            default:
                sharedStatement = this.holder.settingsDao;
                break;
        }
        Database database = this.holder.database;
        Unit unit = Unit.INSTANCE;
        // The statement is acquired before the transaction opens, so the outer finally releases it
        // even when beginTransaction or execute throws.
        SqliteStatement acquireStatement = sharedStatement.acquireStatement();
        // Parameter indexes are one-based, and the int user id widens to long here.
        acquireStatement.bindLong(1, this.userId);
        try {
            database.beginTransaction();
            try {
                acquireStatement.execute();
                // This line is reached only when execute returns normally. If it throws,
                // endTransaction still runs from the inner finally, without the success mark.
                database.setTransactionSuccessful();
                return unit;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(acquireStatement);
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                deleteById();
                return Unit.INSTANCE;
            default:
                deleteById();
                return Unit.INSTANCE;
        }
    }
}
