/*
 * Runs one of three single-parameter update or delete statements for a conversation id, as chosen
 * by operation: 0 uses messageDeleteDao, 1 uses conversationUnreadCountDao, and any other value
 * uses conversationUnreadCountUpdateDao, all read from the AppDatabase4 instance. Each path
 * acquires the shared statement and binds the id to its only placeholder. It then runs the
 * statement in a transaction on that instance's database and releases the statement afterwards.
 * call() is the Callable entry point; it runs execute() and yields Unit.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConversationIdCallable implements Callable {
    /**
     * Selects the statement in execute(): 0, 1, or any other value for the third one.
     */
    public final int operation;
    public final AppDatabase4 dao;
    public final String conversationId;

    public ConversationIdCallable(AppDatabase4 dao, String conversationId, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.conversationId = conversationId;
    }

    public final Unit execute() {
        int i = this.operation;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                AppDatabase4 appDatabase4 = this.dao;
                SharedSQLiteStatement sharedSQLiteStatement = appDatabase4.messageDeleteDao;
                RoomDatabase database = appDatabase4.database;
                // The statement is acquired before the transaction and released in the outer
                // finally, so it goes back to its shared holder even when the update or the
                // transaction throws.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String conversationId = this.conversationId;
                acquire.bindString(1, conversationId);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Reached only if executeUpdateDelete did not throw; without this mark,
                        // endTransaction rolls the change back instead of committing it.
                        database.setTransactionSuccessful();
                        // Returning here still runs both finally blocks, first endTransaction and
                        // then release.
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            case 1:
                AppDatabase4 appDatabase42 = this.dao;
                SharedSQLiteStatement sharedSQLiteStatement2 = appDatabase42.conversationUnreadCountDao;
                RoomDatabase database2 = appDatabase42.database;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                String conversationId2 = this.conversationId;
                acquire2.bindString(1, conversationId2);
                try {
                    database2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire2);
                }
            default:
                AppDatabase4 appDatabase43 = this.dao;
                SharedSQLiteStatement sharedSQLiteStatement3 = appDatabase43.conversationUnreadCountUpdateDao;
                RoomDatabase database3 = appDatabase43.database;
                SupportSQLiteStatement acquire3 = sharedSQLiteStatement3.acquire();
                String conversationId3 = this.conversationId;
                // Only this branch checks for a null id and binds SQL NULL; the other two pass the
                // string to bindString directly.
                if (conversationId3 == null) {
                    acquire3.bindNull(1);
                } else {
                    acquire3.bindString(1, conversationId3);
                }
                try {
                    database3.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement3.release(acquire3);
                }
        }
    }

    @Override
    public final Object call() {
        // Every case does the same thing, so operation only matters inside execute().
        int i = this.operation;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
