/*
 * Reads video call rows through the DAO's database and turns the first row into a VideoCallEntity,
 * or, for every kind but 0, into a CallWithLogEntity that pairs it with a CallLogEntity. call()
 * handles kind 0 itself and sends other kinds to queryWithCallLog, which switches on kind again.
 * Kinds 2 and 4 call query.d() as soon as the cursor closes, while 1, 3 and 5 leave it to
 * finalize. Kinds outside 0 to 4 also bracket the read with c(), q() and l() on the database.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import M2.I_2;
import M2.O_2;
import Nf.j_2;
import Q.f_2;
import app.data.CallLogEntity;
import app.data.CallWithLogEntity;
import app.data.VideoCallEntity;
import app.support.AppHelpers;
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;
import x.s_2;
import app.tasks.g_2;

public final class VideoCallCallable implements Callable {
    /**
     * Selects the branch taken in call, queryWithCallLog and finalize; it is final, so one
     * instance always takes the same path.
     */
    public final int kind;
    /**
     * Supplies the database every branch reads from and, for kinds other than 0, the fillCallLogs
     * step.
     */
    public final VideoCallDaoImpl dao;
    /**
     * The query every branch runs; kinds 0, 2 and 4 invoke its d() in a finally block, and kinds
     * 1, 3 and 5 only through finalize.
     */
    public final O_2 query;

    public VideoCallCallable(VideoCallDaoImpl videoCallDaoImpl, O_2 roomSQLiteQuery, int n) {
        this.kind = n;
        this.dao = videoCallDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Builds a CallWithLogEntity from the first row of the query result, or returns null when
     * there is no row. The five branches repeat the same read and differ only in whether d() runs
     * in finally and in the database bracketing of the default branch.
     */
    public final CallWithLogEntity queryWithCallLog() {
        O_2 roomSQLiteQuery = this.query;
        switch (this.kind) {
            // Kind 1 only closes the cursor in its finally; query.d() for it is left to finalize.
            case 1: {
                I_2 roomDatabase = this.dao.database;
                // Every branch here passes true as the last argument, where call() for kind 0
                // passes false.
                Cursor cursor = g_2.y(roomDatabase, roomSQLiteQuery, true);
                CallWithLogEntity result;
                try {
                    // These nine values are computed once and reused as the column argument of
                    // every getter in both passes over the cursor.
                    int idIndex = s_2.q(cursor, "id");
                    int conversationIdIndex = s_2.q(cursor, "conversationId");
                    int createdByIndex = s_2.q(cursor, "createdBy");
                    int createdOnIndex = s_2.q(cursor, "createdOn");
                    int startedOnIndex = s_2.q(cursor, "startedOn");
                    int endedOnIndex = s_2.q(cursor, "endedOn");
                    int maxCallLengthIndex = s_2.q(cursor, "maxCallLength");
                    int maxRingLengthIndex = s_2.q(cursor, "maxRingLength");
                    int statusIndex = s_2.q(cursor, "status");
                    // Collect all call ids first so the related call logs can be loaded in one pass.
                    f_2 callLogs = new f_2(0);
                    // The first pass visits every row and puts its id as a key with a null value;
                    // nothing else from these rows is read.
                    while (cursor.moveToNext()) {
                        callLogs.put(cursor.getString(idIndex), null);
                    }
                    // Rewinds to before the first row once the key pass has reached the end.
                    cursor.moveToPosition(-1);
                    // fillCallLogs receives the collected keys before any entity is built, so the
                    // lookup further down reads whatever that call left under each id.
                    this.dao.fillCallLogs(callLogs);
                    // Only the first row becomes the result: if rows with ids a and b matched,
                    // both ids are passed to fillCallLogs but only the row for a is returned. An
                    // empty cursor goes straight to a null result.
                    if (cursor.moveToFirst()) {
                        // id, conversationId and createdBy are read as strings with no null check.
                        String id = cursor.getString(idIndex);
                        String conversationId = cursor.getString(conversationIdIndex);
                        String createdBy = cursor.getString(createdByIndex);
                        // A NULL createdOn column becomes a null Long before conversion; if
                        // AppHelpers.fromTimestamp then yields null, the read aborts with
                        // IllegalStateException, and the finally block still closes the cursor.
                        Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
                        j_2 createdOn = AppHelpers.fromTimestamp(createdOnValue);
                        if (createdOn == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                        }
                        // startedOn and endedOn go through the same conversion but may stay null,
                        // since nothing checks them.
                        j_2 startedOn = AppHelpers.fromTimestamp(cursor.isNull(startedOnIndex) ? null : Long.valueOf(cursor.getLong(startedOnIndex)));
                        j_2 endedOn = AppHelpers.fromTimestamp(cursor.isNull(endedOnIndex) ? null : Long.valueOf(cursor.getLong(endedOnIndex)));
                        int maxCallLength = cursor.getInt(maxCallLengthIndex);
                        int maxRingLength = cursor.getInt(maxRingLengthIndex);
                        // Status is read as a nullable Integer and converted by
                        // AppHelpers.toVideoCallStatus; a null result throws, so a row without a
                        // usable status is never returned.
                        Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                        VideoCallStatus status = AppHelpers.toVideoCallStatus(statusValue);
                        if (status == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL.");
                        }
                        // All nine values go to the constructor in the same order as the columns.
                        VideoCallEntity videoCall = new VideoCallEntity(id, conversationId, createdBy, createdOn, startedOn, endedOn, maxCallLength, maxRingLength, status);
                        // The id is read again to fetch this call's log; a null value stored under
                        // it yields a result whose log is null, and any non-null value must be a
                        // CallLogEntity or the cast throws.
                        CallLogEntity callLog = (CallLogEntity) callLogs.get(cursor.getString(idIndex));
                        result = new CallWithLogEntity(videoCall, callLog);
                    } else {
                        result = null;
                    }
                } finally {
                    // Closing in finally keeps the cursor from staying open when either null check
                    // throws.
                    cursor.close();
                }
                return result;
            }
            // Same read as kind 1, except that query.d() runs in the finally block.
            case 2: {
                I_2 roomDatabase = this.dao.database;
                Cursor cursor = g_2.y(roomDatabase, roomSQLiteQuery, true);
                CallWithLogEntity result;
                try {
                    int idIndex = s_2.q(cursor, "id");
                    int conversationIdIndex = s_2.q(cursor, "conversationId");
                    int createdByIndex = s_2.q(cursor, "createdBy");
                    int createdOnIndex = s_2.q(cursor, "createdOn");
                    int startedOnIndex = s_2.q(cursor, "startedOn");
                    int endedOnIndex = s_2.q(cursor, "endedOn");
                    int maxCallLengthIndex = s_2.q(cursor, "maxCallLength");
                    int maxRingLengthIndex = s_2.q(cursor, "maxRingLength");
                    int statusIndex = s_2.q(cursor, "status");
                    f_2 callLogs = new f_2(0);
                    while (cursor.moveToNext()) {
                        callLogs.put(cursor.getString(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    this.dao.fillCallLogs(callLogs);
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String conversationId = cursor.getString(conversationIdIndex);
                        String createdBy = cursor.getString(createdByIndex);
                        Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
                        j_2 createdOn = AppHelpers.fromTimestamp(createdOnValue);
                        if (createdOn == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                        }
                        j_2 startedOn = AppHelpers.fromTimestamp(cursor.isNull(startedOnIndex) ? null : Long.valueOf(cursor.getLong(startedOnIndex)));
                        j_2 endedOn = AppHelpers.fromTimestamp(cursor.isNull(endedOnIndex) ? null : Long.valueOf(cursor.getLong(endedOnIndex)));
                        int maxCallLength = cursor.getInt(maxCallLengthIndex);
                        int maxRingLength = cursor.getInt(maxRingLengthIndex);
                        Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                        VideoCallStatus status = AppHelpers.toVideoCallStatus(statusValue);
                        if (status == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL.");
                        }
                        VideoCallEntity videoCall = new VideoCallEntity(id, conversationId, createdBy, createdOn, startedOn, endedOn, maxCallLength, maxRingLength, status);
                        CallLogEntity callLog = (CallLogEntity) callLogs.get(cursor.getString(idIndex));
                        result = new CallWithLogEntity(videoCall, callLog);
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    // Runs after the cursor is closed, on both the normal and the exception path.
                    roomSQLiteQuery.d();
                }
                return result;
            }
            // Same read and cleanup as kind 1: the cursor is closed here and query.d() is left to
            // finalize.
            case 3: {
                I_2 roomDatabase = this.dao.database;
                Cursor cursor = g_2.y(roomDatabase, roomSQLiteQuery, true);
                CallWithLogEntity result;
                try {
                    int idIndex = s_2.q(cursor, "id");
                    int conversationIdIndex = s_2.q(cursor, "conversationId");
                    int createdByIndex = s_2.q(cursor, "createdBy");
                    int createdOnIndex = s_2.q(cursor, "createdOn");
                    int startedOnIndex = s_2.q(cursor, "startedOn");
                    int endedOnIndex = s_2.q(cursor, "endedOn");
                    int maxCallLengthIndex = s_2.q(cursor, "maxCallLength");
                    int maxRingLengthIndex = s_2.q(cursor, "maxRingLength");
                    int statusIndex = s_2.q(cursor, "status");
                    f_2 callLogs = new f_2(0);
                    while (cursor.moveToNext()) {
                        callLogs.put(cursor.getString(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    this.dao.fillCallLogs(callLogs);
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String conversationId = cursor.getString(conversationIdIndex);
                        String createdBy = cursor.getString(createdByIndex);
                        Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
                        j_2 createdOn = AppHelpers.fromTimestamp(createdOnValue);
                        if (createdOn == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                        }
                        j_2 startedOn = AppHelpers.fromTimestamp(cursor.isNull(startedOnIndex) ? null : Long.valueOf(cursor.getLong(startedOnIndex)));
                        j_2 endedOn = AppHelpers.fromTimestamp(cursor.isNull(endedOnIndex) ? null : Long.valueOf(cursor.getLong(endedOnIndex)));
                        int maxCallLength = cursor.getInt(maxCallLengthIndex);
                        int maxRingLength = cursor.getInt(maxRingLengthIndex);
                        Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                        VideoCallStatus status = AppHelpers.toVideoCallStatus(statusValue);
                        if (status == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL.");
                        }
                        VideoCallEntity videoCall = new VideoCallEntity(id, conversationId, createdBy, createdOn, startedOn, endedOn, maxCallLength, maxRingLength, status);
                        CallLogEntity callLog = (CallLogEntity) callLogs.get(cursor.getString(idIndex));
                        result = new CallWithLogEntity(videoCall, callLog);
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            // Same as kind 2, including query.d() right after the cursor closes.
            case 4: {
                I_2 roomDatabase = this.dao.database;
                Cursor cursor = g_2.y(roomDatabase, roomSQLiteQuery, true);
                CallWithLogEntity result;
                try {
                    int idIndex = s_2.q(cursor, "id");
                    int conversationIdIndex = s_2.q(cursor, "conversationId");
                    int createdByIndex = s_2.q(cursor, "createdBy");
                    int createdOnIndex = s_2.q(cursor, "createdOn");
                    int startedOnIndex = s_2.q(cursor, "startedOn");
                    int endedOnIndex = s_2.q(cursor, "endedOn");
                    int maxCallLengthIndex = s_2.q(cursor, "maxCallLength");
                    int maxRingLengthIndex = s_2.q(cursor, "maxRingLength");
                    int statusIndex = s_2.q(cursor, "status");
                    f_2 callLogs = new f_2(0);
                    while (cursor.moveToNext()) {
                        callLogs.put(cursor.getString(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    this.dao.fillCallLogs(callLogs);
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String conversationId = cursor.getString(conversationIdIndex);
                        String createdBy = cursor.getString(createdByIndex);
                        Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
                        j_2 createdOn = AppHelpers.fromTimestamp(createdOnValue);
                        if (createdOn == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                        }
                        j_2 startedOn = AppHelpers.fromTimestamp(cursor.isNull(startedOnIndex) ? null : Long.valueOf(cursor.getLong(startedOnIndex)));
                        j_2 endedOn = AppHelpers.fromTimestamp(cursor.isNull(endedOnIndex) ? null : Long.valueOf(cursor.getLong(endedOnIndex)));
                        int maxCallLength = cursor.getInt(maxCallLengthIndex);
                        int maxRingLength = cursor.getInt(maxRingLengthIndex);
                        Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                        VideoCallStatus status = AppHelpers.toVideoCallStatus(statusValue);
                        if (status == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL.");
                        }
                        VideoCallEntity videoCall = new VideoCallEntity(id, conversationId, createdBy, createdOn, startedOn, endedOn, maxCallLength, maxRingLength, status);
                        CallLogEntity callLog = (CallLogEntity) callLogs.get(cursor.getString(idIndex));
                        result = new CallWithLogEntity(videoCall, callLog);
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    roomSQLiteQuery.d();
                }
                return result;
            }
            // Any kind other than 1 to 4 lands here, including 5, which gets query.d() from
            // finalize; this branch itself does not call d().
            default: {
                I_2 roomDatabase = this.dao.database;
                // This variant reads inside a transaction.
                roomDatabase.c();
                CallWithLogEntity result;
                try {
                    // The cursor is opened only after c(), and the try around it pairs c() with
                    // the l() in the outer finally.
                    Cursor cursor = g_2.y(roomDatabase, roomSQLiteQuery, true);
                    try {
                        int idIndex = s_2.q(cursor, "id");
                        int conversationIdIndex = s_2.q(cursor, "conversationId");
                        int createdByIndex = s_2.q(cursor, "createdBy");
                        int createdOnIndex = s_2.q(cursor, "createdOn");
                        int startedOnIndex = s_2.q(cursor, "startedOn");
                        int endedOnIndex = s_2.q(cursor, "endedOn");
                        int maxCallLengthIndex = s_2.q(cursor, "maxCallLength");
                        int maxRingLengthIndex = s_2.q(cursor, "maxRingLength");
                        int statusIndex = s_2.q(cursor, "status");
                        f_2 callLogs = new f_2(0);
                        while (cursor.moveToNext()) {
                            callLogs.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        this.dao.fillCallLogs(callLogs);
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(idIndex);
                            String conversationId = cursor.getString(conversationIdIndex);
                            String createdBy = cursor.getString(createdByIndex);
                            Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
                            j_2 createdOn = AppHelpers.fromTimestamp(createdOnValue);
                            if (createdOn == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                            }
                            j_2 startedOn = AppHelpers.fromTimestamp(cursor.isNull(startedOnIndex) ? null : Long.valueOf(cursor.getLong(startedOnIndex)));
                            j_2 endedOn = AppHelpers.fromTimestamp(cursor.isNull(endedOnIndex) ? null : Long.valueOf(cursor.getLong(endedOnIndex)));
                            int maxCallLength = cursor.getInt(maxCallLengthIndex);
                            int maxRingLength = cursor.getInt(maxRingLengthIndex);
                            Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                            VideoCallStatus status = AppHelpers.toVideoCallStatus(statusValue);
                            if (status == null) {
                                throw new IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL.");
                            }
                            VideoCallEntity videoCall = new VideoCallEntity(id, conversationId, createdBy, createdOn, startedOn, endedOn, maxCallLength, maxRingLength, status);
                            CallLogEntity callLog = (CallLogEntity) callLogs.get(cursor.getString(idIndex));
                            result = new CallWithLogEntity(videoCall, callLog);
                        } else {
                            result = null;
                        }
                        // q() sits at the end of the inner try, so it runs only when the whole
                        // read, including both null checks, finished without throwing.
                        roomDatabase.q();
                    } finally {
                        // The inner finally closes the cursor before the outer finally runs l().
                        cursor.close();
                    }
                } finally {
                    // l() runs on every exit path, whether or not q() was reached.
                    roomDatabase.l();
                }
                return result;
            }
        }
    }

    /**
     * Dispatches on kind: kind 0 builds a bare VideoCallEntity without a call log, and every other
     * kind returns queryWithCallLog's CallWithLogEntity or null.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                I_2 roomDatabase = this.dao.database;
                O_2 roomSQLiteQuery = this.query;
                // Passes false as the last argument where queryWithCallLog's branches pass true.
                Cursor cursor = g_2.y(roomDatabase, roomSQLiteQuery, false);
                VideoCallEntity videoCallEntity;
                try {
                    int idIndex = s_2.q(cursor, "id");
                    int conversationIdIndex = s_2.q(cursor, "conversationId");
                    int createdByIndex = s_2.q(cursor, "createdBy");
                    int createdOnIndex = s_2.q(cursor, "createdOn");
                    int startedOnIndex = s_2.q(cursor, "startedOn");
                    int endedOnIndex = s_2.q(cursor, "endedOn");
                    int maxCallLengthIndex = s_2.q(cursor, "maxCallLength");
                    int maxRingLengthIndex = s_2.q(cursor, "maxRingLength");
                    int statusIndex = s_2.q(cursor, "status");
                    // Starts as null so that an empty cursor returns null rather than an entity.
                    videoCallEntity = null;
                    // Only the first row is used; unlike queryWithCallLog there is no key pass, no
                    // rewind and no fillCallLogs call.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String conversationId = cursor.getString(conversationIdIndex);
                        String createdBy = cursor.getString(createdByIndex);
                        Long createdOnValue = cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex));
                        j_2 createdOn = AppHelpers.fromTimestamp(createdOnValue);
                        // The same rules as queryWithCallLog apply: createdOn and status must
                        // convert to non-null values, while startedOn and endedOn may be null.
                        if (createdOn == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                        }
                        j_2 startedOn = AppHelpers.fromTimestamp(cursor.isNull(startedOnIndex) ? null : Long.valueOf(cursor.getLong(startedOnIndex)));
                        j_2 endedOn = AppHelpers.fromTimestamp(cursor.isNull(endedOnIndex) ? null : Long.valueOf(cursor.getLong(endedOnIndex)));
                        int maxCallLength = cursor.getInt(maxCallLengthIndex);
                        int maxRingLength = cursor.getInt(maxRingLengthIndex);
                        Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                        VideoCallStatus status = AppHelpers.toVideoCallStatus(statusValue);
                        if (status == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nz.co.dravonia.app.clean.domain.entity.VideoCallStatus', but it was NULL.");
                        }
                        videoCallEntity = new VideoCallEntity(id, conversationId, createdBy, createdOn, startedOn, endedOn, maxCallLength, maxRingLength, status);
                    }
                } finally {
                    cursor.close();
                    // Kind 0 gets its d() call here, on every path; finalize only calls
                    // super.finalize for this kind.
                    roomSQLiteQuery.d();
                }
                return videoCallEntity;
            }
            // Kinds 1 to 4 and any other value all delegate; queryWithCallLog switches on kind
            // again to pick its cleanup.
            case 1:
                return queryWithCallLog();
            case 2:
                return queryWithCallLog();
            case 3:
                return queryWithCallLog();
            case 4:
                return queryWithCallLog();
            default:
                return queryWithCallLog();
        }
    }

    /**
     * Kinds 1, 3 and 5 leave the switch and call query.d() without calling super.finalize; every
     * other kind only calls super.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            default: {
                super.finalize();
                return;
            }
            case 5: 
            case 3: 
            case 1: 
        }
        // Within this class this is the only call to query.d() for kinds 1, 3 and 5, so for them
        // it runs only when the object is finalized.
        this.query.d();
    }
}
