/*
 * Binds a NotificationLogEntity to a seventeen-column INSERT on the NotificationLogEntity table.
 * Kind 0 replaces any row whose key clashes, and any other kind keeps the existing row and skips
 * the insert. Room's EntityInsertionAdapter compiles createQuery and calls bind once per entity,
 * and bind hands off to bindEntity. Both of its branches bind the same values in the same order:
 * null strings become SQL NULL, dates become milliseconds, the status becomes its ordinal and each
 * flag becomes 0 or 1.
 */
package app.data;

import converters.Converters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ui.conversation.ConversationScreensKt;

import java.util.Date;

public final class NotificationLogInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed when the adapter is built, so the compiled statement Room caches always carries this
     * kind's conflict clause.
     */
    public final int kind;
    /**
     * The NotificationLogDatabase whose enumConverters and dateConverters fields are dereferenced
     * during binding.
     */
    public final NotificationLogDatabase _converters;

    public NotificationLogInsertAdapter(final NotificationLogDatabase converters, final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
        this._converters = converters;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            default: {
                // Placeholder n binds the nth column in the list: notificationId first, status
                // sixth, displayedOnUtc ninth, the two flags twelfth and thirteenth, and
                // receivedOnUtc seventeenth. Adding a column means changing the list, the
                // placeholders and both bindEntity branches together.
                return "INSERT OR IGNORE INTO `NotificationLogEntity` (`notificationId`,`conversationId`,`messageId`,`body`,`title`,`status`,`richBody`,`richTitle`,`displayedOnUtc`,`currentUserId`,`notificationUserId`,`isSignalRConnectedWhenReceived`,`isUserLoggedInAndAuthenticated`,`senderName`,`messageType`,`reason`,`receivedOnUtc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: {
                return "INSERT OR REPLACE INTO `NotificationLogEntity` (`notificationId`,`conversationId`,`messageId`,`body`,`title`,`status`,`richBody`,`richTitle`,`displayedOnUtc`,`currentUserId`,`notificationUserId`,`isSignalRConnectedWhenReceived`,`isUserLoggedInAndAuthenticated`,`senderName`,`messageType`,`reason`,`receivedOnUtc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    public final void bindEntity(final SupportSQLiteStatement p0, final NotificationLogEntity entity) {
        switch (kind) {
            default: {
                // notificationId has no null branch; it is one of the fields the entity
                // constructor passes to its null check.
                p0.bindString(
                        1, entity.notificationId);
                final String conversationId = entity.conversationId;
                // Each nullable string follows this pattern: NULL when absent, otherwise its text,
                // so the slot index stays fixed either way.
                if (conversationId == null) {
                    p0.bindNull(2);
                }
                else {
                    p0.bindString(2, conversationId);
                }
                final String messageId = entity.messageId;
                if (messageId == null) {
                    p0.bindNull(3);
                }
                else {
                    p0.bindString(3, messageId);
                }
                final String body = entity.body;
                if (body == null) {
                    p0.bindNull(4);
                }
                else {
                    p0.bindString(4, body);
                }
                final String title = entity.title;
                if (title == null) {
                    p0.bindNull(5);
                }
                else {
                    p0.bindString(5, title);
                }
                // getClass() only dereferences the converter; the status itself is stored directly
                // as its ordinal.
                this._converters.enumConverters.getClass();
                final NotificationStatus2 value = entity.status;
                ConversationScreensKt.checkParameterNotNull(value, "value");
                // Example: a NotificationStatus2 constant declared first is stored as 0. Its
                // declaration order must therefore not change once rows exist, or old rows would
                // read back as a different status.
                p0.bindLong(6, value.ordinal());
                final String richBody = entity.richBody;
                if (richBody == null) {
                    p0.bindNull(7);
                }
                else {
                    p0.bindString(7, richBody);
                }
                final String richTitle = entity.richTitle;
                if (richTitle == null) {
                    p0.bindNull(8);
                }
                else {
                    p0.bindString(8, richTitle);
                }
                final Date displayedOnUtc = entity.displayedOnUtc;
                this._converters.dateConverters.getClass();
                // Converts through the static toMillis; when it returns null, slot 9 gets NULL
                // instead of a number.
                final Long millis = Converters.toMillis(displayedOnUtc);
                if (millis == null) {
                    p0.bindNull(9);
                }
                else {
                    p0.bindLong(9, millis);
                }
                final String currentUserId = entity.currentUserId;
                if (currentUserId == null) {
                    p0.bindNull(10);
                }
                else {
                    p0.bindString(10, currentUserId);
                }
                final String notificationUserId = entity.notificationUserId;
                if (notificationUserId == null) {
                    p0.bindNull(11);
                }
                else {
                    p0.bindString(11, notificationUserId);
                }
                // The flags are stored as integers. An entity with the connection flag set and the
                // login flag clear binds 1 in slot 12 and 0 in slot 13.
                p0.bindLong(12, entity.isSignalRConnectedWhenReceived ? 1 : 0);
                p0.bindLong(13, entity.isUserLoggedInAndAuthenticated ? 1 : 0);
                final String senderName = entity.senderName;
                if (senderName == null) {
                    p0.bindNull(14);
                }
                else {
                    p0.bindString(14, senderName);
                }
                final String messageType = entity.messageType;
                if (messageType == null) {
                    p0.bindNull(15);
                }
                else {
                    p0.bindString(15, messageType);
                }
                final String reason = entity.reason;
                if (reason == null) {
                    p0.bindNull(16);
                }
                else {
                    p0.bindString(16, reason);
                }
                // receivedOnUtc gets the same NULL branch as displayedOnUtc. The returns below
                // only end the method after the last slot is filled.
                final Long millis2 = Converters.toMillis(entity.receivedOnUtc);
                if (millis2 == null) {
                    p0.bindNull(17);
                    return;
                }
                p0.bindLong(17, millis2);
                return;
            }
            case 0: {
                p0.bindString(
                        1, entity.notificationId);
                // Same slots and conversions as the default branch; only the SQL conflict clause
                // differs for kind 0.
                final String conversationId2 = entity.conversationId;
                if (conversationId2 == null) {
                    p0.bindNull(2);
                }
                else {
                    p0.bindString(2, conversationId2);
                }
                final String messageId2 = entity.messageId;
                if (messageId2 == null) {
                    p0.bindNull(3);
                }
                else {
                    p0.bindString(3, messageId2);
                }
                final String body2 = entity.body;
                if (body2 == null) {
                    p0.bindNull(4);
                }
                else {
                    p0.bindString(4, body2);
                }
                final String title2 = entity.title;
                if (title2 == null) {
                    p0.bindNull(5);
                }
                else {
                    p0.bindString(5, title2);
                }
                // Same enum handling as the default branch: the converter is only dereferenced,
                // and the ordinal is what gets stored.
                this._converters.enumConverters.getClass();
                final NotificationStatus2 value2 = entity.status;
                ConversationScreensKt.checkParameterNotNull(value2, "value");
                p0.bindLong(6, value2.ordinal());
                final String richBody2 = entity.richBody;
                if (richBody2 == null) {
                    p0.bindNull(7);
                }
                else {
                    p0.bindString(7, richBody2);
                }
                final String richTitle2 = entity.richTitle;
                if (richTitle2 == null) {
                    p0.bindNull(8);
                }
                else {
                    p0.bindString(8, richTitle2);
                }
                final Date displayedOnUtc2 = entity.displayedOnUtc;
                this._converters.dateConverters.getClass();
                final Long millis3 = Converters.toMillis(displayedOnUtc2);
                if (millis3 == null) {
                    p0.bindNull(9);
                }
                else {
                    p0.bindLong(9, millis3);
                }
                final String currentUserId2 = entity.currentUserId;
                if (currentUserId2 == null) {
                    p0.bindNull(10);
                }
                else {
                    p0.bindString(10, currentUserId2);
                }
                final String notificationUserId2 = entity.notificationUserId;
                if (notificationUserId2 == null) {
                    p0.bindNull(11);
                }
                else {
                    p0.bindString(11, notificationUserId2);
                }
                p0.bindLong(12, entity.isSignalRConnectedWhenReceived ? 1 : 0);
                p0.bindLong(13, entity.isUserLoggedInAndAuthenticated ? 1 : 0);
                final String senderName2 = entity.senderName;
                if (senderName2 == null) {
                    p0.bindNull(14);
                }
                else {
                    p0.bindString(14, senderName2);
                }
                final String messageType2 = entity.messageType;
                if (messageType2 == null) {
                    p0.bindNull(15);
                }
                else {
                    p0.bindString(15, messageType2);
                }
                final String reason2 = entity.reason;
                if (reason2 == null) {
                    p0.bindNull(16);
                }
                else {
                    p0.bindString(16, reason2);
                }
                final Long millis4 = Converters.toMillis(entity.receivedOnUtc);
                if (millis4 == null) {
                    p0.bindNull(17);
                    return;
                }
                p0.bindLong(17, millis4);
                return;
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement p0, final Object p1) {
        switch (kind) {
            default: {
                // Both branches cast to NotificationLogEntity, so passing any other object fails
                // with ClassCastException.
                bindEntity(p0, (NotificationLogEntity) p1);
                return;
            }
            case 0: {
                bindEntity(p0, (NotificationLogEntity) p1);
                return;
            }
        }
    }
}
