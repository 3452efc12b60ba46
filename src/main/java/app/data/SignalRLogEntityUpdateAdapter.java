/*
 * Binds a SignalRLogEntity to either a delete or a full-row update for Room's
 * EntityDeletionOrUpdateAdapter. The DELETE takes one parameter, and the UPDATE takes eleven: ten
 * column values plus the id it matches on. createQuery and bindEntity switch on the same variant,
 * so the number of parameters bound always matches the SQL text.
 */
package app.data;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.ui.conversation.ConversationScreensKt;

public final class SignalRLogEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes by id, any other value updates the whole row
    public final int variant;
    public final SignalRLogDao m_database;

    public SignalRLogEntityUpdateAdapter(SignalRLogDao database, RoomDatabase database2, int i) {
        super(database2);
        this.variant = i;
        this.m_database = database;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `SignalRLogEntity` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint conflict fail this statement and back out its own
                // changes. The id is set to the same value it is matched on, so the key does not
                // move.
                return "UPDATE OR ABORT `SignalRLogEntity` SET `status` = ?,`connectionId` = ?,`accessToken` = ?,`errorString` = ?,`reason` = ?,`tokenExpiryTimestamp` = ?,`isInternetAvailable` = ?,`isAppInForeground` = ?,`createdTimeStamp` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindEntity(statement, (SignalRLogEntity) obj);
                break;
            default:
                bindEntity(statement, (SignalRLogEntity) obj);
                break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, SignalRLogEntity entity) {
        switch (this.variant) {
            case 0:
                // Only rowId is bound; no other field plays a part in choosing the deleted row.
                statement.bindLong(1, entity.rowId);
                break;
            default:
                this.m_database.statusConverter.getClass();
                SignalRConnectionStatus status = entity.status;
                ConversationScreensKt.checkParameterNotNull(status, "value");
                // Stores the ordinal, so Disconnected binds 1, matching the numbers the insert
                // adapter writes.
                statement.bindLong(1, (long) status.ordinal());
                statement.bindString(2, entity.connectionId);
                if (entity.accessToken == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.accessToken);
                }
                if (entity.errorString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.errorString);
                }
                if (entity.reason == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.reason);
                }
                if (entity.tokenExpiryTimestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.tokenExpiryTimestamp);
                }
                Boolean internetAvailable = entity.isInternetAvailable;
                // True, false and null map to 1, 0 and NULL at index 7, as on insert.
                Integer internetValue = internetAvailable == null ? null : internetAvailable ? 1 : 0;
                if (internetValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) internetValue.intValue());
                }
                statement.bindLong(8, entity.isAppInForeground ? 1 : 0);
                this.m_database.dateConverter.getClass();
                Long millis = Converters.toMillis(entity.createdTimeStamp);
                if (millis == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, millis);
                }
                // rowId fills both the SET id value at index 10 and the WHERE id match at index
                // 11.
                statement.bindLong(10, entity.rowId);
                statement.bindLong(11, entity.rowId);
                break;
        }
    }
}
