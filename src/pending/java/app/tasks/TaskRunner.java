package app.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.MediaComponents;
import app.util3.JsonConfig;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.FeatureType;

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

/**
 * Runs one of several unrelated jobs picked by type. What source and argument hold depends
 * entirely on type, and call() is the dispatch table. If the pair doesn't match the type, the
 * casts in each case throw ClassCastException.
 */
public final class TaskRunner implements Callable {
    public final int type;
    public final Object source;
    public final Object argument;

    public TaskRunner(int type, Object source, Object argument) {
        this.type = type;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Runs a one-parameter update or delete for types 9, 15 and 20. Any other type takes the last
     * path, which uses the message statement. In each path the shared statement is acquired, bound
     * at index 1 and executed inside a transaction. It is released only after the transaction has
     * ended.
     */
    public final Unit executeUpdate() {
        Unit unit = Unit.INSTANCE;
        Object obj = argument;
        Object t = source;
        switch (type) {
            case 9:
                ConversationDatabase db = (ConversationDatabase) t;
                SharedSQLiteStatement dao = db.conversationDao;
                SharedSQLiteStatement pool = db.conversationDao;
                SupportSQLiteStatement stmt = dao.acquire();
                int idx = 1;
                UpdateAction action = (UpdateAction) obj;
                db.converters.getClass();
                stmt.bindLong(idx, MediaComponents.updateActionOrdinal(action));
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped.
                    // endTransaction still runs, and then the statement goes back to its pool.
                    db.database.beginTransaction();
                    try {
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
                SharedSQLiteStatement ca2 = ca.settingsAdapterTwo;
                SharedSQLiteStatement ca3 = ca.settingsAdapterTwo;
                SupportSQLiteStatement s2 = ca2.acquire();
                idx = 1;
                s2.bindString(idx, (String) obj);
                try {
                    ca.__db.beginTransaction();
                    try {
                        s2.executeUpdateDelete();
                        ca.__db.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ca.__db.endTransaction();
                    }
                } finally {
                    ca3.release(s2);
                }
            case 20:
                ContactDao2 d2 = (ContactDao2) t;
                SharedSQLiteStatement da = d2.deleteAdapter;
                SharedSQLiteStatement da2 = d2.deleteAdapter;
                SupportSQLiteStatement sg = da.acquire();
                idx = 1;
                String s = (String) obj;
                // A null key is bound as SQL NULL here. The other cases pass the string straight
                // to bindString.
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
                TransactionRunner tr = (TransactionRunner) t;
                SharedSQLiteStatement ts = tr.messageDao;
                SharedSQLiteStatement ts2 = tr.messageDao;
                SupportSQLiteStatement ss = ts.acquire();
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
     * Type 17 and every other type insert a list inside one transaction and return the ids the
     * inserts give back.
     */
    public final List<Long> loadList() {
        Object obj = argument;
        Object t = source;
        switch (type) {
            case 17:
                ConversationDao2 c = (ConversationDao2) t;
                RoomDatabase db3 = c.database;
                db3.beginTransaction();
                try {
                    // If insertAll throws, the transaction ends without being marked successful.
                    List<Long> res = c.conversationInsertAdapter.insertAndReturnIdsList((List) obj);
                    c.database.setTransactionSuccessful();
                    return res;
                } finally {
                    c.database.endTransaction();
                }
            default:
                IntegrationDao intDao = (IntegrationDao) t;
                RoomDatabase db4 = intDao.database;
                db4.beginTransaction();
                try {
                    List<Long> res2 = intDao.integrationDeleteAdapter.insertAndReturnIdsList((List) obj);
                    intDao.database.setTransactionSuccessful();
                    return res2;
                } finally {
                    intDao.database.endTransaction();
                }
        }
    }

    /**
     * Inserts one entity through the DAO chosen by type and returns the Long that insert gives
     * back. Types not listed, 28 among them, use the message insertion adapter. Each case marks
     * success only after its insert returns.
     */
    public final Long insertAndReturnId() {
        Object obj = argument;
        Object t = source;
        switch (type) {
            case 10:
                ConversationDatabase cdb = (ConversationDatabase) t;
                RoomDatabase db = cdb.database;
                RoomDatabase db2 = cdb.database;
                db.beginTransaction();
                try {
                    Long res = ((ConversationDatabase) t).draftDao.insertAndReturnId((AppVersionWarning) obj);
                    ((ConversationDatabase) t).database.setTransactionSuccessful();
                    return res;
                } finally {
                    db2.endTransaction();
                }
            case 12:
                ConversationDatabase2 cdb2 = (ConversationDatabase2) t;
                RoomDatabase db5 = cdb2.database;
                RoomDatabase db6 = cdb2.database;
                db5.beginTransaction();
                try {
                    Long res2 = ((ConversationDatabase2) t).insertionAdapter.insertAndReturnId((BlocklistEntity) obj);
                    ((ConversationDatabase2) t).database.setTransactionSuccessful();
                    return res2;
                } finally {
                    db6.endTransaction();
                }
            case 14:
                ContactDaoImpl ca = (ContactDaoImpl) t;
                RoomDatabase db9 = ca.__db;
                RoomDatabase db10 = ca.__db;
                db9.beginTransaction();
                try {
                    Long res4 = ((ContactDaoImpl) t).contactInsertAdapter.insertAndReturnId((ContactEntity) obj);
                    ((ContactDaoImpl) t).__db.setTransactionSuccessful();
                    return res4;
                } finally {
                    db10.endTransaction();
                }
            case 16:
                ConversationDao2 c3 = (ConversationDao2) t;
                RoomDatabase db13 = c3.database;
                RoomDatabase db14 = c3.database;
                db13.beginTransaction();
                try {
                    Long res7 = ((ConversationDao2) t).conversationInsertAdapter.insertAndReturnId((ConversationEntity) obj);
                    ((ConversationDao2) t).database.setTransactionSuccessful();
                    return res7;
                } finally {
                    db14.endTransaction();
                }
            case 18:
                MessageDaoHolder mh = (MessageDaoHolder) t;
                RoomDatabase db15 = mh.database;
                RoomDatabase db16 = mh.database;
                db15.beginTransaction();
                try {
                    Long res8 = ((MessageDaoHolder) t).messageListDao.insertAndReturnId((ConversationUnreadCountEntity) obj);
                    ((MessageDaoHolder) t).database.setTransactionSuccessful();
                    return res8;
                } finally {
                    db16.endTransaction();
                }
            case 19:
                ContactDao2 map = (ContactDao2) t;
                RoomDatabase db17 = map.database;
                RoomDatabase db18 = map.database;
                db17.beginTransaction();
                try {
                    Long res9 = ((ContactDao2) t).insertAdapter.insertAndReturnId((DeviceSpecsEntity) obj);
                    ((ContactDao2) t).database.setTransactionSuccessful();
                    return res9;
                } finally {
                    db18.endTransaction();
                }
            case 21:
                AppDatabase appDb = (AppDatabase) t;
                RoomDatabase db19 = appDb.database;
                RoomDatabase db20 = appDb.database;
                db19.beginTransaction();
                try {
                    Long res10 = ((AppDatabase) t).featureDao.insertAndReturnId((FeatureEntity) obj);
                    ((AppDatabase) t).database.setTransactionSuccessful();
                    return res10;
                } finally {
                    db20.endTransaction();
                }
            case 24:
                GeneralSettingsDaoImpl gsd = (GeneralSettingsDaoImpl) t;
                RoomDatabase db23 = gsd.__db;
                RoomDatabase db24 = gsd.__db;
                db23.beginTransaction();
                try {
                    Long res13 = ((GeneralSettingsDaoImpl) t).settingsInsertAdapter.insertAndReturnId((GeneralSettingsEntity) obj);
                    ((GeneralSettingsDaoImpl) t).__db.setTransactionSuccessful();
                    return res13;
                } finally {
                    db24.endTransaction();
                }
            case 26:
                ReviewInfoDao riDao = (ReviewInfoDao) t;
                RoomDatabase db25 = riDao.database;
                RoomDatabase db26 = riDao.database;
                db25.beginTransaction();
                try {
                    Long res14 = ((ReviewInfoDao) t).insertAdapter.insertAndReturnId((InAppReviewInfoEntity) obj);
                    ((ReviewInfoDao) t).database.setTransactionSuccessful();
                    return res14;
                } finally {
                    db26.endTransaction();
                }
            default:
                MessageDao_Impl messageDao = (MessageDao_Impl) t;
                RoomDatabase db27 = messageDao.database;
                RoomDatabase db28 = messageDao.database;
                db27.beginTransaction();
                try {
                    Long res15 = ((MessageDao_Impl) t).insertAdapter.insertAndReturnId((MessageEntity) obj);
                    ((MessageDao_Impl) t).database.setTransactionSuccessful();
                    return res15;
                } finally {
                    db28.endTransaction();
                }
        }
    }

    /**
     * Types 17 and 27 go to loadList. Types 9, 15 and 20, and any unlisted type, go to
     * executeUpdate and return Unit. Types 10, 12, 14, 16, 18, 19, 21, 24, 26 and 28 go to
     * insertAndReturnId. The rest are handled inline.
     */
    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        Object t = source;
        Object obj = argument;
        switch (type) {
            case 9:
                executeUpdate();
                return unit;
            case 10:
                return insertAndReturnId();
            case 11:
                // Reads the first row only and returns null when the query yields no rows. For
                // this type the query is released in finalize, not here.
                RoomSQLiteQuery sql = (RoomSQLiteQuery) obj;
                Cursor cur = DBUtil.query(((ConversationDatabase2) (t)).database, sql, false, null);
                try {
                    int idx = CursorUtil.getColumnIndexOrThrow(cur, "userId");
                    int idx2 = CursorUtil.getColumnIndexOrThrow(cur, "blockedByMe");
                    boolean move = cur.moveToFirst();
                    if (move) {
                        String s = cur.getString(idx);
                        String s2 = null;
                        boolean isNull = cur.isNull(idx2);
                        if (!isNull) {
                            s2 = cur.getString(idx2);
                        }
                        ((ConversationDatabase2) (t)).converters.getClass();
                        boolean notNull = s2 != null;
                        List list;
                        // blockedByMe holds a JSON array of contacts. A null or empty column
                        // becomes an empty list and is never parsed.
                        if (notNull && s2.length() != 0) {
                            Class arr = Contact[].class;
                            Object obj2 = JsonConfig.gson.fromJson(s2, arr);
                            Contact[] o = (Contact[]) obj2;
                            List l = ArraysKt.asList(o);
                            list = l;
                        } else {
                            List bg = CollectionsKt.emptyList();
                            list = bg;
                        }
                        BlocklistEntity be = new BlocklistEntity(s, list);
                        return be;
                    }
                    return null;
                } finally {
                    cur.close();
                }
            case 12:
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
                RoomSQLiteQuery sql2 = (RoomSQLiteQuery) obj;
                RoomDatabase db = adb.database;
                Cursor cur2 = DBUtil.query(db, sql2, false, null);
                try {
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(cur2, "type");
                    int sIdx = CursorUtil.getColumnIndexOrThrow(cur2, "isEnabledByUser");
                    boolean yes = cur2.moveToFirst();
                    if (yes) {
                        int tIdx = cur2.getInt(typeIdx);
                        ((AppDatabase) t).lock.getClass();
                        // The type column stores the enum ordinal. For example, a stored 2 maps to
                        // the third FeatureType constant. A value outside 0 to values().length - 1
                        // throws ArrayIndexOutOfBoundsException.
                        FeatureType ft = FeatureType.values()[tIdx];
                        int iVal = cur2.getInt(sIdx);
                        // Booleans are stored as integers: 0 is false and any other value is true.
                        boolean isOn = (iVal != 0);
                        FeatureEntity fe = new FeatureEntity(ft, isOn);
                        return fe;
                    }
                    return null;
                } finally {
                    cur2.close();
                    // The query is released together with the cursor, even when reading throws.
                    sql2.release();
                }
            case 23:
                GeneralSettingsDaoImpl gsDao = (GeneralSettingsDaoImpl) t;
                RoomSQLiteQuery sql3 = (RoomSQLiteQuery) obj;
                Cursor cur3 = DBUtil.query(gsDao.__db, sql3, false, null);
                try {
                    boolean y = cur3.moveToFirst();
                    if (y) {
                        // Only column 0 of the first row is read. With no rows the result is
                        // false, never null.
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
                RoomSQLiteQuery sql4 = (RoomSQLiteQuery) obj;
                RoomDatabase db2 = riDao.database;
                Cursor cur4 = DBUtil.query(db2, sql4, false, null);
                try {
                    // Same pattern as type 22: first row only, null when empty, 0 read as false,
                    // and the query released in finally.
                    int uIdx = CursorUtil.getColumnIndexOrThrow(cur4, "userId");
                    int rIdx = CursorUtil.getColumnIndexOrThrow(cur4, "isToPromptInAppReview");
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
                    sql4.release();
                }
            case 26:
                return insertAndReturnId();
            case 27:
                return this.loadList();
            case 28:
                return insertAndReturnId();
            default:
                executeUpdate();
                return unit;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Types 1, 11 and 23 release their query argument only when this object is finalized,
        // because those cases don't release it after use. Other types defer to the superclass.
        Object obj = argument;
        switch (type) {
            case 11:
                RoomSQLiteQuery rsq2 = (RoomSQLiteQuery) obj;
                rsq2.release();
                break;
            case 23:
                RoomSQLiteQuery rsq3 = (RoomSQLiteQuery) obj;
                rsq3.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
