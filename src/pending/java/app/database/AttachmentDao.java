package app.database;

import androidx.room.util.DBUtil;

import converters.Converters;

import android.database.Cursor;

import androidx.collection.SimpleArrayMap;

import app.invalidation.RoomSQLiteQuery;
import app.model2.CallDirection;
import app.model2.CallState;
import app.data.CallLogEntity;
import app.util4.ContinuationUtils;
import app.util4.PlaceholderHelper;
import app.consent.compose.ComposeHelpers;
import collection.KeyIterator;
import collection.KeySet;
import collection.KeyedMap;
import coroutine.context.Continuation;
import dbutil.CursorUtil;
import org.threeten.bp.LocalDateTime;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class AttachmentDao extends VideoCallStatusSync {
    public final Converters dateTimeConverter;
    public final Database database;
    public final VideoCallInsertAdapter callLogDao;
    public final Converters typeConverter;

    public AttachmentDao(Database database) {
        this.dateTimeConverter = new Converters();
        this.typeConverter = new Converters();

        super();

        this.database = database;
        this.callLogDao = new VideoCallInsertAdapter(this, database, 0);
        new VideoCallInsertAdapter(this, database, 1);
        new VideoCallUpdateAdapter(this, database, 0);
        new VideoCallUpdateAdapter(this, database, 1);
    }

    /**
     * Writes the stored text for a call state. The strings must match the ones loadCallsByIds
     * parses back, and any other value throws.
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
    public final Object syncEndedVideoCalls(List list, Continuation continuation) {
        DatabaseTask task = new DatabaseTask(this, list, 20);
        return ContinuationUtils.execute(this.database, task, continuation);
    }

    /**
     * Fills the values of map for its keys from CallLogEntity rows matched by callId. Keys with no
     * matching row keep their current value.
     */
    public final void loadCallsByIds(KeyedMap map) {
        KeySet keys = (KeySet) map.keySet();
        SimpleArrayMap keyMap = keys.map;
        // An empty key set would give an empty IN list, so nothing is queried.
        if (keyMap.isEmpty()) {
            return;
        }
        // SQLite's default cap on bound parameters is 999, so larger maps go to a ResultDispatcher
        // instead of being bound into one statement.
        if (map.c > 999) {
            com.bumptech.glide.c_2.n(map, false, new ResultDispatcher(this, 3));
            return;
        }
        StringBuilder newBuilder = new StringBuilder("SELECT `callId`,`startTime`,`userState`,`type` FROM `CallLogEntity` WHERE `callId` IN (");
        int count = keyMap.c;
        // There is one placeholder per key. SQLite parameters start at 1, so three keys are bound
        // at indexes 1 to 3.
        PlaceholderHelper.appendPlaceholders(count, newBuilder);
        String s = newBuilder.append(")").toString();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomQuery = androidx.lifecycle.o0_2.a(count, s);
        Iterator iterator = keys.iterator();
        int i = 1;
        while (true) {
            KeyIterator keyIterator = (KeyIterator) iterator;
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
            // Without a callId column no row can be matched, so map stays untouched. The finally
            // block still closes the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                if (map.containsKey(string)) {
                    // Columns 0 to 3 are read by position and must follow the SELECT order:
                    // callId, startTime, userState, type.
                    String string2 = query.getString(0);
                    Long valueOf = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
                    this.dateTimeConverter.getClass();
                    LocalDateTime fromTimestamp = Converters.fromTimestamp(valueOf);
                    // A row whose start time cannot be converted aborts the whole load rather than
                    // being skipped.
                    if (fromTimestamp == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                    }
                    String string3 = query.getString(2);
                    // getClass() throws NullPointerException on a NULL column before the switch
                    // runs.
                    string3.getClass();
                    CallState state;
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
                    map.put(string, new CallLogEntity(string2, direction, state, fromTimestamp));
                }
            }
        } finally {
            query.close();
        }
    }
}
