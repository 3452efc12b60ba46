/*
 * DAO for CallLogEntity rows. It writes through an insertion adapter and shared update statements
 * built in the constructor. CallDirection and CallState are stored as their exact upper-case
 * names, and the four static helpers convert in both directions. upsert hands a DatabaseTask to
 * CoroutinesRoom.execute. updateCallStates moves every row from one state to another in a single
 * transaction. Both methods suspend and complete through the continuation.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import app.model2.CallDirection;
import app.model2.CallState;
import app.data.CallLogEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public final class ConversationDao extends CallStatusSync {
    public final RoomDatabase database;
    public final Converters listConverter = new Converters();
    public final CallLogEntityInsertionAdapter conversationInsert;
    public final CallLogUserStateUpdateQuery conversationUpdate;
    /**
     * Despite its name, this is the statement updateCallStates uses for its bulk state change.
     */
    public final CallLogUserStateUpdateQuery conversationDelete;

    public ConversationDao(RoomDatabase database) {
        this.database = database;
        this.conversationInsert = new CallLogEntityInsertionAdapter(this, database, 0);
        new CallLogEntityInsertionAdapter(this, database, 1);
        new CallLogEntityDeletionOrUpdateAdapter(this, database, 0);
        new CallLogEntityDeletionOrUpdateAdapter(this, database, 1);
        this.conversationDelete = new CallLogUserStateUpdateQuery(database, 0);
        this.conversationUpdate = new CallLogUserStateUpdateQuery(database, 1);
    }

    /**
     * Only INCOMING and OUTGOING are mapped. Any other constant throws IllegalArgumentException,
     * and a null direction throws NullPointerException at the switch. dao.getClass() only
     * null-checks the dao.
     */
    public static String directionToString(ConversationDao dao, CallDirection callDirection) {
        dao.getClass();
        switch (callDirection) {
            case INCOMING:
                return "INCOMING";
            case OUTGOING:
                return "OUTGOING";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + callDirection);
        }
    }

    /**
     * Same scheme as directionToString, for call status: ONGOING and ENDED map to their names, and
     * anything else throws.
     */
    public static String statusToString(CallState callStatus) {
        switch (callStatus) {
            case ONGOING:
                return "ONGOING";
            case ENDED:
                return "ENDED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + callStatus);
        }
    }

    /**
     * The match is exact and case-sensitive, so "outgoing" throws IllegalArgumentException. A null
     * string throws NullPointerException at str.getClass().
     */
    public static CallDirection stringToDirection(ConversationDao dao, String str) {
        dao.getClass();
        str.getClass();
        if (str.equals("OUTGOING")) {
            return CallDirection.OUTGOING;
        }
        if (str.equals("INCOMING")) {
            return CallDirection.INCOMING;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    /**
     * Inverse of statusToString, with the same exact-match and null rules as stringToDirection.
     */
    public static CallState stringToStatus(ConversationDao dao, String str) {
        dao.getClass();
        str.getClass();
        if (str.equals("ONGOING")) {
            return CallState.ONGOING;
        }
        if (str.equals("ENDED")) {
            return CallState.ENDED;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    @Override
    public final Object upsert(CallLogEntity obj, Continuation continuation) {
        CallLogEntity callLogEntity = obj;
        // true asks Room to run the task inside a transaction. DatabaseTask code 21 carries out
        // the write.
        return CoroutinesRoom.execute(this.database, true, new DatabaseTask(this, callLogEntity, 21), continuation);
    }

    @Override
    public final Object updateCallStates(final CallState newState, final CallState oldState, final Continuation continuation) {
        // "UPDATE CallLogEntity SET userState = ? WHERE userState = ?" (conversationDelete, variant
        // 0) in one transaction; the result is the number of changed rows.
        final Callable<Integer> callable = () -> {
            final SupportSQLiteStatement statement = this.conversationDelete.acquire();
            // Both states are bound by name. For example, newState ENDED and oldState ONGOING bind
            // "ENDED" and "ONGOING", which turns every ONGOING row into ENDED.
            statement.bindString(1, statusToString(newState));
            statement.bindString(2, statusToString(oldState));
            try {
                this.database.beginTransaction();
                try {
                    final Integer rows = statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                    return rows;
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                // Returning the shared statement in finally lets the next caller reuse it, even
                // when the update throws.
                this.conversationDelete.release(statement);
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
