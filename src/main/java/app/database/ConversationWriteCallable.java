/*
 * Performs one write of a ConversationChangeEntity through the DAO's adapters, each in its own
 * transaction. Kind 0 updates and returns Unit, kind 1 deletes and returns the number of deleted
 * rows, and any other kind inserts and returns the new row id. setTransactionSuccessful is reached
 * only if the adapter returns normally; after an exception, endTransaction ends the transaction
 * without committing.
 */
package app.database;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.activityfeed.sync.ConversationChangeEntity;

public final class ConversationWriteCallable implements Callable {
    public final int kind;
    public final ConversationQueries dao;
    public final ConversationChangeEntity entity;

    public ConversationWriteCallable(ConversationQueries dao, ConversationChangeEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        ConversationChangeEntity entity = this.entity;
        ConversationQueries dao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    // The count that handle returns is discarded; callers of this kind only get
                    // Unit.
                    dao.updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                RoomDatabase database2 = dao.database;
                database2.beginTransaction();
                try {
                    // A count of 0 means no row matched the entity's key; that is not treated as
                    // an error.
                    int deletedRows = dao.deleteAdapter.handle(entity);
                    database2.setTransactionSuccessful();
                    return Integer.valueOf(deletedRows);
                } finally {
                    database2.endTransaction();
                }
            default:
                RoomDatabase database3 = dao.database;
                database3.beginTransaction();
                try {
                    // The id comes back boxed, and it is returned as-is.
                    Long inserted = dao.insertAdapter.insertAndReturnId(entity);
                    database3.setTransactionSuccessful();
                    return inserted;
                } finally {
                    database3.endTransaction();
                }
        }
    }
}
