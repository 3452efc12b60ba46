package app.callable;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.dao.BaseDao;
import app.database.ConversationWriteTransaction;

/**
 * A DAO write run as one Callable. Kind 16 empties the token table through the token DAO's
 * statement ("DELETE from TokenEntity") in a transaction and returns the number of rows deleted.
 * Kind 16 is the only kind.
 */
public final class DaoCallable implements Callable<Integer> {
    public final int kind;
    public final BaseDao dao;

    public DaoCallable(int kind, BaseDao dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public Integer call() {
        ConversationWriteTransaction tokenDao = (ConversationWriteTransaction) this.dao;
        SharedSQLiteStatement shared = tokenDao.upsertTransaction;
        SupportSQLiteStatement statement = shared.acquire();
        try {
            tokenDao.database.beginTransaction();
            try {
                int deleted = statement.executeUpdateDelete();
                tokenDao.database.setTransactionSuccessful();
                return deleted;
            } finally {
                tokenDao.database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
