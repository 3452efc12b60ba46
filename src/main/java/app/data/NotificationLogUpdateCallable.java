/*
 * Runs one write through a shared statement held by a NotificationLogDatabase and returns how many
 * rows it changed. The kind selects which of five shared statement fields on the dao is used: kind
 * 0, 1, 2, 3 or any other value. Every branch binds value to the first parameter and
 * notificationId to the second. It then runs the statement in its own transaction and releases the
 * statement afterwards. call() sends every kind to runUpdate, whose switch makes the choice.
 */
package app.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

public final class NotificationLogUpdateCallable implements Callable {
    /**
     * Chosen at construction and read only in runUpdate.
     */
    public final int kind;
    public final NotificationLogDatabase dao;
    /**
     * Bound as text to parameter 1 of the chosen statement.
     */
    public final String value;
    /**
     * Bound as text to parameter 2; for statements ending in notificationId= ? it selects the row.
     */
    public final String notificationId;

    public NotificationLogUpdateCallable(final NotificationLogDatabase dao, final String value, final String notificationId, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
        this.notificationId = notificationId;
    }

    public final Integer runUpdate() {
        final int kind = this.kind;
        final String notificationId = this.notificationId;
        final String value = this.value;
        switch (kind) {
            default: {
                final SharedSQLiteStatement sharedSQLiteStatement = this.dao.countQuery;
                final RoomDatabase database = this.dao.database;
                // acquire returns Room's cached compiled statement when it is free, or a fresh one
                // when it is already in use. Either way the statement must be handed back through
                // release.
                final SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
                // The chosen statement must take value first and the key second, as the single-row
                // updates in NotificationLogUpdateQuery do.
                statement.bindString(1, value);
                statement.bindString(2, notificationId);
                final Integer n;
                try {
                    database.beginTransaction();
                    try {
                        // Returns the number of rows changed; an id with no matching row yields 0,
                        // with no error.
                        n = statement.executeUpdateDelete();
                        // Reached only if the update did not throw. Otherwise endTransaction rolls
                        // the change back and the exception propagates to the caller.
                        database.setTransactionSuccessful();
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    // Runs even when the update fails, so the shared statement goes back to Room's
                    // cache.
                    sharedSQLiteStatement.release(statement);
                }
                return n;
            }
            case 3: {
                // Kinds 3, 2, 1 and 0 repeat the default branch step for step; they differ only in
                // which shared statement field they take from the dao.
                final SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.findPendingQuery;
                final RoomDatabase database2 = this.dao.database;
                final SupportSQLiteStatement statement2 = sharedSQLiteStatement2.acquire();
                statement2.bindString(1, value);
                statement2.bindString(2, notificationId);
                final Integer n2;
                try {
                    database2.beginTransaction();
                    try {
                        n2 = statement2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                    }
                    finally {
                        database2.endTransaction();
                    }
                }
                finally {
                    sharedSQLiteStatement2.release(statement2);
                }
                return n2;
            }
            case 2: {
                final SharedSQLiteStatement sharedSQLiteStatement3 = this.dao.findByIdQuery;
                final RoomDatabase database3 = this.dao.database;
                final SupportSQLiteStatement statement3 = sharedSQLiteStatement3.acquire();
                statement3.bindString(1, value);
                statement3.bindString(2, notificationId);
                final Integer n3;
                try {
                    database3.beginTransaction();
                    try {
                        n3 = statement3.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                    }
                    finally {
                        database3.endTransaction();
                    }
                }
                finally {
                    sharedSQLiteStatement3.release(statement3);
                }
                return n3;
            }
            case 1: {
                final SharedSQLiteStatement sharedSQLiteStatement4 = this.dao.markReadQuery;
                final RoomDatabase database4 = this.dao.database;
                final SupportSQLiteStatement statement4 = sharedSQLiteStatement4.acquire();
                statement4.bindString(1, value);
                statement4.bindString(2, notificationId);
                final Integer n4;
                try {
                    database4.beginTransaction();
                    try {
                        n4 = statement4.executeUpdateDelete();
                        database4.setTransactionSuccessful();
                    }
                    finally {
                        database4.endTransaction();
                    }
                }
                finally {
                    sharedSQLiteStatement4.release(statement4);
                }
                return n4;
            }
            case 0: {
                final SharedSQLiteStatement sharedSQLiteStatement5 = this.dao.deleteAllQuery;
                final RoomDatabase database5 = this.dao.database;
                final SupportSQLiteStatement statement5 = sharedSQLiteStatement5.acquire();
                statement5.bindString(1, value);
                statement5.bindString(2, notificationId);
                final Integer n5;
                try {
                    database5.beginTransaction();
                    try {
                        n5 = statement5.executeUpdateDelete();
                        database5.setTransactionSuccessful();
                    }
                    finally {
                        database5.endTransaction();
                    }
                }
                finally {
                    sharedSQLiteStatement5.release(statement5);
                }
                return n5;
            }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return runUpdate();
            case 1:
                return runUpdate();
            case 2:
                return runUpdate();
            case 3:
                return runUpdate();
            default:
                return runUpdate();
        }
    }
}
