/*
 * Packs many unrelated background jobs into one Callable chosen by an integer type, with source as
 * the object acted on and argument as its input. call dispatches on type and either does the work
 * inline or hands off to executeUpdate, loadList, insertAndReturnId or runTask, whose switches use
 * the same type values. Database work follows one pattern: begin a transaction, run a statement,
 * adapter or query, mark success, and end the transaction in finally. Other types run analytics
 * lookups, a timed detection, camera surface sizing and a media transcode, and finalize releases
 * the query held by some types.
 */
package app.tasks;

import shape.ShapeCallback;

import app.media.MediaComponents;

import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import invalidation.TranscodeOptions;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;

import util4.TaskResults;
import util4.WorkStateMapper;

import ui2.ConversationRepository;
import ui2.DetectorConstants;
import ui2.NetworkStatusRepository;
import ui2.PrivacyRepository;
import app.ui2.StatsTimer;
import app.ui2.Utils2;

import app.ui.conversation.ConversationScreensKt;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import work.ParamsMap;
import work.WorkState;

import analytics.AnalyticsController;
import analytics.AnalyticsStore;
import analytics.AppInstanceRequest;
import analytics.AppInstanceResult;
import analytics.AppInstanceSession;
import analytics.ConsentSettings;
import analytics.ConsentType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import store.MediaFileManager;
import store.WorkRecord;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.FeatureType;

import collections.ArrayUtils;
import collections.EmptyListValue;

import app.database.AppDatabase;
import app.database.ContactDaoImpl;
import app.database.ConversationDatabase;
import app.database.ConversationDatabase2;
import app.database.GeneralSettingsDaoImpl;
import app.database.ReviewInfoDao;
import app.database.IntegrationDao;
import app.database.MessageDao_Impl;
import app.database.TransactionRunner;
import app.database.ConversationDao2;
import app.database.ChatDaoHolder;
import app.database.MessageDaoHolder;
import app.database.ContactDao2;

import app.data.AppVersionWarning;
import app.data.BlocklistEntity;
import app.data.ConnectionRequestsStatusEntity;
import app.data.ContactEntity;
import app.data.ConversationEntity;
import app.data.ConversationUnreadCountEntity;
import app.data.DeviceSpecsEntity;
import app.data.FeatureEntity;
import app.data.GeneralSettingsEntity;
import app.data.InAppReviewInfoEntity;
import app.data.MessageEntity;
import app.data.UpdateAction;

import maps.SimpleMap;

import sqlite.SqliteStatement;

import statement.SharedStatement;

import cursor.CursorColumns;

import results.InsertResult;

import app.util3.JsonConfig;

import camera.CameraEngine;
import app.camera.DispatchRunnable;
import app.camera.ViewTaskRunnable;

import app.geometry.Dimension;

import transcode.TranscodeCallback;

import engine.Transcoder;

import source.MediaSource;

import sink.DataSink;

import frames.FrameSource;

import tracks.SourcePair;

import buffercopy.BufferCopier;
import buffercopy.PdfIntents;

import app.time.TimeAdjuster;

import audio.AudioStretcher;

import carousel.CarouselRunnable;

/**
 * Instances are immutable. The expected runtime types of source and argument depend entirely on
 * type, and a mismatch shows up as a ClassCastException in the matching branch.
 */
public final class TaskRunner implements Callable {
    public final int type;
    public final Object source;
    public final Object argument;

    /**
     * Nothing here ties type to the kinds of source and argument, so the caller must pair them,
     * for example type 9 with a ConversationDatabase and an UpdateAction.
     */
    public TaskRunner(int type, Object source, Object argument) {
        this.type = type;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Runs a one-parameter update or delete for types 9, 15 and 20, and for every other type
     * through the TransactionRunner branch. Each branch borrows a shared statement, binds argument
     * at index 1, executes it inside a transaction and returns Unit. The outer finally releases
     * the statement after endTransaction, so it goes back whether the update succeeds or throws.
     */
    public final Unit executeUpdate() {
        Unit unit = Unit.INSTANCE;
        Object obj = argument;
        Object t = source;
        switch (type) {
            case 9:
                ConversationDatabase db = (ConversationDatabase) t;
                SharedStatement dao = db.conversationDao;
                // dao and pool name the same SharedStatement, so acquire and release pair on one
                // object and the borrowed statement returns where it came from.
                SharedStatement pool = db.conversationDao;
                SqliteStatement stmt = dao.acquire();
                int idx = 1;
                UpdateAction action = (UpdateAction) obj;
                // getClass serves only to throw NullPointerException early when converters is
                // null, before anything is bound.
                db.converters.getClass();
                // Statement parameters are 1-based, so idx 1 is the first placeholder;
                // MediaComponents.toColumnValue turns the UpdateAction into the long that is
                // bound.
                stmt.bindLong(idx, MediaComponents.toColumnValue(action));
                try {
                    db.database.beginTransaction();
                    try {
                        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and
                        // endTransaction runs on a transaction that was never marked successful.
                        stmt.executeUpdateDelete();
                        db.database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        db.database.endTransaction();
                    }
                } finally {
                    pool.release(stmt);
                }
            case 15:
                ContactDaoImpl ca = (ContactDaoImpl) t;
                SharedStatement ca2 = ca.settingsAdapterTwo;
                SharedStatement ca3 = ca.settingsAdapterTwo;
                SqliteStatement s2 = ca2.acquire();
                idx = 1;
                s2.bindString(idx, (String) obj);
                try {
                    ca.database.beginTransaction();
                    try {
                        s2.executeUpdateDelete();
                        ca.database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ca.database.endTransaction();
                    }
                } finally {
                    ca3.release(s2);
                }
            case 20:
                ContactDao2 d2 = (ContactDao2) t;
                SharedStatement da = d2.deleteAdapter;
                SharedStatement da2 = d2.deleteAdapter;
                SqliteStatement sg = da.acquire();
                idx = 1;
                String s = (String) obj;
                // In this branch a null argument is bound as SQL NULL instead of being passed to
                // bindString.
                if (s == null) {
                    sg.bindNull(idx);
                } else {
                    sg.bindString(idx, s);
                }
                try {
                    d2.database.beginTransaction();
                    try {
                        sg.executeUpdateDelete();
                        d2.database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        d2.database.endTransaction();
                    }
                } finally {
                    da2.release(sg);
                }
            default:
                // Reached by every type other than 9, 15 and 20, including any type that call
                // forwards through its own default.
                TransactionRunner tr = (TransactionRunner) t;
                SharedStatement ts = tr.messageDao;
                SharedStatement ts2 = tr.messageDao;
                SqliteStatement ss = ts.acquire();
                idx = 1;
                ss.bindString(idx, (String) obj);
                try {
                    tr.database.beginTransaction();
                    try {
                        ss.executeUpdateDelete();
                        tr.database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        tr.database.endTransaction();
                    }
                } finally {
                    ts2.release(ss);
                }
        }
    }

    /**
     * Returns a list for types 1 and 17, and through the default branch for any other type, which
     * call uses for type 27. Type 1 reads work rows together with their related lists. The other
     * two insert the argument list in a transaction and return the adapter's InsertResult.
     */
    public final AbstractList loadList() {
        Object obj = argument;
        Object t = source;
        switch (type) {
            case 1:
                MediaFileManager mfm = (MediaFileManager) t;
                Object db = mfm.database;
                Object db2 = mfm.database;
                ((Database) db).beginTransaction();
                // The whole read, both cursor passes and the two related lookups, sits inside one
                // transaction that ends in the outer finally after the cursor closes.
                try {
                    Cursor cur = QueryRunner.query((Database) (((MediaFileManager) t).database), (RoomSqlQuery) obj, true);
                    try {
                        SimpleMap relMap = new SimpleMap(0);
                        SimpleMap relMap2 = new SimpleMap(0);
                        // First pass: every distinct value of column 0 becomes a key with an empty
                        // list in each map, so rows with ids a, a and b give two keys per map.
                        while (cur.moveToNext()) {
                            String tmp2 = cur.getString(0);
                            ArrayList list = (ArrayList) relMap.get(tmp2);
                            if (list == null) {
                                relMap.put(tmp2, new ArrayList());
                            }
                            tmp2 = cur.getString(0);
                            ArrayList al = (ArrayList) relMap2.get(tmp2);
                            if (al == null) {
                                relMap2.put(tmp2, new ArrayList());
                            }
                        }
                        // Rewinding to position -1 makes the next moveToNext land on the first row
                        // again for the second pass.
                        cur.moveToPosition(-1);
                        ((MediaFileManager) t).bindRequests(relMap);
                        ((MediaFileManager) t).bindSessions(relMap2);
                        // bindRequests and bindSessions receive both maps before any WorkRecord is
                        // built; the per-row lists below are then read back from these maps by id.
                        ArrayList res = new ArrayList(cur.getCount());
                        while (cur.moveToNext()) {
                            // Columns are read by position: 0 is the id, 1 the state code, 2 the
                            // input blob, 3 and 4 the attempt counts. A NULL id or blob becomes
                            // Java null before mapping.
                            String id = cur.isNull(0) ? null : cur.getString(0);
                            WorkState st = WorkStateMapper.fromInt(cur.getInt(1));
                            byte[] inp = cur.isNull(2) ? null : cur.getBlob(2);
                            ParamsMap pm = ParamsMap.fromBytes(inp);
                            int attempts = cur.getInt(3);
                            int runAttempts = cur.getInt(4);
                            // A missing map entry falls back to a fresh empty list, so every
                            // WorkRecord gets non-null lists.
                            ArrayList ra = (ArrayList) relMap.get(cur.getString(0));
                            if (ra == null) {
                                ra = new ArrayList();
                            }
                            ArrayList sa = (ArrayList) relMap2.get(cur.getString(0));
                            if (sa == null) {
                                sa = new ArrayList();
                            }
                            res.add(new WorkRecord(id, st, pm, attempts, runAttempts, ra, sa));
                        }
                        ((Database) (((MediaFileManager) t).database)).setTransactionSuccessful();
                        return res;
                    } finally {
                        // The cursor closes on every exit from the inner try, before the outer
                        // finally ends the transaction; the RoomSqlQuery is not released here, and
                        // finalize releases it for type 1.
                        cur.close();
                    }
                } finally {
                    ((Database) db2).endTransaction();
                }
            case 17:
                ConversationDao2 c = (ConversationDao2) t;
                Database db3 = c.database;
                db3.beginTransaction();
                try {
                    // insertAll writes the whole argument list under one transaction, and a throw
                    // skips the success mark.
                    InsertResult res = c.conversationInsertAdapter.insertAll((List) obj);
                    c.database.setTransactionSuccessful();
                    return res;
                } finally {
                    c.database.endTransaction();
                }
            // Covers type 27 and any other type besides 1 and 17 that reaches loadList.
            default:
                IntegrationDao intDao = (IntegrationDao) t;
                Database db4 = intDao.database;
                db4.beginTransaction();
                try {
                    InsertResult res2 = intDao.integrationDeleteAdapter.insertAll((List) obj);
                    intDao.database.setTransactionSuccessful();
                    return res2;
                } finally {
                    intDao.database.endTransaction();
                }
        }
    }

    /**
     * Inserts argument as one entity in a transaction and returns the Long that the adapter's
     * insert gives. Each case casts source to a different DAO holder and argument to that holder's
     * entity class, and the default, used by call for type 28, handles MessageDao_Impl. The
     * transaction ends through a second local that refers to the same Database as the first.
     */
    public final Long insertAndReturnId() {
        Object obj = argument;
        Object t = source;
        switch (type) {
            case 10:
                ConversationDatabase cdb = (ConversationDatabase) t;
                Database db = cdb.database;
                Database db2 = cdb.database;
                db.beginTransaction();
                try {
                    // setTransactionSuccessful runs only after insert returns, so a failing insert
                    // ends the transaction unmarked and the exception leaves the method.
                    Long res = ((ConversationDatabase) t).draftDao.insert((AppVersionWarning) obj);
                    ((ConversationDatabase) t).database.setTransactionSuccessful();
                    return res;
                } finally {
                    db2.endTransaction();
                }
            case 12:
                ConversationDatabase2 cdb2 = (ConversationDatabase2) t;
                Database db5 = cdb2.database;
                Database db6 = cdb2.database;
                db5.beginTransaction();
                try {
                    Long res2 = ((ConversationDatabase2) t).conversationDao.insert((BlocklistEntity) obj);
                    ((ConversationDatabase2) t).database.setTransactionSuccessful();
                    return res2;
                } finally {
                    db6.endTransaction();
                }
            case 13:
                ChatDaoHolder cdh = (ChatDaoHolder) t;
                Database db7 = cdh.database;
                Database db8 = cdh.database;
                db7.beginTransaction();
                try {
                    Long res3 = ((ChatDaoHolder) t).messageDao.insert((ConnectionRequestsStatusEntity) obj);
                    ((ChatDaoHolder) t).database.setTransactionSuccessful();
                    return res3;
                } finally {
                    db8.endTransaction();
                }
            case 14:
                ContactDaoImpl ca = (ContactDaoImpl) t;
                Database db9 = ca.database;
                Database db10 = ca.database;
                db9.beginTransaction();
                try {
                    Long res4 = ((ContactDaoImpl) t).contactInsertAdapter.insert((ContactEntity) obj);
                    ((ContactDaoImpl) t).database.setTransactionSuccessful();
                    return res4;
                } finally {
                    db10.endTransaction();
                }
            case 16:
                ConversationDao2 c3 = (ConversationDao2) t;
                Database db13 = c3.database;
                Database db14 = c3.database;
                db13.beginTransaction();
                try {
                    Long res7 = ((ConversationDao2) t).conversationInsertAdapter.insert((ConversationEntity) obj);
                    ((ConversationDao2) t).database.setTransactionSuccessful();
                    return res7;
                } finally {
                    db14.endTransaction();
                }
            case 18:
                MessageDaoHolder mh = (MessageDaoHolder) t;
                Database db15 = mh.database;
                Database db16 = mh.database;
                db15.beginTransaction();
                try {
                    Long res8 = ((MessageDaoHolder) t).messageListDao.insert((ConversationUnreadCountEntity) obj);
                    ((MessageDaoHolder) t).database.setTransactionSuccessful();
                    return res8;
                } finally {
                    db16.endTransaction();
                }
            case 19:
                ContactDao2 map = (ContactDao2) t;
                Database db17 = map.database;
                Database db18 = map.database;
                db17.beginTransaction();
                try {
                    Long res9 = ((ContactDao2) t).insertAdapter.insert((DeviceSpecsEntity) obj);
                    ((ContactDao2) t).database.setTransactionSuccessful();
                    return res9;
                } finally {
                    db18.endTransaction();
                }
            case 21:
                AppDatabase appDb = (AppDatabase) t;
                Database db19 = appDb.database;
                Database db20 = appDb.database;
                db19.beginTransaction();
                try {
                    Long res10 = ((AppDatabase) t).featureDao.insert((FeatureEntity) obj);
                    ((AppDatabase) t).database.setTransactionSuccessful();
                    return res10;
                } finally {
                    db20.endTransaction();
                }
            case 24:
                GeneralSettingsDaoImpl gsd = (GeneralSettingsDaoImpl) t;
                Database db23 = gsd.database;
                Database db24 = gsd.database;
                db23.beginTransaction();
                try {
                    Long res13 = ((GeneralSettingsDaoImpl) t).settingsInsertAdapter.insert((GeneralSettingsEntity) obj);
                    ((GeneralSettingsDaoImpl) t).database.setTransactionSuccessful();
                    return res13;
                } finally {
                    db24.endTransaction();
                }
            case 26:
                ReviewInfoDao riDao = (ReviewInfoDao) t;
                Database db25 = riDao.database;
                Database db26 = riDao.database;
                db25.beginTransaction();
                try {
                    Long res14 = ((ReviewInfoDao) t).deleteAdapter.insert((InAppReviewInfoEntity) obj);
                    ((ReviewInfoDao) t).database.setTransactionSuccessful();
                    return res14;
                } finally {
                    db26.endTransaction();
                }
            default:
                // Reached for type 28 from call and for any type not listed above.
                MessageDao_Impl messageDao = (MessageDao_Impl) t;
                Database db27 = messageDao.database;
                Database db28 = messageDao.database;
                db27.beginTransaction();
                try {
                    Long res15 = ((MessageDao_Impl) t).messageInsertionAdapter.insert((MessageEntity) obj);
                    ((MessageDao_Impl) t).database.setTransactionSuccessful();
                    return res15;
                } finally {
                    db28.endTransaction();
                }
        }
    }

    /**
     * Dispatches on type. Types 0, 6 and 8 return null after runTask; 9, 15, 20 and unknown types
     * return Unit after executeUpdate; 1, 17 and 27 return loadList's list; 10, 12, 13, 14, 16,
     * 18, 19, 21, 24, 26 and 28 return insertAndReturnId's Long. The remaining types do their work
     * inline.
     */
    @Override
    public final Object call() throws MlKitException, InterruptedException {
        Unit unit = Unit.INSTANCE;
        Object t = source;
        Object obj = argument;
        switch (type) {
            case 0:
                runTask();
                return null;
            case 1:
                return this.loadList();
            case 2:
                AppInstanceSession ais = (AppInstanceSession) t;
                // ensureInitialized is called before any use of the controller here and in type 3;
                // the bundle fetched for the request's appId is returned wrapped in an
                // AppInstanceResult.
                ais.controller.ensureInitialized();
                AnalyticsController analytics = ais.controller;
                AppInstanceRequest req = (AppInstanceRequest) obj;
                String idf = req.appId;
                Bundle bundle = analytics.fetchBundle(idf);
                return new AppInstanceResult(bundle);
            case 3:
                AppInstanceSession ais2 = (AppInstanceSession) t;
                ais2.controller.ensureInitialized();
                AnalyticsStore store = ais2.controller.store;
                // checkStore runs on the store before getValue, which looks up argument as a
                // String key.
                AnalyticsController.checkStore(store);
                return store.getValue((String) obj);
            case 4:
                AnalyticsController ac = (AnalyticsController) t;
                AppInstanceRequest req2 = (AppInstanceRequest) obj;
                String appId = req2.appId;
                // Two consents must both grant ANALYTICS_STORAGE: first the settings stored for
                // the app, then the consent carried in the request. If either one denies, the same
                // warning is logged and null is returned instead of an instance id.
                Utils2.checkNotNull(appId);
                ConsentSettings pub = ac.getSettings(appId);
                ConsentType ct = ConsentType.ANALYTICS_STORAGE;
                boolean g1 = pub.isGranted(ct);
                if (g1) {
                    ConsentSettings cs = ConsentSettings.create(100, req2.consent);
                    boolean g2 = cs.isGranted(ct);
                    if (g2) {
                        Object ai = ac.createSession(req2).getInstanceId();
                        return ai;
                    }
                    ac.getLogger().logger.warn("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                ac.getLogger().logger.warn("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 5:
                // Matches the dedicated constructor, which puts the detector in argument and the
                // image in source.
                MobileVisionBase mob = (MobileVisionBase) obj;
                InputImage ii = (InputImage) t;
                HashMap<String, StatsTimer> timers = StatsTimer.registry;
                PrivacyRepository.init();
                int version = DetectorConstants.VALUE;
                PrivacyRepository.init();
                String cma = "";
                boolean value_false = Boolean.parseBoolean(cma);
                // noop is either NetworkStatusRepository.NO_OP or the registry timer named
                // detectorTaskWithResource#run, which is created and stored on first use and
                // shared after that.
                StatsTimer noop;
                if (!value_false) {
                    noop = NetworkStatusRepository.NO_OP;
                } else {
                    HashMap<String, StatsTimer> m3 = StatsTimer.registry;
                    Object obj3 = m3.get("detectorTaskWithResource#run");
                    if (obj3 == null) {
                        String strCat = "detectorTaskWithResource#run";
                        StatsTimer ti = new StatsTimer(strCat);
                        m3.put(strCat, ti);
                    }
                    String strCat2 = "detectorTaskWithResource#run";
                    Object obj2 = m3.get(strCat2);
                    StatsTimer statsTimer = (StatsTimer) obj2;
                    noop = statsTimer;
                }
                // The timer brackets only the detection call, and on success it is closed once
                // after the result is obtained.
                noop.start();
                Object result;
                try {
                    result = mob.b.A(ii);
                } catch (Throwable th) {
                    // The timer is closed before the failure is passed on.
                    try {
                        noop.close();
                    } catch (Throwable suppressed) {
                        // A failure in close is attached to the detection error instead of
                        // replacing it.
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                noop.close();
                return result;
            case 6:
                runTask();
                return null;
            case 7:
                Runnable task = (Runnable) obj;
                // The runnable runs on the calling thread. The return is
                // TaskResults.forResult(null) whatever the runnable did, and any exception from
                // run propagates out of call.
                task.run();
                return TaskResults.forResult(null);
            case 8:
                runTask();
                return null;
            case 9:
                executeUpdate();
                return unit;
            case 10:
                return insertAndReturnId();
            case 11:
                RoomSqlQuery sql = (RoomSqlQuery) obj;
                // Reads only the first row. The query object is not released here; finalize does
                // that for type 11.
                Cursor cur = QueryRunner.query(((ConversationDatabase2) (t)).database, sql, false);
                try {
                    int idx = CursorColumns.getColumnIndex(cur, "userId");
                    int idx2 = CursorColumns.getColumnIndex(cur, "blockedByMe");
                    boolean move = cur.moveToFirst();
                    if (move) {
                        String s = cur.getString(idx);
                        String s2 = null;
                        boolean isNull = cur.isNull(idx2);
                        if (!isNull) {
                            s2 = cur.getString(idx2);
                        }
                        ((ConversationDatabase2) (t)).converters.getClass();
                        // A null or empty blockedByMe value maps to EmptyListValue.INSTANCE; any
                        // other value is decoded by JsonConfig.gson into a Contact array and
                        // wrapped as a list, so a two-element array gives a two-element list.
                        boolean notNull = s2 != null;
                        List list;
                        if (notNull && s2.length() != 0) {
                            Class arr = Contact[].class;
                            Object obj2 = JsonConfig.gson.fromJson(arr, s2);
                            Contact[] o = (Contact[]) obj2;
                            List l = ArrayUtils.asList(o);
                            list = l;
                        } else {
                            List bg = EmptyListValue.INSTANCE;
                            list = bg;
                        }
                        BlocklistEntity be = new BlocklistEntity(s, list);
                        return be;
                    }
                    // An empty result gives null, not an entity with an empty list.
                    return null;
                } finally {
                    cur.close();
                }
            case 12:
                return insertAndReturnId();
            case 13:
                return insertAndReturnId();
            case 14:
                return insertAndReturnId();
            case 15:
                executeUpdate();
                return unit;
            case 16:
                return insertAndReturnId();
            case 17:
                return this.loadList();
            case 18:
                return insertAndReturnId();
            case 19:
                return insertAndReturnId();
            case 20:
                executeUpdate();
                return unit;
            case 21:
                return insertAndReturnId();
            case 22:
                AppDatabase adb = (AppDatabase) t;
                RoomSqlQuery sql2 = (RoomSqlQuery) obj;
                Database db = adb.database;
                Cursor cur2 = QueryRunner.query(db, sql2, false);
                try {
                    int typeIdx = CursorColumns.getColumnIndex(cur2, "type");
                    int sIdx = CursorColumns.getColumnIndex(cur2, "isEnabledByUser");
                    boolean yes = cur2.moveToFirst();
                    if (yes) {
                        // type is stored as an enum ordinal. For example, 1 maps to the second
                        // FeatureType constant, and a value outside the constant range throws
                        // ArrayIndexOutOfBoundsException.
                        int tIdx = cur2.getInt(typeIdx);
                        ((AppDatabase) t).lock.getClass();
                        FeatureType ft = FeatureType.values()[tIdx];
                        int iVal = cur2.getInt(sIdx);
                        // Any nonzero integer counts as enabled, so 0 gives false and 1 or 2 give
                        // true.
                        boolean isOn = (iVal != 0);
                        FeatureEntity fe = new FeatureEntity(ft, isOn);
                        return fe;
                    }
                    return null;
                } finally {
                    cur2.close();
                    // This branch releases its query itself after closing the cursor, unlike types
                    // 11 and 23, which leave that to finalize.
                    sql2.release();
                }
            case 23:
                GeneralSettingsDaoImpl gsDao = (GeneralSettingsDaoImpl) t;
                RoomSqlQuery sql3 = (RoomSqlQuery) obj;
                Cursor cur3 = QueryRunner.query(gsDao.database, sql3, false);
                try {
                    boolean y = cur3.moveToFirst();
                    if (y) {
                        // Reads column 0 of the first row as a flag: 0 gives FALSE and any nonzero
                        // value gives TRUE; no row at all also gives FALSE.
                        int i = cur3.getInt(0);
                        boolean isOn = (i != 0);
                        return Boolean.valueOf(isOn);
                    }
                    return Boolean.FALSE;
                } finally {
                    cur3.close();
                }
            case 24:
                return insertAndReturnId();
            case 25:
                ReviewInfoDao riDao = (ReviewInfoDao) t;
                RoomSqlQuery sql4 = (RoomSqlQuery) obj;
                Database db2 = riDao.database;
                Cursor cur4 = QueryRunner.query(db2, sql4, false);
                try {
                    int uIdx = CursorColumns.getColumnIndex(cur4, "userId");
                    int rIdx = CursorColumns.getColumnIndex(cur4, "isToPromptInAppReview");
                    // First row only, and no row returns null; isToPromptInAppReview follows the
                    // nonzero-is-true rule.
                    boolean yes = cur4.moveToFirst();
                    if (yes) {
                        String uid = cur4.getString(uIdx);
                        int val = cur4.getInt(rIdx);
                        boolean prompt = (val != 0);
                        InAppReviewInfoEntity ie = new InAppReviewInfoEntity(uid, prompt);
                        return ie;
                    }
                    return null;
                } finally {
                    cur4.close();
                    // The query is released here after the cursor, as in type 22.
                    sql4.release();
                }
            case 26:
                return insertAndReturnId();
            case 27:
                return this.loadList();
            case 28:
                return insertAndReturnId();
            // Unknown types, including negative values and values past 28, fall into
            // executeUpdate's TransactionRunner branch and return Unit.
            default:
                executeUpdate();
                return unit;
        }
    }

    /**
     * Runs the side-effect types 0 and 6, while 8 and any other value take the transcode branch.
     * Every throwable, checked or not, is caught at the outer level and rethrown unchanged through
     * sneakyThrow, so callers see the original exception even though only InterruptedException is
     * declared.
     */
    public final void runTask() throws InterruptedException {
        Object obj = argument;
        try {
            switch (type) {
                case 0:
                    Runnable r = (Runnable) obj;
                    r.run();
                    break;
                case 6:
                    SurfaceHolder sh = (SurfaceHolder) obj;
                    CameraEngine ce = (CameraEngine) source;
                    Dimension ds = ce.surfaceSize;
                    int w = ds.width;
                    int h = ds.height;
                    // Applies the camera engine's stored surfaceSize to the holder, so the engine
                    // must have a non-null surfaceSize before this runs.
                    sh.setFixedSize(w, h);
                    break;
                case 8:
                default:
                    TranscodeOptions opts = (TranscodeOptions) obj;
                    String sOpt = "options";
                    // The options, and then each required collaborator, are passed to a check with
                    // the field path as the label; all of these checks run before the Transcoder
                    // is built.
                    ConversationScreensKt.checkParameterNotNull(opts, sOpt);
                    TranscodeCallback cb = new TranscodeCallback(opts);
                    Transcoder sessionTranscoder = null;
                    MediaSource ms;
                    try {
                        ms = new MediaSource(opts);
                        DataSink ds2 = (DataSink) opts.dataSink;
                        String rnn = "options.dataSink";
                        ConversationScreensKt.requireNotNullConcat(ds2, rnn);
                        FrameSource af = (FrameSource) opts.audioSource;
                        FrameSource vs = (FrameSource) opts.videoSource;
                        SourcePair sp = new SourcePair(af, vs);
                        PdfIntents v = (PdfIntents) opts.validator;
                        String rnn2 = "options.validator";
                        ConversationScreensKt.requireNotNullConcat(v, rnn2);
                        int c = opts.threadCount;
                        TimeAdjuster ti = (TimeAdjuster) opts.timeInterpolator;
                        String rnn3 = "options.timeInterpolator";
                        ConversationScreensKt.requireNotNullConcat(ti, rnn3);
                        AudioStretcher as = (AudioStretcher) opts.audioStretcher;
                        String rnn4 = "options.audioStretcher";
                        ConversationScreensKt.requireNotNullConcat(as, rnn4);
                        BufferCopier asamp = (BufferCopier) opts.audioResampler;
                        String rnn5 = "options.audioResampler";
                        ConversationScreensKt.requireNotNullConcat(asamp, rnn5);
                        Transcoder st = new Transcoder(ms, ds2, sp, v, c, as, asamp, ti);
                        sessionTranscoder = st;
                        Transcoder tx = sessionTranscoder;
                        // A transcoder that is not prepared is never started. CarouselRunnable(cb,
                        // 1, 8) is posted to the callback handler and the branch exits, and the
                        // finally block still releases the transcoder.
                        boolean isPrepared = tx.isPrepared();
                        if (!isPrepared) {
                            // Every outcome callback is posted to cb.handler, so it runs later on
                            // that handler's thread, possibly after runTask has already returned.
                            Handler h2 = (Handler) cb.handler;
                            CarouselRunnable cr3 = new CarouselRunnable(cb, 1, 8);
                            h2.post((Runnable) cr3);
                            break;
                        }
                        ShapeCallback engStarted = new ShapeCallback(26, cb);
                        Transcoder sessionTranscoder2 = (Transcoder) sessionTranscoder;
                        // start receives a ShapeCallback over cb. After start returns,
                        // CarouselRunnable(cb, 0, 8) is posted to the same handler, and then the
                        // finally block releases the transcoder.
                        sessionTranscoder2.start(engStarted);
                        Object eventHandler1 = cb.handler;
                        CarouselRunnable cr4 = new CarouselRunnable(cb, 0, 8);
                        ((Handler) eventHandler1).post((Runnable) cr4);
                        break;
                    } catch (Exception e) {
                        // A retryable failure posts a ViewTaskRunnable to the handler and the
                        // method ends normally. Any other failure posts a DispatchRunnable holding
                        // the exception and then rethrows it to the outer catch.
                        boolean canRetry = ConversationRepository.isRetryable(e);
                        if (canRetry) {
                            Handler h5 = (Handler) cb.handler;
                            ViewTaskRunnable tr = new ViewTaskRunnable(3, cb);
                            h5.post((Runnable) tr);
                            break;
                        }
                        Handler h6 = (Handler) cb.handler;
                        DispatchRunnable dr = new DispatchRunnable(10, cb, e);
                        h6.post((Runnable) dr);
                        throw e;
                    } finally {
                        // The transcoder is released on every path once it exists.
                        Transcoder sessionTranscoder4 = sessionTranscoder;
                        if (sessionTranscoder4 != null) {
                            sessionTranscoder4.release();
                        }
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Releases the RoomSqlQuery held in argument when a task of type 1, 11 or 23 is finalized;
     * those are the three types whose query branches do not release it themselves. Every other
     * type defers to Object.finalize, so for these three, release waits until this TaskRunner is
     * garbage collected.
     */
    @Override
    public final void finalize() throws Throwable {
        Object obj = argument;
        switch (type) {
            case 1:
                RoomSqlQuery rsq = (RoomSqlQuery) obj;
                rsq.release();
                break;
            case 11:
                RoomSqlQuery rsq2 = (RoomSqlQuery) obj;
                rsq2.release();
                break;
            case 23:
                RoomSqlQuery rsq3 = (RoomSqlQuery) obj;
                rsq3.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * Builds the type 5 detection task with the detector in argument and the image in source, the
     * layout that call's type 5 branch casts back.
     */
    public TaskRunner(MobileVisionBase mVB, InputImage image) {
        type = 5;
        argument = mVB;
        source = image;
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the throwable leaves
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
