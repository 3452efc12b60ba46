/*
 * Room insertion adapter that writes one CallLogEntity as callId, startTime, userState and type.
 * With variant 0 it replaces a conflicting row, and with any other variant it leaves the stored
 * row untouched. createQuery yields the SQL for the variant fixed at construction. bind casts the
 * object and hands it to bindCallLogEntity, which fills the four placeholders using the converters
 * reached through the ConversationDao.
 */
package app.database;

import converters.Converters;

import org.threeten.bp.LocalDateTime;

import app.data.CallLogEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CallLogEntityInsertionAdapter extends EntityInsertionAdapter {
    // 0: insert or replace, otherwise insert or ignore
    public final int variant;
    public final ConversationDao callDatabase;

    public CallLogEntityInsertionAdapter(ConversationDao callDatabase, RoomDatabase database, int i) {
        super(database);
        this.variant = i;
        this.callDatabase = callDatabase;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `CallLogEntity` (`callId`,`startTime`,`userState`,`type`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `CallLogEntity` (`callId`,`startTime`,`userState`,`type`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // The cast needs a CallLogEntity; any other object raises ClassCastException before
        // anything is bound.
        switch (this.variant) {
            case 0:
                bindCallLogEntity(sqliteStatement, (CallLogEntity) obj);
                return;
            default:
                bindCallLogEntity(sqliteStatement, (CallLogEntity) obj);
                return;
        }
    }

    public final void bindCallLogEntity(SupportSQLiteStatement sqliteStatement, CallLogEntity callLogEntity) {
        int variant = this.variant;
        ConversationDao callDatabase = this.callDatabase;
        // Both branches bind the same values in the same order, so the variant only changes the
        // conflict clause from createQuery: on a constraint conflict, variant 0 overwrites the row
        // and other variants keep the old one.
        switch (variant) {
            case 0: {
                sqliteStatement.bindString(1, callLogEntity.callId);
                callDatabase.listConverter.getClass();
                LocalDateTime date = callLogEntity.startTime;
                // startTime goes through Converters.readLongField; a null result is bound as SQL
                // NULL, otherwise the long is stored at position 2.
                Long l = Converters.readLongField(date);
                if (l == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, l.longValue());
                }
                // userState and type are stored as strings from the ConversationDao helpers, not as
                // ordinals.
                sqliteStatement.bindString(3, ConversationDao.statusToString(callLogEntity.userState));
                sqliteStatement.bindString(4, ConversationDao.directionToString(callDatabase, callLogEntity.callType));
                return;
            }
            default: {
                // Same four bindings as the replace branch, in the same positions.
                sqliteStatement.bindString(1, callLogEntity.callId);
                callDatabase.listConverter.getClass();
                LocalDateTime date2 = callLogEntity.startTime;
                Long l2 = Converters.readLongField(date2);
                if (l2 == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindLong(2, l2.longValue());
                }
                sqliteStatement.bindString(3, ConversationDao.statusToString(callLogEntity.userState));
                sqliteStatement.bindString(4, ConversationDao.directionToString(callDatabase, callLogEntity.callType));
                return;
            }
        }
    }
}
