/*
 * Wraps one batch write on a list of items as a Callable, with variant choosing which adapter of
 * the message DAO runs: 0 inserts through the insertion adapter, 1 updates through the message
 * update adapter, and any other value updates through the status update adapter. Each write runs
 * inside its own transaction on the DAO's database, and call returns the resulting InsertResult.
 */
package app.database;

import results.InsertResult;
import app.invalidation.Database;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionalInsertTask implements Callable {
    public final int variant;
    public final MessageDao_Impl dao;
    public final List items;

    public TransactionalInsertTask(MessageDao_Impl messageDao_Impl, List list, int i) {
        this.variant = i;
        this.dao = messageDao_Impl;
        this.items = list;
    }

    /**
     * Begins the transaction before the adapter call and marks it successful only after the
     * adapter returns. If the adapter throws, endTransaction still runs in finally without that
     * mark, and the exception propagates to the caller.
     */
    public final InsertResult executeInsert() {
        int i = this.variant;
        List list = this.items;
        MessageDao_Impl messageDao_Impl = this.dao;
        switch (i) {
            case 0: {
                Database database = messageDao_Impl.database;
                database.beginTransaction();
                InsertResult insert;
                try {
                    insert = messageDao_Impl.messageInsertionAdapter.insert(list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return insert;
            }
            case 1: {
                Database database = messageDao_Impl.database;
                database.beginTransaction();
                InsertResult update;
                try {
                    update = messageDao_Impl.messageUpdateAdapter.update(list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return update;
            }
            default: {
                Database database = messageDao_Impl.database;
                database.beginTransaction();
                InsertResult update2;
                try {
                    update2 = messageDao_Impl.statusUpdateAdapter.update(list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return update2;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // All three branches do the same thing, because executeInsert makes its own switch on
        // variant.
        switch (this.variant) {
            case 0:
                return executeInsert();
            case 1:
                return executeInsert();
            default:
                return executeInsert();
        }
    }
}
