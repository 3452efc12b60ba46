/*
 * Binds NotificationLogEntity values into one of two Room write statements, picked by variant.
 * Variant 0 deletes the row whose notificationId matches, and any other value rewrites all
 * seventeen columns of that row. createQuery supplies the SQL, bind is Room's entry point, and
 * bindValues fills the placeholders in positions that line up with that SQL. The encodings used
 * here (status as an ordinal, dates via Converters.toMillis, booleans as 1 or 0) must match what
 * NotificationLogFinder decodes.
 */
package app.data;

import converters.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.ui.conversation.ConversationScreensKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

public final class NotificationLogEntityAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete statement; every other value selects the update.
     */
    public final int variant;
    public final NotificationLogDatabase dao;

    public NotificationLogEntityAdapter(NotificationLogDatabase notificationLogDatabase, RoomDatabase database, int i) {
        super(database);
        this.variant = i;
        this.dao = notificationLogDatabase;
    }

    /**
     * Positions must follow the placeholder order in createQuery, so adding or reordering a column
     * means changing both.
     */
    public final void bindValues(SupportSQLiteStatement sqliteStatement, NotificationLogEntity notificationLogEntity) {
        switch (this.variant) {
            case 0:
                // The delete statement has a single placeholder, the key.
                sqliteStatement.bindString(1, notificationLogEntity.notificationId);
                return;
            default:
                sqliteStatement.bindString(1, notificationLogEntity.notificationId);
                String str = notificationLogEntity.conversationId;
                // Nullable text columns bind SQL NULL when the field is null, so bindString is
                // only reached with a non-null value.
                if (str == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, str);
                }
                String str2 = notificationLogEntity.messageId;
                if (str2 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, str2);
                }
                String str3 = notificationLogEntity.body;
                if (str3 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, str3);
                }
                String str4 = notificationLogEntity.title;
                if (str4 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str4);
                }
                NotificationLogDatabase notificationLogDatabase = this.dao;
                Converters appHelpers = notificationLogDatabase.enumConverters;
                NotificationStatus2 notificationStatus2 = notificationLogEntity.status;
                // getClass() here only forces a NullPointerException if the converter field is
                // null; the status itself is bound directly below.
                appHelpers.getClass();
                ConversationScreensKt.checkParameterNotNull(notificationStatus2, "value");
                // Status is stored as its ordinal, for example the first constant as 0.
                // NotificationLogFinder reads it back with values()[n], so reordering or inserting
                // NotificationStatus2 constants changes the meaning of rows already stored.
                sqliteStatement.bindLong(6, notificationStatus2.ordinal());
                String str5 = notificationLogEntity.richBody;
                if (str5 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str5);
                }
                String str6 = notificationLogEntity.richTitle;
                if (str6 == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, str6);
                }
                Converters appHelpers2 = notificationLogDatabase.dateConverters;
                Date date = notificationLogEntity.displayedOnUtc;
                appHelpers2.getClass();
                // A null result from toMillis becomes SQL NULL; otherwise the returned Long is
                // stored.
                Long lValueOf = Converters.toMillis(date);
                if (lValueOf == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, lValueOf.longValue());
                }
                String str7 = notificationLogEntity.currentUserId;
                if (str7 == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, str7);
                }
                String str8 = notificationLogEntity.notificationUserId;
                if (str8 == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, str8);
                }
                // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
                sqliteStatement.bindLong(12, (long) (notificationLogEntity.isSignalRConnectedWhenReceived ? 1 : 0));
                sqliteStatement.bindLong(13, (long) (notificationLogEntity.isUserLoggedInAndAuthenticated ? 1 : 0));
                String str9 = notificationLogEntity.senderName;
                if (str9 == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindString(14, str9);
                }
                String str10 = notificationLogEntity.messageType;
                if (str10 == null) {
                    sqliteStatement.bindNull(15);
                } else {
                    sqliteStatement.bindString(15, str10);
                }
                String str11 = notificationLogEntity.reason;
                if (str11 == null) {
                    sqliteStatement.bindNull(16);
                } else {
                    sqliteStatement.bindString(16, str11);
                }
                // receivedOnUtc may bind NULL here, but NotificationLogFinder throws
                // IllegalStateException when it reads this column back as null.
                Long lValueOf2 = Converters.toMillis(notificationLogEntity.receivedOnUtc);
                if (lValueOf2 == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindLong(17, lValueOf2.longValue());
                }
                // Position 18 is the WHERE key and takes the same notificationId as position 1.
                // The update therefore matches the row by the entity's own id and cannot change
                // that id.
                sqliteStatement.bindString(18, notificationLogEntity.notificationId);
                return;
        }
    }

    @Override // app.invalidation.EntityChangeAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `NotificationLogEntity` WHERE `notificationId` = ?";
            default:
                // Seventeen SET placeholders plus the WHERE placeholder make eighteen, matching
                // bindValues. OR ABORT makes SQLite abort this statement on a constraint
                // violation.
                return "UPDATE OR ABORT `NotificationLogEntity` SET `notificationId` = ?,`conversationId` = ?,`messageId` = ?,`body` = ?,`title` = ?,`status` = ?,`richBody` = ?,`richTitle` = ?,`displayedOnUtc` = ?,`currentUserId` = ?,`notificationUserId` = ?,`isSignalRConnectedWhenReceived` = ?,`isUserLoggedInAndAuthenticated` = ?,`senderName` = ?,`messageType` = ?,`reason` = ?,`receivedOnUtc` = ? WHERE `notificationId` = ?";
        }
    }

    @Override // app.invalidation.EntityChangeAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(sqliteStatement, (NotificationLogEntity) obj);
                return;
            default:
                bindValues(sqliteStatement, (NotificationLogEntity) obj);
                return;
        }
    }
}
