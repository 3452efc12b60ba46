/*
 * Sets a 0/1 flag for one conversation through one of two shared statements held by
 * ConversationDao2, packaged as a Callable that returns a row count. call defers to update, which
 * picks the statement by variant, binds the flag and the conversation id, and executes inside a
 * transaction. Each acquired statement is released before update returns or throws.
 */
package app.database;

import app.invalidation.Database;
import app.sqlite.SqliteStatement;
import app.statements.SharedStatement;
import java.util.concurrent.Callable;

public final class ConversationFlagUpdate implements Callable<Integer> {
    public final int variant;
    public final ConversationDao2 dao;
    public final boolean value;
    public final String conversationId;

    /**
     * Variant 0 selects __preparedStmtOfUpdateFlag and any other value selects
     * __preparedStmtOfUpdateFlag_1. The value becomes 1 for true and 0 for false.
     */
    public ConversationFlagUpdate(ConversationDao2 conversationDao2, boolean value, String conversationId, int variant) {
        this.variant = variant;
        this.dao = conversationDao2;
        this.value = value;
        this.conversationId = conversationId;
    }

    public final Integer update() {
        int variant = this.variant;
        String conversationId = this.conversationId;
        int flag = this.value ? 1 : 0;
        ConversationDao2 dao = this.dao;
        switch (variant) {
            case 0: {
                SharedStatement sharedStatement = dao.__preparedStmtOfUpdateFlag;
                Database database = dao.database;
                // The statement is acquired before the transaction starts and released in the
                // outer finally, so it is released even when the update or a transaction call
                // throws.
                SqliteStatement statement = sharedStatement.acquire();
                // Parameter 1 is the flag and parameter 2 the conversation id.
                statement.bindLong(1, flag);
                statement.bindString(2, conversationId);
                Integer result;
                try {
                    database.beginTransaction();
                    try {
                        result = statement.executeUpdateDelete();
                        // The transaction is marked successful only after executeUpdateDelete
                        // returns normally, and endTransaction runs in every case.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                // The count returned by executeUpdateDelete, boxed to Integer.
                return result;
            }
            default: {
                SharedStatement sharedStatement = dao.__preparedStmtOfUpdateFlag_1;
                Database database = dao.database;
                SqliteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, flag);
                statement.bindString(2, conversationId);
                Integer result;
                try {
                    database.beginTransaction();
                    try {
                        result = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return result;
            }
        }
    }

    @Override
    public final Integer call() {
        // Both branches call update, which does the switch on variant.
        switch (this.variant) {
            case 0:
                return update();
            default:
                return update();
        }
    }
}
