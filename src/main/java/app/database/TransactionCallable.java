/*
 * Runs a list of contact entities through one ContactDaoImpl adapter inside a single Room
 * transaction, as a Callable. Kinds 0 and 1 insert and return the list from
 * insertAndReturnIdsList; kind 2 and any other kind pass the list to handleMultiple and return
 * Unit. In each path endTransaction sits in a finally, so an exception skips
 * setTransactionSuccessful and Room rolls the batch back.
 */
package app.database;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable implements Callable {
    public final int kind;
    public final ContactDaoImpl dao;
    public final List entities;

    public TransactionCallable(ContactDaoImpl contactDaoImpl, List list, int i) {
        this.kind = i;
        this.dao = contactDaoImpl;
        this.entities = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // This dispatch must agree with the inner switches: kind 1 reaches the default branch of
        // runInTransactionAndGet, and kinds other than 0 to 2 reach the default branch of
        // runInTransaction.
        switch (this.kind) {
            case 0:
                return runInTransactionAndGet();
            case 1:
                return runInTransactionAndGet();
            case 2:
                runInTransaction();
                return Unit.INSTANCE;
            default:
                runInTransaction();
                return Unit.INSTANCE;
        }
    }

    public final List runInTransactionAndGet() {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // Kind 0 inserts through contactDeleteAdapter and returns its id list.
                    List result = this.dao.contactDeleteAdapter.insertAndReturnIdsList(this.entities);
                    roomDatabase.setTransactionSuccessful();
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = this.dao.__db;
                roomDatabase2.beginTransaction();
                try {
                    // Kind 1 uses contactUpdateAdapter for the same insert-and-return step.
                    List result2 = this.dao.contactUpdateAdapter.insertAndReturnIdsList(this.entities);
                    roomDatabase2.setTransactionSuccessful();
                    return result2;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }

    public final Unit runInTransaction() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 2:
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // Kind 2 hands the whole list to contactEntityAdapter.handleMultiple in one
                    // call.
                    this.dao.contactEntityAdapter.handleMultiple(this.entities);
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = this.dao.__db;
                roomDatabase2.beginTransaction();
                try {
                    // Any other kind, such as 3, uses contactEntityUpdateAdapter.handleMultiple.
                    this.dao.contactEntityUpdateAdapter.handleMultiple(this.entities);
                    roomDatabase2.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
