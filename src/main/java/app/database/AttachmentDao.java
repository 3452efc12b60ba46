/*
 * Room data access for CallLogEntity rows. It offers a bulk upsert through a DatabaseTask, a
 * conditional state change for a set of call ids, and a relation loader that fills a map keyed by
 * call id. States are stored as text written by stateToString, and loadCallsByIds reads them back
 * with a matching switch, so the two must change together. The shared RoomDatabase compiles
 * statements and runs transactions for every query, and a Converters instance turns stored
 * timestamps into LocalDateTime.
 */
package app.database;

import androidx.room.util.DBUtil;

import converters.Converters;

import android.database.Cursor;

import androidx.collection.SimpleArrayMap;

import androidx.room.RoomSQLiteQuery;
import app.model2.CallDirection;
import app.model2.CallState;
import app.data.CallLogEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.collection.ArrayMap;
import androidx.room.util.RelationUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import org.threeten.bp.LocalDateTime;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.TreeMap;

/**
 * Implements the abstract suspend methods of VideoCallStatusSync through CoroutinesRoom.execute,
 * so each Object result is either the value or the coroutine suspension marker.
 */
public final class AttachmentDao extends VideoCallStatusSync {
    /**
     * Used by loadCallsByIds to turn the nullable startTime column into a LocalDateTime.
     */
    public final Converters dateTimeConverter;
    public final RoomDatabase database;
    /**
     * Only the first of the four adapters built in the constructor is kept in a field.
     */
    public final VideoCallInsertAdapter callLogDao;
    public final Converters typeConverter;

    public AttachmentDao(RoomDatabase database) {
        this.dateTimeConverter = new Converters();
        this.typeConverter = new Converters();

        this.database = database;
        this.callLogDao = new VideoCallInsertAdapter(this, database, 0);
        new VideoCallInsertAdapter(this, database, 1);
        new VideoCallUpdateAdapter(this, database, 0);
        new VideoCallUpdateAdapter(this, database, 1);
    }

    /**
     * A null state throws NullPointerException at the switch, and any constant other than the two
     * listed throws IllegalArgumentException.
     */
    public static String stateToString(CallState state) {
        switch (state) {
            case ONGOING:
                return "ONGOING";

            case ENDED:
                return "ENDED";

            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
        }
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        // Runs DatabaseTask variant 20 with this DAO and the list inside a transaction, which the
        // true argument to CoroutinesRoom.execute requests.
        DatabaseTask task = new DatabaseTask(this, list, 20);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    /**
     * Moves the call logs of the given calls from oldState to newState, in one transaction, and
     * gives the number of rows changed. States are stored as the text stateToString writes.
     */
    @Override
    public final Object updateEndedCallLogs(final List<String> ids, final CallState newState, final CallState oldState, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, (Callable<Integer>) () -> {
            // For ids [a, b, c] the SQL ends in IN (?,?,?) AND userState = ?. The new state goes
            // at 1, the ids at 2 to 4, and the old state at 5, which is where the loop leaves
            // index.
            StringBuilder builder = new StringBuilder("UPDATE CallLogEntity SET userState = ? WHERE callId IN (");
            // One placeholder per id, between the new state (index 1) and the old state (last).
            StringUtil.appendPlaceholders(builder, ids.size());
            builder.append(") AND userState = ?");
            SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
            statement.bindString(1, stateToString(newState));
            int index = 2;
            for (String id : ids) {
                statement.bindString(index, id);
                index++;
            }
            statement.bindString(index, stateToString(oldState));
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and
            // endTransaction in the finally block rolls the change back.
            this.database.beginTransaction();
            try {
                int count = statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return count;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Fills the given map, keyed by call id, with the CallLogEntity for each key found in the
     * table. Keys with no row keep their existing value, and an empty map returns without
     * querying.
     */
    public final void loadCallsByIds(ArrayMap map) {
        Set keys = map.keySet();
        SimpleArrayMap keyMap = map;
        if (keyMap.isEmpty()) {
            return;
        }
        // SQLite's default cap on bound parameters is 999, so larger maps go to RelationUtil in chunks
        // instead of being bound into one statement.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, part -> { loadCallsByIds(part); return Unit.INSTANCE; });
            return;
        }
        StringBuilder newBuilder = new StringBuilder("SELECT `callId`,`startTime`,`userState`,`type` FROM `CallLogEntity` WHERE `callId` IN (");
        int count = keyMap.size();
        StringUtil.appendPlaceholders(newBuilder, count);
        String s = newBuilder.append(")").toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Acquires a pooled query with one argument slot per key; the loop binds the keys in the
        // set's iteration order, starting at index 1.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(s, count);
        Iterator iterator = keys.iterator();
        int i = 1;
        while (true) {
            Iterator keyIterator = iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            String next = (String) keyIterator.next();
            roomQuery.bindString(i, next);
            i++;
        }
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "callId");
            // With no callId column nothing is filled; the finally block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                // Only rows whose id is a requested key are stored. The other columns are read by
                // fixed position, matching the SELECT order callId, startTime, userState, type.
                if (map.containsKey(string)) {
                    String string2 = query.getString(0);
                    Long valueOf = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
                    this.dateTimeConverter.getClass();
                    LocalDateTime fromTimestamp = Converters.fromTimestamp(valueOf);
                    // A null startTime, or one the converter returns null for, stops the whole
                    // load with IllegalStateException.
                    if (fromTimestamp == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                    }
                    String string3 = query.getString(2);
                    string3.getClass();
                    CallState state;
                    // Inverse of stateToString; an unknown stored value throws and aborts the load
                    // for every remaining row.
                    switch (string3) {
                        case "ONGOING":
                            state = CallState.ONGOING;
                            break;
                        case "ENDED":
                            state = CallState.ENDED;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string3));
                    }
                    String string4 = query.getString(3);
                    string4.getClass();
                    CallDirection direction;
                    switch (string4) {
                        case "OUTGOING":
                            direction = CallDirection.OUTGOING;
                            break;
                        case "INCOMING":
                            direction = CallDirection.INCOMING;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string4));
                    }
                    // Replaces the map value for this key; the constructor takes id, direction,
                    // state and start time in that order.
                    map.put(string, new CallLogEntity(string2, direction, state, fromTimestamp));
                }
            }
        } finally {
            query.close();
        }
    }
}
