/*
 * Binds a NotificationEntity to a statement that either deletes its row (kind 0) or rewrites all
 * eight columns of the row with the same notificationId (any other kind). Room's
 * EntityDeletionOrUpdateAdapter builds the statement from createQuery and calls bind once per
 * entity. bind hands off to bindEntity, where the kind decides which parameters are filled.
 */
package app.data;

import converters.Converters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ui.conversation.ConversationScreensKt;

public final class NotificationEntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so createQuery and bindEntity always agree on the parameter count: 1
     * for kind 0 and 9 for any other kind.
     */
    public final int kind;
    public final NotificationDao dao;

    public NotificationEntityDeleteUpdateAdapter(final NotificationDao dao, final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            default: {
                // OR ABORT makes a constraint failure undo this statement's change and raise an
                // error, rather than skipping or replacing the row.
                return "UPDATE OR ABORT `NotificationEntity` SET `conversationId` = ?,`messageId` = ?,`notificationId` = ?,`systemNotificationId` = ?,`remoteNotificationBody` = ?,`remoteNotificationTitle` = ?,`receivedOnUtc` = ?,`status` = ? WHERE `notificationId` = ?";
            }
            case 0: {
                return "DELETE FROM `NotificationEntity` WHERE `notificationId` = ?";
            }
        }
    }

    public final void bindEntity(final SupportSQLiteStatement p0, final NotificationEntity entity) {
        switch (kind) {
            default: {
                // conversationId, notificationId, body and title are bound with no null branch,
                // unlike receivedOnUtc, so they are expected to be non-null.
                p0.bindString(
                        1, entity.conversationId);
                p0.bindLong(2, entity.messageId
                );
                final String notificationId = entity.notificationId;
                p0.bindString(
                        3, notificationId);
                p0.bindLong(4, entity.systemNotificationId
                );
                p0.bindString(5, entity.remoteNotificationBody
                );
                p0.bindString(6, entity.remoteNotificationTitle
                );
                // getClass() only dereferences the converter instance; the conversion itself is
                // the static toMillis call.
                this.dao.dateConverter.getClass();
                final Long millis = Converters.toMillis(entity.receivedOnUtc);
                if (millis == null) {
                    p0.bindNull(7);
                }
                else {
                    p0.bindLong(7, millis);
                }
                this.dao.enumConverter.getClass();
                final NotificationStatus value = entity.status;
                ConversationScreensKt.checkParameterNotNull(value, "value");
                // Status is stored as its ordinal, so a constant declared third is stored as 2.
                // Reordering the NotificationStatus constants would change what existing rows
                // mean.
                p0.bindLong(8, value.ordinal());
                // the key of the updated row is bound again for the WHERE clause
                p0.bindString(9, notificationId);
                return;
            }
            case 0: {
                // The delete needs only the key, which fills the single placeholder of the kind 0
                // query.
                p0.bindString(1, entity.notificationId);
                return;
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement p0, final Object p1) {
        switch (kind) {
            default: {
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
