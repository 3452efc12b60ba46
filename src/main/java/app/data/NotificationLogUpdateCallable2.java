/*
 * Runs one shared write statement from NotificationLogDatabase with three string arguments inside
 * a transaction and returns the number of rows it changed. Variant 0 uses markAllReadQuery and any
 * other variant uses clearQuery. The statement is acquired from its owner first and always
 * released back after the transaction ends.
 */
package app.data;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class NotificationLogUpdateCallable2 implements Callable {
    public final int variant;
    public final NotificationLogDatabase dao;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public NotificationLogUpdateCallable2(NotificationLogDatabase notificationLogDatabase, String str, String str2, String str3, int i) {
        this.variant = i;
        this.dao = notificationLogDatabase;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    /**
     * firstArg, secondArg and thirdArg bind to placeholders 1, 2 and 3 in that order. The local
     * names run the other way (str3 holds firstArg), so check the mapping when editing.
     */
    public final Integer execute() {
        int i = this.variant;
        String str = this.thirdArg;
        String str2 = this.secondArg;
        String str3 = this.firstArg;
        NotificationLogDatabase notificationLogDatabase = this.dao;
        switch (i) {
            default:
                SharedSQLiteStatement sharedSQLiteStatement = notificationLogDatabase.clearQuery;
                RoomDatabase database = notificationLogDatabase.database;
                // acquire lends out the shared statement, and the outer finally gives it back with
                // release on every path after this point, including a failed update.
                SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                statement.bindString(1, str3);
                statement.bindString(2, str2);
                statement.bindString(3, str);
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete returns the affected row count; if it clears 3 rows,
                        // the result is 3. setTransactionSuccessful runs only after it returns, so
                        // an exception leaves the transaction unmarked and endTransaction rolls it
                        // back.
                        Integer numValueOf = Integer.valueOf(statement.executeUpdateDelete());
                        database.setTransactionSuccessful();
                        return numValueOf;
                    } finally {
                        // endTransaction runs before the statement is released, following the
                        // nesting of the two finally blocks.
                        database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(statement);
                }
            case 0:
                // Same sequence as the default branch, for variant 0 with markAllReadQuery.
                SharedSQLiteStatement sharedSQLiteStatement2 = notificationLogDatabase.markAllReadQuery;
                RoomDatabase database2 = notificationLogDatabase.database;
                SupportSQLiteStatement statement2 = sharedSQLiteStatement2.acquire();
                statement2.bindString(1, str3);
                statement2.bindString(2, str2);
                statement2.bindString(3, str);
                try {
                    database2.beginTransaction();
                    try {
                        Integer numValueOf2 = Integer.valueOf(statement2.executeUpdateDelete());
                        database2.setTransactionSuccessful();
                        return numValueOf2;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(statement2);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both cases call execute, which switches on variant itself.
        switch (variant) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }
}
