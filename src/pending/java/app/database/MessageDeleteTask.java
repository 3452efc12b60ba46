package app.database;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;

/**
 * Runs one of three statements chosen by kind. Kinds 0 and 1 return the affected row count, and
 * any other kind returns Unit.
 */
public final class MessageDeleteTask implements Callable {
    // Selects which of the DAO's shared statements is executed.
    public final int kind;
    public final ConversationDao dao;
    public final String marker;
    public final String conversationId;

    public MessageDeleteTask(ConversationDao conversationDao, String str, String str2, int i) {
        this.kind = i;
        this.dao = conversationDao;
        this.marker = str;
        this.conversationId = str2;
    }

    /**
     * Kind 0 uses messageDeleteAdapter and every other kind uses conversationUpdateAdapter, though
     * call() only reaches this method for kinds 0 and 1.
     */
    public final Integer executeUpdate() {
        switch (this.kind) {
            case 0:
                ConversationDao conversationDao = this.dao;
                SharedSQLiteStatement roomSQLiteQuery = conversationDao.messageDeleteAdapter;
                RoomDatabase roomDatabase = conversationDao.database;
                SupportSQLiteStatement acquire = roomSQLiteQuery.acquire();
                String str = this.marker;
                // Both variants bind marker at index 1 and conversationId at index 2, so the
                // shared statement's placeholders must appear in that order.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                String str2 = this.conversationId;
                acquire.bindString(2, str2);
                Integer valueOf;
                // The inner finally ends the transaction even if the update throws, and it is marked successful only when the update
                // returns. The outer finally always releases the statement.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    roomSQLiteQuery.release(acquire);
                }
                return valueOf;
            default:
                ConversationDao conversationDao2 = this.dao;
                SharedSQLiteStatement roomSQLiteQuery2 = conversationDao2.conversationUpdateAdapter;
                RoomDatabase roomDatabase2 = conversationDao2.database;
                SupportSQLiteStatement acquire2 = roomSQLiteQuery2.acquire();
                String str3 = this.marker;
                if (str3 == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, str3);
                }
                String str4 = this.conversationId;
                acquire2.bindString(2, str4);
                Integer valueOf2;
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        valueOf2 = Integer.valueOf(acquire2.executeUpdateDelete());
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    roomSQLiteQuery2.release(acquire2);
                }
                return valueOf2;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return executeUpdate();
            case 1:
                return executeUpdate();
            default:
                // This follows the same binding and cleanup order as executeUpdate, but the count
                // from executeUpdateDelete() is discarded.
                ConversationDao conversationDao = this.dao;
                SharedSQLiteStatement roomSQLiteQuery = conversationDao.messageInsertAdapter;
                RoomDatabase roomDatabase = conversationDao.database;
                SupportSQLiteStatement acquire = roomSQLiteQuery.acquire();
                String str = this.marker;
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                acquire.bindString(2, this.conversationId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    roomSQLiteQuery.release(acquire);
                }
                return Unit.INSTANCE;
        }
    }
}
