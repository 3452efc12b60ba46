package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.activityfeed.sync.UserLimitsEntity;

/**
 * Reads the first UserLimitsEntity row of a query, or null when there is none. Kind 0 is a
 * one-shot read and releases the query when done; kind 1 backs a flow that runs the query again on
 * each change, so its query is released only when this object is collected.
 */
public final class UserInfoCallable implements Callable<UserLimitsEntity> {
    public final UserLimitsDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public UserInfoCallable(UserLimitsDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final UserLimitsEntity call() {
        Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int workspaceRolesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workspaceRoles");
            int workspaceCreateWorkspaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workspaceCreateWorkspace");
            int maxPinnedConversationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxPinnedConversations");
            int startVideoCallUIIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startVideoCallUI");
            UserLimitsEntity result = null;
            if (cursor.moveToFirst()) {
                result = new UserLimitsEntity(cursor.getString(userIdIndex), cursor.getInt(workspaceRolesIndex) != 0,
                        cursor.getInt(workspaceCreateWorkspaceIndex) != 0, cursor.getInt(maxPinnedConversationsIndex),
                        cursor.getInt(startVideoCallUIIndex) != 0);
            }
            return result;
        } finally {
            cursor.close();
            if (this.kind == 0) {
                this.query.release();
            }
        }
    }

    @Override
    protected final void finalize() {
        if (this.kind != 0) {
            this.query.release();
        }
    }
}
