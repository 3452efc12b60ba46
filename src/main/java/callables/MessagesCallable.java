package callables;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.data.MessageEntity;
import app.database.MessageDao_Impl;
import app.database.MessageQueryCallable;

/**
 * The message DAO's read of its whole message table (MessageDao_Impl.loadAllMessages, kind 10):
 * every MessageEntity row, without statuses, as an array in the table's order.
 */
public final class MessagesCallable implements Callable<MessageEntity[]> {
    public final int kind;
    public final MessageDao_Impl dao;

    public MessagesCallable(int kind, MessageDao_Impl dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public MessageEntity[] call() {
        if (kind != 10) {
            throw new IllegalArgumentException("Unknown message read kind " + kind);
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity", 0);
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            return MessageQueryCallable.readMessageRows(cursor).toArray(new MessageEntity[0]);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
