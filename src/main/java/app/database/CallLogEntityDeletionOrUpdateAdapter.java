/*
 * Room adapter for CallLogEntity rows that either deletes a row by callId or rewrites all four
 * columns of the row with that callId, chosen once by the variant given at construction.
 * createQuery supplies the SQL and bind fills its placeholders from one entity. Both read the same
 * variant, so they always agree on the parameter layout.
 */
package app.database;

import converters.Converters;

import org.threeten.bp.LocalDateTime;

import app.data.CallLogEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CallLogEntityDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete, otherwise update
    public final int variant;
    /**
     * Gives access to the DAO's listConverter and to directionToString, which takes the DAO
     * instance as an argument.
     */
    public final ConversationDao callDatabase;

    public CallLogEntityDeletionOrUpdateAdapter(ConversationDao callDatabase, RoomDatabase database, int i) {
        super(database);
        this.variant = i;
        this.callDatabase = callDatabase;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `CallLogEntity` WHERE `callId` = ?";
            default:
                return "UPDATE OR ABORT `CallLogEntity` SET `callId` = ?,`startTime` = ?,`userState` = ?,`type` = ? WHERE `callId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // Both cases route to bindCallLogDelete, which branches on the variant again to pick the
        // key-only or the full binding.
        switch (this.variant) {
            case 0:
                bindCallLogDelete(sqliteStatement, (CallLogEntity) obj);
                return;
            default:
                bindCallLogDelete(sqliteStatement, (CallLogEntity) obj);
                return;
        }
    }

    public final void bindCallLogDelete(SupportSQLiteStatement sqliteStatement, CallLogEntity callLogEntity) {
        switch (this.variant) {
            // Delete binds only the key, matching the single placeholder of the DELETE statement.
            case 0:
                sqliteStatement.bindString(1, callLogEntity.callId);
                return;
            default:
                sqliteStatement.bindString(1, callLogEntity.callId);
                ConversationDao callDatabase = this.callDatabase;
                callDatabase.listConverter.getClass();
                LocalDateTime date = callLogEntity.startTime;
                // startTime is converted to a Long; a null result is stored as SQL NULL rather
                // than as a number.
                Long l = Converters.readLongField(date);
                if (l == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, l.longValue());
                }
                // The string encodings come from the same ConversationDao helpers used by the
                // insertion adapter, so inserted and updated rows store the same values.
                sqliteStatement.bindString(3, ConversationDao.statusToString(callLogEntity.userState));
                sqliteStatement.bindString(4, ConversationDao.directionToString(callDatabase, callLogEntity.callType));
                // The fifth placeholder is the WHERE key, so callId is bound twice: once as the
                // new column value at 1 and once to find the row.
                sqliteStatement.bindString(5, callLogEntity.callId);
                return;
        }
    }
}
