/*
 * Runs one Room DAO operation chosen by an integer type, with an owner DAO and an argument whose
 * concrete classes depend on that type. call() is the entry point: it sends each type to execute()
 * for a shared update or delete statement, to insert() for one insert returning a row id, to
 * loadList() for a multi-row insert or a list query, or does single-row reads and one update
 * inline. Every write runs in a transaction marked successful only after the write returns. Read
 * branches release the RoomSQLiteQuery passed as arg after reading, except type 14, which
 * finalize() releases.
 */
package app.database;

import converters.Converters;

import org.threeten.bp.LocalDateTime;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;
import app.dao.BaseDao;
import app.data.AuthTokenEntity;
import app.data.CallLogEntity;
import app.data.MediaUploadEntity;
import app.data.MessageDraftEntity;
import app.data.MessageEntity;
import app.data.NotificationDao;
import app.data.NotificationEntity;
import app.data.NotificationStatus;
import app.data.PrivacyControlsEntity;
import app.data.SyncInfoEntity;
import app.data.UserBadgesEntity;
import app.data.UserInfoEntity;
import app.data.WorkspaceEntity2;
import app.activityfeed.db.ActivityFeedDatabase;
import app.activityfeed.db.ActivityFeedRemoteKeyDao;
import app.activityfeed.sync.ActivityFeedItemEntity;
import app.activityfeed.sync.ActivityFeedItemType;
import app.activityfeed.sync.ActivityFeedMetaDataJson;
import app.activityfeed.sync.ActivityFeedRemoteKeyEntity;
import app.activityfeed.sync.UserLimitsEntity;
import app.database.typeconverters.StringListConverter;

/**
 * Runs a single DAO operation; {@code type} selects the DAO and the operation.
 */
public final class DatabaseTask implements Callable {
    /**
     * call() picks a helper by this value and the helper switches on it again to pick the DAO and
     * argument casts, so call()'s table and each helper's cases must stay in step or the casts
     * fail with ClassCastException.
     */
    public final int type;
    /**
     * Declared as BaseDao and cast to the concrete DAO in each branch, for example to SyncInfoDao
     * for types 8, 9 and 10.
     */
    public final BaseDao owner;
    /**
     * Depending on type this is a String key, a Date, a List, a single entity or a
     * RoomSQLiteQuery; for query types this class releases the query, in call(), loadList() or,
     * for type 14, finalize().
     */
    public final Object arg;

    public DatabaseTask(BaseDao owner, Object arg, int type) {
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Serves types 1, 8, 17 and 18, the last through the default case. Each case acquires the
     * DAO's shared statement, binds one parameter, and runs executeUpdateDelete() in a
     * transaction; the affected-row count is dropped and Unit is returned.
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        BaseDao owner = this.owner;
        switch (this.type) {
            case 1:
                {
                    ConversationTransaction messageDraftDao = (ConversationTransaction) owner;
                    // The statement comes from the DAO's shared holder and goes back through
                    // release() in the outer finally. It is therefore returned even when
                    // executeUpdateDelete() or the database calls throw.
                    SharedSQLiteStatement sharedStatement = messageDraftDao.messageDraftDeleteQuery;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindString(1, (String) arg);
                    try {
                        messageDraftDao.database.beginTransaction();
                        try {
                            // setTransactionSuccessful() runs only when executeUpdateDelete()
                            // returns normally; endTransaction() sits in finally and runs either
                            // way.
                            statement.executeUpdateDelete();
                            messageDraftDao.database.setTransactionSuccessful();
                        } finally {
                            messageDraftDao.database.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return unit;
                }
            case 8:
                {
                    SyncInfoDao syncInfoDao = (SyncInfoDao) owner;
                    // Same flow as type 1 on the sync info DAO's delete statement: the String arg
                    // is bound to parameter 1, the statement runs in its own transaction, and it
                    // goes back to the holder in the outer finally.
                    SharedSQLiteStatement sharedStatement = syncInfoDao.deleteStatement;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    statement.bindString(1, (String) arg);
                    try {
                        syncInfoDao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            syncInfoDao.database.setTransactionSuccessful();
                        } finally {
                            syncInfoDao.database.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return unit;
                }
            case 17:
                {
                    AppDatabase4 appDatabase4 = (AppDatabase4) owner;
                    SharedSQLiteStatement sharedStatement = appDatabase4.messageDao;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    Date date = (Date) arg;
                    appDatabase4.converters.getClass();
                    // Converters.toMillis maps the Date to a Long; bindLong takes a primitive, so
                    // a null result is bound as SQL NULL instead of being unboxed, which would
                    // throw NullPointerException.
                    Long millis = Converters.toMillis(date);
                    if (millis == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, millis);
                    }
                    try {
                        // The parameter is bound before the transaction starts, and the change
                        // commits only if executeUpdateDelete() returns normally.
                        appDatabase4.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            appDatabase4.database.setTransactionSuccessful();
                        } finally {
                            appDatabase4.database.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return unit;
                }
            default:
                {
                    // Reached from call() type 18, on the same AppDatabase4 owner as type 17 but
                    // with its other shared statement.
                    AppDatabase4 appDatabase4 = (AppDatabase4) owner;
                    SharedSQLiteStatement sharedStatement = appDatabase4.messageUpdateDao;
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    List list = (List) arg;
                    appDatabase4.connectionConverters.getClass();
                    // The whole List becomes one JSON text value from StringListConverter.toJson
                    // and fills the single parameter, rather than one parameter per element.
                    statement.bindString(1, StringListConverter.toJson(list));
                    try {
                        appDatabase4.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            appDatabase4.database.setTransactionSuccessful();
                        } finally {
                            appDatabase4.database.endTransaction();
                        }
                    } finally {
                        sharedStatement.release(statement);
                    }
                    return unit;
                }
        }
    }

    /**
     * Dispatch table: insert() for 0, 3, 4, 5, 10, 13, 15, 16, 19, 21 and 22; loadList() for 2, 6,
     * 7, 11, 12, 20, 23, 26, 28 and any other value; execute() for 1, 8, 17 and 18; inline reads
     * for 9, 14, 25 and 27; an inline update for 24. The result may be a Long, a List, Unit, an
     * Integer row count, a single entity or null.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        Object arg = this.arg;
        BaseDao owner = this.owner;
        switch (this.type) {
            case 0:
                return insert();
            case 1:
                {
                    execute();
                    return unit;
                }
            case 2:
                return loadList();
            case 3:
                return insert();
            case 4:
                return insert();
            case 5:
                return insert();
            case 6:
                return loadList();
            case 7:
                return loadList();
            case 8:
                {
                    execute();
                    return unit;
                }
            case 9:
                {
                    SyncInfoDao syncInfoDao = (SyncInfoDao) owner;
                    // arg must be an androidx.room.RoomSQLiteQuery. The cursor is closed and d() is called in the same
                    // finally, whether or not a row was found or the date check threw.
                    RoomSQLiteQuery statement = (RoomSQLiteQuery) arg;
                    Cursor cursor = DBUtil.query(syncInfoDao.database, statement, false, null);
                    // Stays null when the query yields no rows, so an empty result returns null
                    // rather than throwing; only the first row is read.
                    SyncInfoEntity syncInfo = null;
                    try {
                        // Each column lookup throws when the result lacks that column, before any
                        // row is read, and the finally still closes the cursor and releases the
                        // query.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(idIndex);
                            // A NULL timeStamp column becomes a null Long rather than 0, since
                            // getLong is only called when isNull is false.
                            Long timeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                            syncInfoDao.dateConverter.getClass();
                            Date date = Converters.toDate(timeStamp);
                            // A null from Converters.toDate rejects the row with
                            // IllegalStateException, so a SyncInfoEntity is only ever built with a
                            // non-null date.
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            syncInfo = new SyncInfoEntity(id, date);
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return syncInfo;
                }
            case 10:
                return insert();
            case 11:
                return loadList();
            case 12:
                return loadList();
            case 13:
                return insert();
            case 14:
                {
                    // the query is released in finalize()
                    Cursor cursor = DBUtil.query(((MessageDraftDao) owner).database, (RoomSQLiteQuery) arg, false, null);
                    // Null unless a row exists; only the first row is read. Only the cursor is
                    // closed in this branch, unlike types 9, 25 and 27.
                    UserBadgesEntity badges = null;
                    try {
                        int activityFeedSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityFeedSeen");
                        int connectionRequestSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionRequestSeen");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        if (cursor.moveToFirst()) {
                            // Each flag column holds an integer and any non-zero value reads as
                            // true: 1 gives true, 0 gives false.
                            boolean activityFeedSeen = cursor.getInt(activityFeedSeenIndex) != 0;
                            boolean connectionRequestSeen = cursor.getInt(connectionRequestSeenIndex) != 0;
                            badges = new UserBadgesEntity(activityFeedSeen, connectionRequestSeen);
                            // badgeKey is not passed to the constructor, so the id column is
                            // assigned to the public field after construction.
                            badges.badgeKey = cursor.getString(idIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                    return badges;
                }
            case 15:
                return insert();
            case 16:
                return insert();
            case 17:
                {
                    execute();
                    return unit;
                }
            case 18:
                {
                    execute();
                    return unit;
                }
            case 19:
                return insert();
            case 20:
                return loadList();
            case 21:
                return insert();
            case 22:
                return insert();
            case 23:
                return loadList();
            case 24:
                {
                    RoomDatabase database = ((ActivityFeedDatabase) owner).database;
                    // If handle() throws, setTransactionSuccessful() is skipped and
                    // endTransaction() in finally rolls the update back.
                    database.beginTransaction();
                    try {
                        int updated = ((ActivityFeedDatabase) owner).updateAdapter.handle((ActivityFeedItemEntity) arg);
                        ((ActivityFeedDatabase) owner).database.setTransactionSuccessful();
                        // handle() gives the number of rows it changed, boxed here to an Integer;
                        // the value is fixed before finally ends the now-successful transaction.
                        return updated;
                    } finally {
                        database.endTransaction();
                    }
                }
            case 25:
                {
                    ActivityFeedDatabase activityFeedDatabase = (ActivityFeedDatabase) owner;
                    RoomSQLiteQuery statement = (RoomSQLiteQuery) arg;
                    // Reads at most one activity feed item; with no rows, item stays null and null
                    // is returned.
                    Cursor cursor = DBUtil.query(activityFeedDatabase.database, statement, false, null);
                    ActivityFeedItemEntity item = null;
                    try {
                        // Six columns are looked up first; a missing one throws before any row is
                        // read, and the finally still closes the cursor and releases the query.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int timeStampUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampUtc");
                        int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
                        int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
                        if (cursor.moveToFirst()) {
                            String id = cursor.getString(idIndex);
                            String userId = cursor.getString(userIdIndex);
                            // The type column is text and is mapped to an ActivityFeedItemType
                            // through the owner's helper, which receives the owner itself as first
                            // argument.
                            ActivityFeedItemType itemType = ActivityFeedDatabase.activityTypeFromString(activityFeedDatabase, cursor.getString(typeIndex));
                            Long timeStampMillis = cursor.isNull(timeStampUtcIndex) ? null : Long.valueOf(cursor.getLong(timeStampUtcIndex));
                            activityFeedDatabase.dateConverter.getClass();
                            LocalDateTime timeStampUtc = Converters.fromTimestamp(timeStampMillis);
                            // timeStampUtc is read as a nullable Long and converted to
                            // LocalDateTime; a null result throws IllegalStateException, so a row
                            // without a usable time is never turned into an item.
                            if (timeStampUtc == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                            }
                            String metadataJson = cursor.getString(metadataIndex);
                            activityFeedDatabase.metadataConverter.getClass();
                            // metadata is a JSON string read without an isNull check and parsed
                            // into an ActivityFeedMetaData.
                            ActivityFeedMetaData metadata = ActivityFeedMetaDataJson.fromJson2(metadataJson);
                            // messageId is optional: a NULL column stays null in the entity.
                            String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                            item = new ActivityFeedItemEntity(id, userId, itemType, timeStampUtc, metadata, messageId);
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return item;
                }
            case 26:
                return loadList();
            case 27:
                {
                    ActivityFeedRemoteKeyDao remoteKeyDao = (ActivityFeedRemoteKeyDao) owner;
                    RoomSQLiteQuery statement = (RoomSQLiteQuery) arg;
                    // Reads the prev and next keys for one activity feed item; with no rows the
                    // result is null.
                    Cursor cursor = DBUtil.query(remoteKeyDao.database, statement, false, null);
                    ActivityFeedRemoteKeyEntity remoteKey = null;
                    try {
                        int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityFeedItemId");
                        int prevKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prevKey");
                        int nextKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextKey");
                        if (cursor.moveToFirst()) {
                            String itemId = cursor.getString(itemIdIndex);
                            // Either key may be NULL and is kept as null, while activityFeedItemId
                            // is read without a check.
                            String prevKey = cursor.isNull(prevKeyIndex) ? null : cursor.getString(prevKeyIndex);
                            String nextKey = cursor.isNull(nextKeyIndex) ? null : cursor.getString(nextKeyIndex);
                            remoteKey = new ActivityFeedRemoteKeyEntity(itemId, prevKey, nextKey);
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return remoteKey;
                }
            case 28:
                return loadList();
            default:
                return loadList();
        }
    }

    /**
     * Type 14 is the only read that call() leaves unreleased, so its query is given back here;
     * every other type either released its query already or holds a non-query arg, and goes on to
     * super.finalize().
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.type) {
            case 14:
                ((RoomSQLiteQuery) this.arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Each case wraps one insertAndReturnId call in a transaction and returns the new row id. If
     * the insert throws, setTransactionSuccessful() is skipped, endTransaction() in finally rolls
     * back, and the exception propagates with no id returned.
     */
    public final Long insert() {
        Object arg = this.arg;
        BaseDao owner = this.owner;
        switch (this.type) {
            case 0:
                {
                    // The database is held in a local so the finally ends the transaction on the
                    // same object beginTransaction() was called on.
                    RoomDatabase database = ((TransactionRunner) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((TransactionRunner) owner).conversationDao.insertAndReturnId((MediaUploadEntity) arg);
                        ((TransactionRunner) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 3:
                {
                    RoomDatabase database = ((ConversationTransaction) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((ConversationTransaction) owner).messageDraftInsertAdapter.insertAndReturnId((MessageDraftEntity) arg);
                        ((ConversationTransaction) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 4:
                {
                    RoomDatabase database = ((MessageDao) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((MessageDao) owner).insertAdapter.insertAndReturnId((MessageEntity) arg);
                        ((MessageDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 5:
                {
                    RoomDatabase database = ((PrivacyControlsDao) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((PrivacyControlsDao) owner).insertAdapter.insertAndReturnId((PrivacyControlsEntity) arg);
                        ((PrivacyControlsDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 10:
                {
                    RoomDatabase database = ((SyncInfoDao) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((SyncInfoDao) owner).insertAdapter.insertAndReturnId((SyncInfoEntity) arg);
                        ((SyncInfoDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 13:
                {
                    RoomDatabase database = ((ConversationWriteTransaction) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((ConversationWriteTransaction) owner).conversationWriter.insertAndReturnId((AuthTokenEntity) arg);
                        ((ConversationWriteTransaction) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 15:
                {
                    RoomDatabase database = ((MessageDraftDao) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((MessageDraftDao) owner).insertAdapter.insertAndReturnId((UserBadgesEntity) arg);
                        ((MessageDraftDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 16:
                {
                    RoomDatabase database = ((AppDatabase4) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((AppDatabase4) owner).insertAdapter.insertAndReturnId((UserInfoEntity) arg);
                        ((AppDatabase4) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 19:
                {
                    // This DAO keeps its database in a field named db, used for the begin, the
                    // success mark and the local that endTransaction() runs on.
                    RoomDatabase database = ((UserLimitsDao) (Object) owner).db;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((UserLimitsDao) (Object) owner).insertAdapter.insertAndReturnId((UserLimitsEntity) arg);
                        ((UserLimitsDao) (Object) owner).db.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            case 21:
                {
                    RoomDatabase database = ((ConversationDao) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((ConversationDao) owner).conversationInsert.insertAndReturnId((CallLogEntity) arg);
                        ((ConversationDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
            default:
                {
                    // Reached from call() type 22: owner is cast to MessageDao and arg to
                    // WorkspaceEntity2 for the insert.
                    RoomDatabase database = ((MessageDao) owner).database;
                    database.beginTransaction();
                    Long id;
                    try {
                        id = ((MessageDao) owner).insertAdapter.insertAndReturnId((WorkspaceEntity2) arg);
                        ((MessageDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return id;
                }
        }
    }

    /**
     * This method has two shapes. Types 2, 12 and the default read rows through the query passed
     * in arg. Types 6, 7, 11, 20, 23, 26 and 28 pass arg as a List to the insert adapter and return
     * its result as a List.
     */
    public final List loadList() {
        Object arg = this.arg;
        BaseDao owner = this.owner;
        switch (this.type) {
            case 2:
                {
                    ConversationTransaction messageDraftDao = (ConversationTransaction) owner;
                    RoomSQLiteQuery statement = (RoomSQLiteQuery) arg;
                    // Reads every draft row; the query is released in the finally after the cursor
                    // closes, even when a row fails to convert.
                    Cursor cursor = DBUtil.query(messageDraftDao.database, statement, false, null);
                    ArrayList drafts;
                    try {
                        int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                        int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                        int replyToMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyToMessageId");
                        int mentionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
                        // Presized from cursor.getCount(), so the list holds one draft per row
                        // without regrowing; with no rows it stays empty and an empty list is
                        // returned.
                        drafts = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String conversationId = cursor.getString(conversationIdIndex);
                            String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                            // text and replyToMessageId may be NULL. mentions is read without an
                            // isNull check and handed to Converters.parseList as it is.
                            Long replyToMessageId = cursor.isNull(replyToMessageIdIndex) ? null : Long.valueOf(cursor.getLong(replyToMessageIdIndex));
                            String mentionsJson = cursor.getString(mentionsIndex);
                            messageDraftDao.appHelpers.getClass();
                            List mentions = Converters.parseList(mentionsJson);
                            drafts.add(new MessageDraftEntity(conversationId, text, replyToMessageId, mentions));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return drafts;
                }
            case 6:
                {
                    // Multi-row insert: the whole List goes through insertAndReturnIdsList in one
                    // transaction, so a failure on any element rolls back every element of that
                    // call and no ids are returned.
                    RoomDatabase database = ((PrivacyControlsDao) owner).database;
                    database.beginTransaction();
                    List ids;
                    try {
                        ids = ((PrivacyControlsDao) owner).insertAdapter.insertAndReturnIdsList((List) arg);
                        ((PrivacyControlsDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return ids;
                }
            case 7:
                {
                    RoomDatabase database = ((AppDatabase2) owner).database;
                    database.beginTransaction();
                    List ids;
                    try {
                        ids = ((AppDatabase2) owner).videoResourceDao.insertAndReturnIdsList((List) arg);
                        ((AppDatabase2) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return ids;
                }
            case 11:
                {
                    // This owner names its database __db and its adapter _conversationDao; the
                    // transaction shape is the same as type 6.
                    RoomDatabase database = ((AppDatabase3) owner).__db;
                    database.beginTransaction();
                    List ids;
                    try {
                        ids = ((AppDatabase3) owner)._conversationDao.insertAndReturnIdsList((List) arg);
                        ((AppDatabase3) owner).__db.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return ids;
                }
            case 12:
                {
                    RoomSQLiteQuery statement = (RoomSQLiteQuery) arg;
                    // Reads every stored token row; the query is released in the finally after the
                    // cursor closes.
                    Cursor cursor = DBUtil.query(((ConversationWriteTransaction) owner).database, statement, false, null);
                    ArrayList tokens;
                    try {
                        int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
                        int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
                        int expiresInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiresIn");
                        int tokenTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tokenType");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        tokens = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String accessToken = cursor.getString(accessTokenIndex);
                            String refreshToken = cursor.getString(refreshTokenIndex);
                            // expiresIn and createTime are read as primitive longs, unlike id
                            // below, which is checked for NULL.
                            long expiresIn = cursor.getLong(expiresInIndex);
                            String tokenType = cursor.getString(tokenTypeIndex);
                            long createTime = cursor.getLong(createTimeIndex);
                            AuthTokenEntity token = new AuthTokenEntity(expiresIn, createTime, accessToken, refreshToken, tokenType);
                            // id is not a constructor argument; it is set after construction and
                            // stays null for a NULL column.
                            token.id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            tokens.add(token);
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return tokens;
                }
            case 20:
                {
                    RoomDatabase database = ((AttachmentDao) owner).database;
                    database.beginTransaction();
                    List ids;
                    try {
                        // Same transaction shape as type 6, with AttachmentDao's callLogDao
                        // adapter taking the List.
                        ids = ((AttachmentDao) owner).callLogDao.insertAndReturnIdsList((List) arg);
                        ((AttachmentDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return ids;
                }
            case 23:
                {
                    RoomDatabase database = ((MessageDao) owner).database;
                    database.beginTransaction();
                    List ids;
                    try {
                        ids = ((MessageDao) owner).insertAdapter.insertAndReturnIdsList((List) arg);
                        ((MessageDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return ids;
                }
            case 26:
                {
                    RoomDatabase database = ((ActivityFeedDatabase) owner).database;
                    database.beginTransaction();
                    List ids;
                    try {
                        // Inserts the activity feed items in one transaction and returns the
                        // adapter's list of row ids for them.
                        ids = ((ActivityFeedDatabase) owner).insertionAdapter.insertAndReturnIdsList((List) arg);
                        ((ActivityFeedDatabase) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return ids;
                }
            case 28:
                {
                    RoomDatabase database = ((ActivityFeedRemoteKeyDao) owner).database;
                    database.beginTransaction();
                    List ids;
                    try {
                        // Inserts the remote key entities in one transaction, the same shape as
                        // type 26 on the remote key DAO.
                        ids = ((ActivityFeedRemoteKeyDao) owner).insertionAdapter.insertAndReturnIdsList((List) arg);
                        ((ActivityFeedRemoteKeyDao) owner).database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return ids;
                }
            // Reached by every type that call() sends here without a matching case, which means
            // any value above 28 or any unlisted one. arg must be an androidx.room.RoomSQLiteQuery.
            default:
                {
                    NotificationDao notificationDao = (NotificationDao) owner;
                    RoomSQLiteQuery statement = (RoomSQLiteQuery) arg;
                    // Reads every notification row; the query is released in the finally after the
                    // cursor closes, even if a row conversion throws.
                    Cursor cursor = DBUtil.query(notificationDao.database, statement, false, null);
                    ArrayList notifications;
                    try {
                        int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                        int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
                        int notificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
                        int systemNotificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "systemNotificationId");
                        int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remoteNotificationBody");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remoteNotificationTitle");
                        int receivedOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedOnUtc");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        notifications = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String conversationId = cursor.getString(conversationIdIndex);
                            long messageId = cursor.getLong(messageIdIndex);
                            String notificationId = cursor.getString(notificationIdIndex);
                            int systemNotificationId = cursor.getInt(systemNotificationIdIndex);
                            String body = cursor.getString(bodyIndex);
                            String title = cursor.getString(titleIndex);
                            // receivedOnUtc is the only column in this branch checked for NULL
                            // before conversion; the others are read as they come.
                            Long receivedOnUtc = cursor.isNull(receivedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(receivedOnUtcIndex));
                            notificationDao.dateConverter.getClass();
                            Date receivedOn = Converters.toDate(receivedOnUtc);
                            // A row whose receivedOn converts to null aborts the whole read with
                            // IllegalStateException, so rows already collected are not returned.
                            if (receivedOn == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            int statusIndexValue = cursor.getInt(statusIndex);
                            notificationDao.enumConverter.getClass();
                            // status holds the enum ordinal: a stored 2 gives
                            // NotificationStatus.values()[2], the third constant, and a value
                            // outside the range throws ArrayIndexOutOfBoundsException, which also
                            // ends the whole read.
                            NotificationStatus notificationStatus = NotificationStatus.values()[statusIndexValue];
                            notifications.add(new NotificationEntity(conversationId, messageId, notificationId, systemNotificationId, body, title, receivedOn, notificationStatus));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return notifications;
                }
        }
    }
}
