/*
 * Reads app version warnings through a Room query and turns each row into an AppVersionWarning.
 * The kind field picks the shape: kind 0 returns a list of every row and leaves the query open for
 * finalize() to release, while any other kind reads only the first row and releases the query
 * itself. call() sends both kinds to query().
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.AppVersionWarning;
import app.data.UpdateAction;

public final class AppUpdateWarningTask implements Callable {
    public final int kind;
    public final ConversationDatabase dao;
    /**
     * Released by query() for kinds other than 0 and by finalize() for kind 0, never by both.
     */
    public final RoomSQLiteQuery statement;

    public AppUpdateWarningTask(ConversationDatabase dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    public final Object query() {
        AppVersionWarning appVersionWarning = null;
        switch (this.kind) {
            case 0:
                {
                    // the query is released in finalize()
                    java.util.ArrayList<AppVersionWarning> warnings = new java.util.ArrayList<>();
                    Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                    try {
                        // getColumnIndexOrThrow throws when a named column is missing; the finally
                        // still closes the cursor.
                        int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateAction");
                        int minVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateMinVersion");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "warningMessage");
                        // Every row, for the live list of warnings.
                        while (cursor.moveToNext()) {
                            int actionOrdinal = cursor.getInt(actionIndex);
                            this.dao.converters.getClass();
                            // updateAction holds the enum ordinal: a stored 1 gives
                            // UpdateAction.values()[1], the second constant, and a value outside
                            // the constants' range throws ArrayIndexOutOfBoundsException.
                            UpdateAction action = UpdateAction.values()[actionOrdinal];
                            String minVersion = cursor.getString(minVersionIndex);
                            String message = cursor.getString(messageIndex);
                            warnings.add(new AppVersionWarning(action, minVersion, message));
                        }
                    } finally {
                        cursor.close();
                    }
                    return warnings;
                }
            default:
                {
                    Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                    try {
                        int actionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateAction");
                        int minVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateMinVersion");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "warningMessage");
                        // With no rows, appVersionWarning stays null and null is returned.
                        if (cursor.moveToFirst()) {
                            int actionOrdinal = cursor.getInt(actionIndex);
                            this.dao.converters.getClass();
                            UpdateAction action = UpdateAction.values()[actionOrdinal];
                            String minVersion = cursor.getString(minVersionIndex);
                            String message = cursor.getString(messageIndex);
                            appVersionWarning = new AppVersionWarning(action, minVersion, message);
                        }
                    } finally {
                        cursor.close();
                        this.statement.release();
                    }
                    return appVersionWarning;
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                // query() leaves the kind 0 query open, so it is given back here; this branch does
                // not call super.finalize().
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Both branches run query(), so the result is a List for kind 0 and an AppVersionWarning or
     * null otherwise.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return query();
            default:
                return query();
        }
    }
}
