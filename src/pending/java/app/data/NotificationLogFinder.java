package app.data;

import converters.Converters;

import android.database.Cursor;

import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.tasks.QueryRunner;
import cursors.CursorColumns;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Reads at most one NotificationLogEntity from the query. Both variants run the same code.
 */
public final class NotificationLogFinder implements Callable {
    public final int variant;
    public final NotificationLogDatabase dao;
    public final RoomSqlQuery query;

    public NotificationLogFinder(NotificationLogDatabase notificationLogDatabase, RoomSqlQuery roomSqlQuery, int i) {
        this.variant = i;
        this.dao = notificationLogDatabase;
        this.query = roomSqlQuery;
    }

    /**
     * Returns null when the query yields no rows. Only the first row is read; any later rows are
     * ignored.
     */
    public final NotificationLogEntity find() {
        int i = this.variant;
        RoomSqlQuery roomSqlQuery = this.query;
        NotificationLogDatabase notificationLogDatabase = this.dao;
        switch (i) {
            default:
                Database database = notificationLogDatabase.database;
                Converters appHelpers = notificationLogDatabase.dateConverters;
                Cursor cursor = QueryRunner.query(database, roomSqlQuery, false);
                try {
                    // Columns are looked up by name, so the query may list them in any order.
                    int index = CursorColumns.columnIndex(cursor, "notificationId");
                    int index2 = CursorColumns.columnIndex(cursor, "conversationId");
                    int index3 = CursorColumns.columnIndex(cursor, "messageId");
                    int index4 = CursorColumns.columnIndex(cursor, "body");
                    int index5 = CursorColumns.columnIndex(cursor, "title");
                    int index6 = CursorColumns.columnIndex(cursor, "status");
                    int index7 = CursorColumns.columnIndex(cursor, "richBody");
                    int index8 = CursorColumns.columnIndex(cursor, "richTitle");
                    int index9 = CursorColumns.columnIndex(cursor, "displayedOnUtc");
                    int index10 = CursorColumns.columnIndex(cursor, "currentUserId");
                    int index11 = CursorColumns.columnIndex(cursor, "notificationUserId");
                    int index12 = CursorColumns.columnIndex(cursor, "isSignalRConnectedWhenReceived");
                    int index13 = CursorColumns.columnIndex(cursor, "isUserLoggedInAndAuthenticated");
                    int index14 = CursorColumns.columnIndex(cursor, "senderName");
                    int index15 = CursorColumns.columnIndex(cursor, "messageType");
                    int index16 = CursorColumns.columnIndex(cursor, "reason");
                    int index17 = CursorColumns.columnIndex(cursor, "receivedOnUtc");
                    NotificationLogEntity notificationLogEntity = null;
                    if (cursor.moveToFirst()) {
                        // notificationId is read without a null check, unlike the nullable text
                        // columns after it.
                        String string = cursor.getString(index);
                        String string2 = cursor.isNull(index2) ? null : cursor.getString(index2);
                        String string3 = cursor.isNull(index3) ? null : cursor.getString(index3);
                        String string4 = cursor.isNull(index4) ? null : cursor.getString(index4);
                        String string5 = cursor.isNull(index5) ? null : cursor.getString(index5);
                        int i2 = cursor.getInt(index6);
                        notificationLogDatabase.enumConverters.getClass();
                        // status is stored as the enum ordinal. A stored value outside the ordinal
                        // range throws ArrayIndexOutOfBoundsException. Reordering the
                        // NotificationStatus2 constants changes which status a stored number
                        // means.
                        NotificationStatus2 notificationStatus2 = NotificationStatus2.values()[i2];
                        String string6 = cursor.isNull(index7) ? null : cursor.getString(index7);
                        String string7 = cursor.isNull(index8) ? null : cursor.getString(index8);
                        // A NULL displayedOnUtc reaches toDate as null.
                        Date date = appHelpers.toDate(cursor.isNull(index9) ? null : Long.valueOf(cursor.getLong(index9)));
                        String string8 = cursor.isNull(index10) ? null : cursor.getString(index10);
                        String string9 = cursor.isNull(index11) ? null : cursor.getString(index11);
                        // Flags are stored as integers, and any non-zero value reads as true.
                        boolean z2 = cursor.getInt(index12) != 0;
                        boolean z3 = cursor.getInt(index13) != 0;
                        String string10 = cursor.isNull(index14) ? null : cursor.getString(index14);
                        String string11 = cursor.isNull(index15) ? null : cursor.getString(index15);
                        String string12 = cursor.isNull(index16) ? null : cursor.getString(index16);
                        Date date2 = appHelpers.toDate(cursor.isNull(index17) ? null : Long.valueOf(cursor.getLong(index17)));
                        // receivedOnUtc is required. A NULL column, or a converter that returns
                        // null, aborts the read with IllegalStateException instead of building an
                        // entity.
                        if (date2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        notificationLogEntity = new NotificationLogEntity(string, string2, string3, string4, string5, notificationStatus2, string6, string7, date, string8, string9, z2, z3, string10, string11, string12, date2);
                    }
                    return notificationLogEntity;
                } finally {
                    // The cursor is closed and the query released whether the read returns or
                    // throws.
                    cursor.close();
                    roomSqlQuery.release();
                }
            // This branch is identical to the default branch, so keep both in step when columns
            // change.
            case 0:
                Database database2 = notificationLogDatabase.database;
                Converters appHelpers2 = notificationLogDatabase.dateConverters;
                Cursor cursor2 = QueryRunner.query(database2, roomSqlQuery, false);
                try {
                    int index18 = CursorColumns.columnIndex(cursor2, "notificationId");
                    int index19 = CursorColumns.columnIndex(cursor2, "conversationId");
                    int index20 = CursorColumns.columnIndex(cursor2, "messageId");
                    int index21 = CursorColumns.columnIndex(cursor2, "body");
                    int index22 = CursorColumns.columnIndex(cursor2, "title");
                    int index23 = CursorColumns.columnIndex(cursor2, "status");
                    int index24 = CursorColumns.columnIndex(cursor2, "richBody");
                    int index25 = CursorColumns.columnIndex(cursor2, "richTitle");
                    int index26 = CursorColumns.columnIndex(cursor2, "displayedOnUtc");
                    int index27 = CursorColumns.columnIndex(cursor2, "currentUserId");
                    int index28 = CursorColumns.columnIndex(cursor2, "notificationUserId");
                    int index29 = CursorColumns.columnIndex(cursor2, "isSignalRConnectedWhenReceived");
                    int index30 = CursorColumns.columnIndex(cursor2, "isUserLoggedInAndAuthenticated");
                    int index31 = CursorColumns.columnIndex(cursor2, "senderName");
                    int index32 = CursorColumns.columnIndex(cursor2, "messageType");
                    int index33 = CursorColumns.columnIndex(cursor2, "reason");
                    int index34 = CursorColumns.columnIndex(cursor2, "receivedOnUtc");
                    NotificationLogEntity notificationLogEntity2 = null;
                    if (cursor2.moveToFirst()) {
                        String string13 = cursor2.getString(index18);
                        String string14 = cursor2.isNull(index19) ? null : cursor2.getString(index19);
                        String string15 = cursor2.isNull(index20) ? null : cursor2.getString(index20);
                        String string16 = cursor2.isNull(index21) ? null : cursor2.getString(index21);
                        String string17 = cursor2.isNull(index22) ? null : cursor2.getString(index22);
                        int i3 = cursor2.getInt(index23);
                        notificationLogDatabase.enumConverters.getClass();
                        NotificationStatus2 notificationStatus22 = NotificationStatus2.values()[i3];
                        String string18 = cursor2.isNull(index24) ? null : cursor2.getString(index24);
                        String string19 = cursor2.isNull(index25) ? null : cursor2.getString(index25);
                        Date date3 = appHelpers2.toDate(cursor2.isNull(index26) ? null : Long.valueOf(cursor2.getLong(index26)));
                        String string20 = cursor2.isNull(index27) ? null : cursor2.getString(index27);
                        String string21 = cursor2.isNull(index28) ? null : cursor2.getString(index28);
                        boolean z4 = cursor2.getInt(index29) != 0;
                        boolean z5 = cursor2.getInt(index30) != 0;
                        String string22 = cursor2.isNull(index31) ? null : cursor2.getString(index31);
                        String string23 = cursor2.isNull(index32) ? null : cursor2.getString(index32);
                        String string24 = cursor2.isNull(index33) ? null : cursor2.getString(index33);
                        Date date4 = appHelpers2.toDate(cursor2.isNull(index34) ? null : Long.valueOf(cursor2.getLong(index34)));
                        if (date4 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        notificationLogEntity2 = new NotificationLogEntity(string13, string14, string15, string16, string17, notificationStatus22, string18, string19, date3, string20, string21, z4, z5, string22, string23, string24, date4);
                    }
                    return notificationLogEntity2;
                } finally {
                    cursor2.close();
                    roomSqlQuery.release();
                }
        }
    }

    /**
     * call() delegates to find for every variant.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (variant) {
            case 0:
                return find();
            default:
                return find();
        }
    }
}
