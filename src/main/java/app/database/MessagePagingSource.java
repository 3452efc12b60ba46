package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.CoroutinesRoom;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.Set;

import app.data.MessageWithStatus;
import kotlin.coroutines.Continuation;

/**
 * The paged messages of one of MessageDao_Impl's queries (the conversation's messages, newest
 * first), keyed by their offset in the query's result, the way Room's LimitOffsetPagingSource
 * pages a query (room-paging is not served; ListCursorMapper extends it). Each
 * page is the query's rows from the key's offset, with their statuses; the limit and offset are
 * bound as parameters after the query's own. The source invalidates itself when one of the
 * observed tables changes, so the Pager asks for a new one.
 */
public final class MessagePagingSource extends PagingSource<Integer, MessageWithStatus> {
    public final MessageDao_Impl dao;
    public final RoomSQLiteQuery sourceQuery;
    public final RoomDatabase db;
    // Held here because the tracker keeps only a weak reference to it.
    private final InvalidationTracker.Observer observer;

    public MessagePagingSource(MessageDao_Impl dao, RoomSQLiteQuery sourceQuery, RoomDatabase db, String[] tables) {
        this.dao = dao;
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changedTables) {
                invalidate();
            }
        };
        db.getInvalidationTracker().addWeakObserver(observer);
    }

    @Override
    public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, MessageWithStatus>> continuation) {
        return CoroutinesRoom.execute(db, false, new CancellationSignal(), () -> loadPage(params), continuation);
    }

    /** Reads the page that [params] asks for, and the count of all rows, in one transaction. */
    private LoadResult<Integer, MessageWithStatus> loadPage(LoadParams<Integer> params) {
        db.beginTransaction();
        try {
            int itemCount = count();
            Integer key = params.getKey();
            int loadSize = params.getLoadSize();
            int offset;
            int limit;
            if (params instanceof LoadParams.Prepend) {
                // A prepend ends just before the key.
                limit = Math.min(key, loadSize);
                offset = Math.max(0, key - loadSize);
            } else if (params instanceof LoadParams.Append) {
                limit = loadSize;
                offset = key;
            } else {
                // A refresh past the end starts at the last full page instead.
                offset = key == null ? 0 : key;
                if (offset >= itemCount) {
                    offset = Math.max(0, itemCount - loadSize);
                }
                limit = loadSize;
            }
            List<MessageWithStatus> data = rows(limit, offset);
            int nextPosition = offset + data.size();
            LoadResult<Integer, MessageWithStatus> page = new LoadResult.Page<>(
                data,
                offset <= 0 ? null : offset,
                nextPosition >= itemCount ? null : nextPosition,
                offset,
                Math.max(0, itemCount - nextPosition));
            db.setTransactionSuccessful();
            return page;
        } finally {
            db.endTransaction();
        }
    }

    private int count() {
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
        countQuery.copyArgumentsFrom(sourceQuery);
        Cursor cursor = DBUtil.query(db, countQuery, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            countQuery.release();
        }
    }

    private List<MessageWithStatus> rows(int limit, int offset) {
        int argCount = sourceQuery.getArgCount();
        RoomSQLiteQuery pageQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?", argCount + 2);
        pageQuery.copyArgumentsFrom(sourceQuery);
        pageQuery.bindLong(argCount + 1, limit);
        pageQuery.bindLong(argCount + 2, offset);
        Cursor cursor = DBUtil.query(db, pageQuery, false, null);
        try {
            return MessageQueryCallable.readMessages(dao, cursor);
        } finally {
            cursor.close();
            pageQuery.release();
        }
    }

    /** A refresh starts half a page before the last position read, or from the start. */
    @Override
    public Integer getRefreshKey(PagingState<Integer, MessageWithStatus> state) {
        Integer anchor = state.getAnchorPosition();
        if (anchor == null) {
            return null;
        }
        return Math.max(0, anchor - state.getConfig().pageSize / 2);
    }
}
