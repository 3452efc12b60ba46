package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.MessageEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import kotlin.Unit;

/**
 * The writes of MessageDao_Impl (in TransactionalInsertTask and the Room
 * adapters it holds), each run in one transaction of the DAO's database, marked successful only
 * after the write returned. kind picks the write:
 * - 0: deletes the messages whose markers are given (a list of markers) and gives the deleted rows
 *   as an array (the DAO's delete adapter, DELETE ... WHERE marker = ?);
 * - 1: saves the given status rows (INSERT OR REPLACE); a MessageWithStatus in the list has its
 *   message row updated by marker and its statuses saved;
 * - 2: saves the given status rows (INSERT OR REPLACE); a MessageWithStatus in the list has its
 *   statuses saved;
 * - 3: writes one MessageWithStatus, its message row and its statuses (INSERT OR REPLACE both),
 *   and gives the statuses written as an array;
 * - 4: status rows, INSERT OR REPLACE;
 * - 5: status rows, INSERT OR IGNORE;
 * - 6: message rows, INSERT OR IGNORE;
 * - 7: empties the message table (DELETE from MessageEntity);
 * - 8: message rows, INSERT OR REPLACE.
 */
public final class MessageWriteTask implements Callable<Object> {
    public final MessageDao_Impl dao;
    public final Object argument;
    public final int kind;

    public MessageWriteTask(MessageDao_Impl dao, Object argument, int kind) {
        this.dao = dao;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            Object result = write();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    private Object write() {
        switch (kind) {
            case 0:
                return deleteByMarkers((List<String>) argument);
            case 1:
                saveStatusRows((List<?>) argument, true);
                return Unit.INSTANCE;
            case 2:
                saveStatusRows((List<?>) argument, false);
                return Unit.INSTANCE;
            case 3: {
                MessageWithStatus messageWithStatus = (MessageWithStatus) argument;
                dao.insertAdapter.insert(messageWithStatus.message);
                dao.insertAdapterVariant3.insert(messageWithStatus.status);
                return messageWithStatus.status.toArray(new MessageStatusEntity[0]);
            }
            case 4:
                dao.insertAdapterVariant3.insert((List<MessageStatusEntity>) argument);
                return Unit.INSTANCE;
            case 5:
                dao.insertAdapterVariant2.insert((List<MessageStatusEntity>) argument);
                return Unit.INSTANCE;
            case 6:
                dao.insertIgnoreAdapter.insert((List<MessageEntity>) argument);
                return Unit.INSTANCE;
            case 7: {
                SupportSQLiteStatement statement = dao.deleteStatementVariant2.acquire();
                try {
                    statement.executeUpdateDelete();
                } finally {
                    dao.deleteStatementVariant2.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 8:
                dao.insertAdapter.insert((List<MessageEntity>) argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown message write kind " + kind);
        }
    }

    /**
     * Status rows go in as they are; a MessageWithStatus gives its statuses, and with
     * [updateMessages] its message row is updated first.
     */
    private void saveStatusRows(List<?> items, boolean updateMessages) {
        List<MessageStatusEntity> statuses = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof MessageStatusEntity) {
                statuses.add((MessageStatusEntity) item);
            } else if (item instanceof MessageWithStatus) {
                MessageWithStatus messageWithStatus = (MessageWithStatus) item;
                if (updateMessages) {
                    dao.messageUpdateAdapter.handle(messageWithStatus.message);
                }
                statuses.addAll(messageWithStatus.status);
            } else {
                throw new IllegalArgumentException("Not a message status: " + item);
            }
        }
        dao.insertAdapterVariant3.insert(statuses);
    }

    /**
     * Reads the rows of the given markers, deletes them, and gives them back. The markers are
     * bound in batches of at most 999, SQLite's limit on parameters.
     */
    private MessageEntity[] deleteByMarkers(List<String> markers) {
        List<MessageEntity> deleted = new ArrayList<>();
        for (int start = 0; start < markers.size(); start += 999) {
            List<String> batch = markers.subList(start, Math.min(markers.size(), start + 999));
            StringBuilder sql = new StringBuilder("SELECT * FROM MessageEntity WHERE marker IN (");
            StringUtil.appendPlaceholders(sql, batch.size());
            sql.append(")");
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), batch.size());
            int index = 1;
            for (String marker : batch) {
                query.bindString(index++, marker);
            }
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                deleted.addAll(MessageQueryCallable.readMessageRows(cursor));
            } finally {
                cursor.close();
                query.release();
            }
        }
        dao.messageDeleteAdapter.handleMultiple(deleted);
        return deleted.toArray(new MessageEntity[0]);
    }
}
