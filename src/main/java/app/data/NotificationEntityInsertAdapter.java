/*
 * Binds a NotificationEntity to an eight-column INSERT on the NotificationEntity table. The kind
 * chosen at construction fixes the conflict rule: kind 0 replaces a row whose key clashes, and any
 * other kind keeps the existing row and skips the insert. Room's EntityInsertionAdapter compiles
 * createQuery once and calls bind for each entity. bind hands off to bindEntity, whose two
 * branches bind the same values in the same order.
 */
package app.data;

import converters.Converters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ui.conversation.ConversationScreensKt;

public final class NotificationEntityInsertAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final NotificationDao dao;

    public NotificationEntityInsertAdapter(final NotificationDao dao, final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            default: {
                // Placeholder order must match the column list: 1 conversationId, 2 messageId, 3
                // notificationId, 4 systemNotificationId, 5 remoteNotificationBody, 6
                // remoteNotificationTitle, 7 receivedOnUtc, 8 status.
                return "INSERT OR IGNORE INTO `NotificationEntity` (`conversationId`,`messageId`,`notificationId`,`systemNotificationId`,`remoteNotificationBody`,`remoteNotificationTitle`,`receivedOnUtc`,`status`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 0: {
                return "INSERT OR REPLACE INTO `NotificationEntity` (`conversationId`,`messageId`,`notificationId`,`systemNotificationId`,`remoteNotificationBody`,`remoteNotificationTitle`,`receivedOnUtc`,`status`) VALUES (?,?,?,?,?,?,?,?)";
            }
        }
    }

    public final void bindEntity(final SupportSQLiteStatement p0, final NotificationEntity entity) {
        switch (kind) {
            default: {
                // Only receivedOnUtc has a NULL branch. The string fields go straight to
                // bindString, so they are expected to be non-null, and messageId and
                // systemNotificationId are bound as integers.
                p0.bindString(
                        1, entity.conversationId);
                p0.bindLong(2, entity.messageId
                );
                p0.bindString(3, entity.notificationId
                );
                p0.bindLong(4, entity.systemNotificationId
                );
                p0.bindString(5, entity.remoteNotificationBody
                );
                p0.bindString(6, entity.remoteNotificationTitle
                );
                this.dao.dateConverter.getClass();
                // toMillis yields a Long that may be null; in that case parameter 7 becomes SQL
                // NULL.
                final Long millis = Converters.toMillis(entity.receivedOnUtc);
                if (millis == null) {
                    p0.bindNull(7);
                }
                else {
                    p0.bindLong(7, millis);
                }
                // getClass() only dereferences the converter; no conversion method is called for
                // the enum.
                this.dao.enumConverter.getClass();
                final NotificationStatus value = entity.status;
                ConversationScreensKt.checkParameterNotNull(value, "value");
                // The ordinal is the stored value, so the NotificationStatus constants must keep
                // their declaration order for existing rows to read back unchanged.
                p0.bindLong(8, value.ordinal());
                return;
            }
            case 0: {
                // Same bindings as the default branch; only the SQL conflict clause differs
                // between the kinds.
                p0.bindString(
                        1, entity.conversationId);
                p0.bindLong(2, entity.messageId
                );
                p0.bindString(3, entity.notificationId
                );
                p0.bindLong(4, entity.systemNotificationId
                );
                p0.bindString(5, entity.remoteNotificationBody
                );
                p0.bindString(6, entity.remoteNotificationTitle
                );
                this.dao.dateConverter.getClass();
                final Long millis2 = Converters.toMillis(entity.receivedOnUtc);
                if (millis2 == null) {
                    p0.bindNull(7);
                }
                else {
                    p0.bindLong(7, millis2);
                }
                this.dao.enumConverter.getClass();
                final NotificationStatus value2 = entity.status;
                ConversationScreensKt.checkParameterNotNull(value2, "value");
                p0.bindLong(8, value2.ordinal());
                return;
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement p0, final Object p1) {
        switch (kind) {
            default: {
                // Both branches cast to NotificationEntity, so any other object fails here with
                // ClassCastException.
                bindEntity(p0, (NotificationEntity) p1);
                return;
            }
            case 0: {
                bindEntity(p0, (NotificationEntity) p1);
                return;
            }
        }
    }
}
