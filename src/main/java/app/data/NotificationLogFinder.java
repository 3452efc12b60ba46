/*
 * Runs a prepared Room query and turns at most its first row into a NotificationLogEntity,
 * returning null when the query yields no rows. Each instance is built with the owning
 * NotificationLogDatabase, a RoomSQLiteQuery and a variant, and call dispatches to find. Both
 * variants take the same steps. find reads every column by name and decodes status and dates the
 * way NotificationLogEntityAdapter encodes them. Once the query has run, it closes the cursor and
 * releases the query in a finally block, so each instance serves a single run.
 */
package app.data;

import converters.Converters;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.Date;
import java.util.concurrent.Callable;

public final class NotificationLogFinder implements Callable {
    public final int variant;
    public final NotificationLogDatabase dao;
    public final RoomSQLiteQuery query;

    public NotificationLogFinder(NotificationLogDatabase notificationLogDatabase, RoomSQLiteQuery roomSqlQuery, int i) {
        this.variant = i;
        this.dao = notificationLogDatabase;
        this.query = roomSqlQuery;
    }

    /**
     * The default branch is written before case 0, but Java matches by label, not position:
     * variant 0 takes the second branch and every other variant takes the first.
     */
    public final NotificationLogEntity find() {
        int i = this.variant;
        RoomSQLiteQuery roomSqlQuery = this.query;
        NotificationLogDatabase notificationLogDatabase = this.dao;
        switch (i) {
            default:
                RoomDatabase database = notificationLogDatabase.database;
                Converters appHelpers = notificationLogDatabase.dateConverters;
                // false asks Room not to copy the cursor, and null passes no cancellation signal.
                // The query runs synchronously on the calling thread.
                Cursor cursor = DBUtil.query(database, roomSqlQuery, false, null);
                try {
                    // Columns are resolved by name before any row is read. A result that lacks any
                    // of these seventeen columns throws IllegalArgumentException even when it has
                    // no rows.
                    int index = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                    int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                    int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
                    int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "richBody");
                    int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "richTitle");
                    int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "displayedOnUtc");
                    int index10 = CursorUtil.getColumnIndexOrThrow(cursor, "currentUserId");
                    int index11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationUserId");
                    int index12 = CursorUtil.getColumnIndexOrThrow(cursor, "isSignalRConnectedWhenReceived");
                    int index13 = CursorUtil.getColumnIndexOrThrow(cursor, "isUserLoggedInAndAuthenticated");
                    int index14 = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                    int index15 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                    int index16 = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                    int index17 = CursorUtil.getColumnIndexOrThrow(cursor, "receivedOnUtc");
                    NotificationLogEntity notificationLogEntity = null;
                    // Only the first row is read. An empty result leaves the null set above, and
                    // any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(index);
                        String string2 = cursor.isNull(index2) ? null : cursor.getString(index2);
                        String string3 = cursor.isNull(index3) ? null : cursor.getString(index3);
                        String string4 = cursor.isNull(index4) ? null : cursor.getString(index4);
                        String string5 = cursor.isNull(index5) ? null : cursor.getString(index5);
                        // Status is an ordinal: 0 maps to the first NotificationStatus2 constant
                        // and 1 to the second. A value outside the constant count throws
                        // ArrayIndexOutOfBoundsException.
                        int i2 = cursor.getInt(index6);
                        // getClass() only checks that the converter field is non-null; the
                        // values() lookup below does the decoding.
                        notificationLogDatabase.enumConverters.getClass();
                        NotificationStatus2 notificationStatus2 = NotificationStatus2.values()[i2];
                        String string6 = cursor.isNull(index7) ? null : cursor.getString(index7);
                        String string7 = cursor.isNull(index8) ? null : cursor.getString(index8);
                        Date date = appHelpers.toDate(cursor.isNull(index9) ? null : Long.valueOf(cursor.getLong(index9)));
                        String string8 = cursor.isNull(index10) ? null : cursor.getString(index10);
                        String string9 = cursor.isNull(index11) ? null : cursor.getString(index11);
                        // Any nonzero integer reads as true, matching the 1 or 0 the adapter
                        // writes.
                        boolean z2 = cursor.getInt(index12) != 0;
                        boolean z3 = cursor.getInt(index13) != 0;
                        String string10 = cursor.isNull(index14) ? null : cursor.getString(index14);
                        String string11 = cursor.isNull(index15) ? null : cursor.getString(index15);
                        String string12 = cursor.isNull(index16) ? null : cursor.getString(index16);
                        Date date2 = appHelpers.toDate(cursor.isNull(index17) ? null : Long.valueOf(cursor.getLong(index17)));
                        // receivedOnUtc is the one required date. If the column is NULL or toDate
                        // yields null, the read fails with IllegalStateException instead of
                        // building an entity, whereas displayedOnUtc above is passed on unchecked.
                        if (date2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // Arguments follow the same column order as the adapter's UPDATE
                        // statement, with the two dates in ninth and seventeenth place.
                        notificationLogEntity = new NotificationLogEntity(string, string2, string3, string4, string5, notificationStatus2, string6, string7, date, string8, string9, z2, z3, string10, string11, string12, date2);
                    }
                    return notificationLogEntity;
                } finally {
                    // Runs whether mapping succeeds or throws. After release Room may hand the
                    // query object out again, so this instance must not run it a second time.
                    cursor.close();
                    roomSqlQuery.release();
                }
            case 0:
                // Same steps as the branch above, for variant 0. A change to the column handling
                // in one branch needs the same change here.
                RoomDatabase database2 = notificationLogDatabase.database;
                Converters appHelpers2 = notificationLogDatabase.dateConverters;
                Cursor cursor2 = DBUtil.query(database2, roomSqlQuery, false, null);
                try {
                    int index18 = CursorUtil.getColumnIndexOrThrow(cursor2, "notificationId");
                    int index19 = CursorUtil.getColumnIndexOrThrow(cursor2, "conversationId");
                    int index20 = CursorUtil.getColumnIndexOrThrow(cursor2, "messageId");
                    int index21 = CursorUtil.getColumnIndexOrThrow(cursor2, "body");
                    int index22 = CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                    int index23 = CursorUtil.getColumnIndexOrThrow(cursor2, "status");
                    int index24 = CursorUtil.getColumnIndexOrThrow(cursor2, "richBody");
                    int index25 = CursorUtil.getColumnIndexOrThrow(cursor2, "richTitle");
                    int index26 = CursorUtil.getColumnIndexOrThrow(cursor2, "displayedOnUtc");
                    int index27 = CursorUtil.getColumnIndexOrThrow(cursor2, "currentUserId");
                    int index28 = CursorUtil.getColumnIndexOrThrow(cursor2, "notificationUserId");
                    int index29 = CursorUtil.getColumnIndexOrThrow(cursor2, "isSignalRConnectedWhenReceived");
                    int index30 = CursorUtil.getColumnIndexOrThrow(cursor2, "isUserLoggedInAndAuthenticated");
                    int index31 = CursorUtil.getColumnIndexOrThrow(cursor2, "senderName");
                    int index32 = CursorUtil.getColumnIndexOrThrow(cursor2, "messageType");
                    int index33 = CursorUtil.getColumnIndexOrThrow(cursor2, "reason");
                    int index34 = CursorUtil.getColumnIndexOrThrow(cursor2, "receivedOnUtc");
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
