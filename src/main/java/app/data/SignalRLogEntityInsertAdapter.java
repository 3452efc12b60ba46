/*
 * Binds a SignalRLogEntity to a ten-parameter SQLite INSERT for Room's EntityInsertionAdapter.
 * Room takes the SQL from createQuery and calls bind once per entity. The variant picks the
 * conflict clause in createQuery, while bindEntity binds the same values in the same order for
 * either variant. Placeholder positions 1 to 10 must follow the column list exactly, so a column
 * added to one needs a matching bind at the same index.
 */
package app.data;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.ui.conversation.ConversationScreensKt;

public final class SignalRLogEntityInsertAdapter extends EntityInsertionAdapter {
    // 0 replaces on conflict, any other value ignores the row
    public final int variant;
    /**
     * The owning DAO, read for its statusConverter and dateConverter fields.
     */
    public final SignalRLogDao database;

    public SignalRLogEntityInsertAdapter(SignalRLogDao database, RoomDatabase database2, int i) {
        super(database2);
        this.variant = i;
        this.database = database;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // nullif(?, 0) turns a rowId of 0 into NULL for the id column and passes any other
                // value through. With REPLACE, an existing row that conflicts on a unique
                // constraint is removed, and the new row takes its place.
                return "INSERT OR REPLACE INTO `SignalRLogEntity` (`status`,`connectionId`,`accessToken`,`errorString`,`reason`,`tokenExpiryTimestamp`,`isInternetAvailable`,`isAppInForeground`,`createdTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            default:
                // IGNORE skips the row on a constraint conflict instead of failing, and the
                // statement goes on without error.
                return "INSERT OR IGNORE INTO `SignalRLogEntity` (`status`,`connectionId`,`accessToken`,`errorString`,`reason`,`tokenExpiryTimestamp`,`isInternetAvailable`,`isAppInForeground`,`createdTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (variant) {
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
                this.database.statusConverter.getClass();
                SignalRConnectionStatus status = entity.status;
                ConversationScreensKt.checkParameterNotNull(status, "value");
                // Stores the enum ordinal, so Closed binds 2; reordering the
                // SignalRConnectionStatus constants would change what the stored numbers mean.
                int ordinal = status.ordinal();
                statement.bindLong(1, (long) ordinal);

                // connectionId is bound without a null check because SignalRLogEntity passes it
                // through checkParameterNotNull.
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

                Boolean booleanValue = entity.isInternetAvailable;
                int i = 1;
                // Maps the nullable Boolean to 1, 0 or null: Boolean.FALSE binds 0 at index 7 and
                // a missing value binds NULL, so unknown stays distinct from false.
                Integer valueOf2 = booleanValue == null ? null : booleanValue ? 1 : 0;
                if (valueOf2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) valueOf2.intValue());
                }
                // i starts at 1 and drops to 0 when isAppInForeground is false, so index 8 always
                // gets 1 or 0.
                if (!entity.isAppInForeground) {
                    i = 0;
                }
                statement.bindLong(8, (long) i);
                this.database.dateConverter.getClass();
                // Converters.toMillis turns the timestamp into a Long, and a null result is bound
                // as NULL at index 9.
                Long millis = Converters.toMillis(entity.createdTimeStamp);
                if (millis == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, millis);
                }
                // The tenth placeholder feeds nullif, so the default rowId of 0 asks for a NULL
                // id.
                statement.bindLong(10, entity.rowId);
                return;
            default:
                // Same bindings as the first case, index for index; only the SQL text differs
                // between the variants.
                this.database.statusConverter.getClass();
                SignalRConnectionStatus status2 = entity.status;
                ConversationScreensKt.checkParameterNotNull(status2, "value");
                int ordinal2 = status2.ordinal();
                statement.bindLong(1, (long) ordinal2);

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

                Boolean booleanValue2 = entity.isInternetAvailable;
                int i2 = 1;
                Integer valueOf4 = booleanValue2 == null ? null : booleanValue2 ? 1 : 0;
                if (valueOf4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) valueOf4.intValue());
                }
                if (!entity.isAppInForeground) {
                    i2 = 0;
                }
                statement.bindLong(8, (long) i2);
                this.database.dateConverter.getClass();
                Long millis2 = Converters.toMillis(entity.createdTimeStamp);
                if (millis2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, millis2);
                }
                statement.bindLong(10, entity.rowId);
                return;
        }
    }
}
