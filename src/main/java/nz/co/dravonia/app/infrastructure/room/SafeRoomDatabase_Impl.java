/*
 * Builds the concrete Room database: it creates the SQLite open helper from the supplied
 * DatabaseConfiguration, registers the tables for change tracking, deletes their rows on request,
 * and hands out one lazily created DAO per accessor. Each accessor reads its own volatile field.
 * Only when that read finds null does it take this database's monitor, construct the DAO with this
 * database as its argument and cache it, so later calls from any thread get the same instance.
 * clearAllTables and createInvalidationTracker name the same tables in the same order, and the
 * required-type-converter map has one key per accessor return type.
 */
package nz.co.dravonia.app.infrastructure.room;

import app.activityfeed.db.ActivityFeedRemoteKeyDao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.ContactDao;
import app.database.MessageDao;
import app.database.PrivacyControlsDao;
import app.database.SyncInfoDao;
import app.activityfeed.db.ActivityFeedDatabase;
import app.database.AppDatabase3;
import app.database.AppDatabase4;
import app.database.AttachmentDao;
import app.database.BaseDatabase;
import app.database.BaseEntityDao;
import app.database.CallStatusSync;
import app.database.ContactDao2;
import app.database.ContactEntityDao;
import app.database.ContactDaoImpl;
import app.database.MessageDao_Impl;
import app.database.ConversationDao;
import app.database.ConversationDao2;
import app.database.ConversationDatabase2;
import app.database.ConversationQueries;
import app.database.ConversationRepository;
import app.database.ConversationTransaction;
import app.database.ConversationWriteTransaction;
import app.database.GeneralSettingsDaoImpl;
import app.database.ItemIdSync;
import app.database.MessageRemoteKeyDaoHolder;
import app.database.MessageStore;
import app.database.MessageSyncStore;
import app.database.ReviewInfoDao;
import app.database.TransactionRunner;
import app.database.UserInfoDao;
import app.database.UserLimitsDao;
import app.database.VideoCallStatusSync;
import app.database.WorkspaceDao;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import delegate.SchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.NotificationDao;

/**
 * Every DAO accessor below overrides a SafeRoomDatabase method and returns the type declared
 * there, which is often a supertype of the class it actually builds.
 */
public final class SafeRoomDatabase_Impl extends SafeRoomDatabase {

    /**
     * Each volatile field caches the DAO of exactly one accessor; volatile lets the unlocked null
     * check in that accessor see an instance fully constructed by another thread. This one is
     * filled by reactionDao.
     */
    public volatile MessageStore _messageDao;
    /**
     * Filled by ticketDao.
     */
    public volatile TransactionRunner _mediaUploadDao;
    /**
     * Filled by pinnedMessageDao.
     */
    public volatile ConversationTransaction _messageDraftDao;
    /**
     * Filled by inviteDao.
     */
    public volatile ConversationWriteTransaction _tokenDao;
    /* No DAO class for PhotoLibraryEntity in the tree (see photoLibraryDao below).
    public volatile PhotoLibraryDao_Impl _photoLibraryDao;
    */
    public volatile ConversationDao2 _conversationDao;
    /**
     * Filled by contactDao.
     */
    public volatile AppDatabase4 _userInfoDao;
    /**
     * Filled by attachmentDao.
     */
    public volatile NotificationDao _notificationDao;
    /* No DAO class for DepartmentEntity in the tree (see departmentDao below).
    public volatile DepartmentDao_Impl _departmentDao;
    */
    public volatile ContactDao2 _deviceSpecsDao;
    /**
     * Filled by cacheDao, with a ContactDaoImpl.
     */
    public volatile ContactEntityDao _contactDao;
    /**
     * Filled by preferenceDao.
     */
    public volatile MessageDao _workspaceDao;
    public volatile PrivacyControlsDao _privacyControlsDao;
    /**
     * Filled by roomStateDao.
     */
    public volatile ConversationDatabase2 _blocklistDao;
    public volatile GeneralSettingsDaoImpl _generalSettingsDao;
    /**
     * Filled by workspaceDao.
     */
    public volatile ActivityFeedDatabase _activityFeedDao;
    /**
     * Filled by userDao.
     */
    public volatile ActivityFeedRemoteKeyDao _activityFeedRemoteKeyDao;
    /**
     * Filled by callLogDao.
     */
    public volatile AppDatabase3 _teamDao;
    /**
     * Filled by sessionDao.
     */
    public volatile SyncInfoDao _syncInfoDao;
    public volatile UserLimitsDao _userLimitsDao;
    /**
     * Filled by draftDao.
     */
    public volatile ReviewInfoDao _inAppReviewInfoDao;
    /**
     * Filled by profileDao.
     */
    public volatile AttachmentDao _videoCallDao;
    /**
     * Filled by auditDao.
     */
    public volatile ConversationDao _callLogDao;
    /* The two accessors SafeRoomDatabase declares beyond the first commit's list (see below). */
    public volatile ConversationQueries _messageStatusDao;
    /**
     * Filled by typingStatusDao with the nested class at the end of this file.
     */
    public volatile MessageListRemoteKeyDao _typingStatusDao;

    /**
     * Double-checked lazy creation. Once the DAO exists, the first read returns it without
     * locking. The second null check inside synchronized(this) stops two threads that both saw
     * null from each building one, so every caller gets the same ReviewInfoDao. All accessors lock
     * the same monitor, so first-time creation of different DAOs is serialized too.
     */
    @Override
    public final ReviewInfoDao draftDao() {
        ReviewInfoDao dao;
        if (this._inAppReviewInfoDao != null) {
            return this._inAppReviewInfoDao;
        }
        synchronized (this) {
            if (this._inAppReviewInfoDao == null) {
                this._inAppReviewInfoDao = new ReviewInfoDao(this);
            }
            dao = this._inAppReviewInfoDao;
        }
        return dao;
    }

    /**
     * Declared to return BaseDatabase but caches a TransactionRunner, which must therefore be a
     * BaseDatabase subtype for this to compile; locking as in draftDao.
     */
    @Override
    public final BaseDatabase ticketDao() {
        TransactionRunner dao;
        if (this._mediaUploadDao != null) {
            return this._mediaUploadDao;
        }
        synchronized (this) {
            if (this._mediaUploadDao == null) {
                this._mediaUploadDao = new TransactionRunner(this);
            }
            dao = this._mediaUploadDao;
        }
        return dao;
    }

    /**
     * Builds a MessageDao_Impl but stores it in a MessageStore field, so callers only ever see the
     * MessageStore type.
     */
    @Override
    public final MessageStore reactionDao() {
        MessageStore dao;
        if (this._messageDao != null) {
            return this._messageDao;
        }
        synchronized (this) {
            if (this._messageDao == null) {
                this._messageDao = new MessageDao_Impl(this);
            }
            dao = this._messageDao;
        }
        return dao;
    }

    @Override
    public final ConversationTransaction pinnedMessageDao() {
        ConversationTransaction dao;
        if (this._messageDraftDao != null) {
            return this._messageDraftDao;
        }
        synchronized (this) {
            if (this._messageDraftDao == null) {
                this._messageDraftDao = new ConversationTransaction(this);
            }
            dao = this._messageDraftDao;
        }
        return dao;
    }

    @Override
    public final NotificationDao attachmentDao() {
        NotificationDao dao;
        if (this._notificationDao != null) {
            return this._notificationDao;
        }
        synchronized (this) {
            if (this._notificationDao == null) {
                this._notificationDao = new NotificationDao(this);
            }
            dao = this._notificationDao;
        }
        return dao;
    }

    /*
     * Left out of the build: the tree has no DAO class and no entity class for
     * PhotoLibraryEntity (its only SQL is the DELETE in clearAllTables), and SafeRoomDatabase declares
     * no accessor for it. The table itself is still created, cleared and tracked.
    @Override
    public final PhotoLibraryDao photoLibraryDao() {
        PhotoLibraryDao_Impl dao;
        if (this._photoLibraryDao != null) {
            return this._photoLibraryDao;
        }
        synchronized (this) {
            if (this._photoLibraryDao == null) {
                this._photoLibraryDao = new PhotoLibraryDao_Impl(this);
            }
            dao = this._photoLibraryDao;
        }
        return dao;
    }
    */

    @Override
    public final PrivacyControlsDao notificationSettingsDao() {
        PrivacyControlsDao dao;
        if (this._privacyControlsDao != null) {
            return this._privacyControlsDao;
        }
        synchronized (this) {
            if (this._privacyControlsDao == null) {
                this._privacyControlsDao = new PrivacyControlsDao(this);
            }
            dao = this._privacyControlsDao;
        }
        return dao;
    }

    /**
     * A SyncInfoDao is handed out through the ContactDao return type, so SyncInfoDao must be
     * assignable to ContactDao.
     */
    @Override
    public final ContactDao sessionDao() {
        SyncInfoDao dao;
        if (this._syncInfoDao != null) {
            return this._syncInfoDao;
        }
        synchronized (this) {
            if (this._syncInfoDao == null) {
                this._syncInfoDao = new SyncInfoDao(this);
            }
            dao = this._syncInfoDao;
        }
        return dao;
    }

    /**
     * Returns the AppDatabase3 instance as an ItemIdSync.
     */
    @Override
    public final ItemIdSync callLogDao() {
        AppDatabase3 dao;
        if (this._teamDao != null) {
            return this._teamDao;
        }
        synchronized (this) {
            if (this._teamDao == null) {
                this._teamDao = new AppDatabase3(this);
            }
            dao = this._teamDao;
        }
        return dao;
    }

    @Override
    public final ConversationWriteTransaction inviteDao() {
        ConversationWriteTransaction dao;
        if (this._tokenDao != null) {
            return this._tokenDao;
        }
        synchronized (this) {
            if (this._tokenDao == null) {
                this._tokenDao = new ConversationWriteTransaction(this);
            }
            dao = this._tokenDao;
        }
        return dao;
    }

    /**
     * Returns the AppDatabase4 instance as a UserInfoDao.
     */
    @Override
    public final UserInfoDao contactDao() {
        AppDatabase4 dao;
        if (this._userInfoDao != null) {
            return this._userInfoDao;
        }
        synchronized (this) {
            if (this._userInfoDao == null) {
                this._userInfoDao = new AppDatabase4(this);
            }
            dao = this._userInfoDao;
        }
        return dao;
    }

    @Override
    public final UserLimitsDao locationDao() {
        UserLimitsDao dao;
        if (this._userLimitsDao != null) {
            return this._userLimitsDao;
        }
        synchronized (this) {
            if (this._userLimitsDao == null) {
                this._userLimitsDao = new UserLimitsDao(this);
            }
            dao = this._userLimitsDao;
        }
        return dao;
    }

    /**
     * Returns the AttachmentDao instance as a VideoCallStatusSync.
     */
    @Override
    public final VideoCallStatusSync profileDao() {
        AttachmentDao dao;
        if (this._videoCallDao != null) {
            return this._videoCallDao;
        }
        synchronized (this) {
            if (this._videoCallDao == null) {
                this._videoCallDao = new AttachmentDao(this);
            }
            dao = this._videoCallDao;
        }
        return dao;
    }

    /**
     * Returns the ConversationDao instance as a CallStatusSync.
     */
    @Override
    public final CallStatusSync auditDao() {
        ConversationDao dao;
        if (this._callLogDao != null) {
            return this._callLogDao;
        }
        synchronized (this) {
            if (this._callLogDao == null) {
                this._callLogDao = new ConversationDao(this);
            }
            dao = this._callLogDao;
        }
        return dao;
    }

    /**
     * Returns the MessageDao instance as a WorkspaceDao.
     */
    @Override
    public final WorkspaceDao preferenceDao() {
        MessageDao dao;
        if (this._workspaceDao != null) {
            return this._workspaceDao;
        }
        synchronized (this) {
            if (this._workspaceDao == null) {
                this._workspaceDao = new MessageDao(this);
            }
            dao = this._workspaceDao;
        }
        return dao;
    }

    /**
     * Deletes all rows of the listed tables inside one transaction, so a DELETE that throws rolls
     * back every earlier one; tables and schema stay in place.
     */
    @Override
    public final void clearAllTables() {
        // Room throws IllegalStateException here on the main thread unless main-thread queries
        // were allowed, because the deletes, checkpoint and VACUUM all block.
        assertNotMainThread();
        // Taken before the try so that the finally block can still use the same handle for the
        // checkpoint and VACUUM.
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // Opened through RoomDatabase rather than the raw handle, pairing with the
            // endTransaction in finally.
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `MessageEntity`");
            writableDatabase.execSQL("DELETE FROM `MessageStatusEntity`");
            writableDatabase.execSQL("DELETE FROM `MessageDraftEntity`");
            writableDatabase.execSQL("DELETE FROM `MessageListRemoteKeyEntity`");
            writableDatabase.execSQL("DELETE FROM `TokenEntity`");
            writableDatabase.execSQL("DELETE FROM `PhotoLibraryEntity`");
            writableDatabase.execSQL("DELETE FROM `MediaUploadEntity`");
            writableDatabase.execSQL("DELETE FROM `ConversationEntity`");
            writableDatabase.execSQL("DELETE FROM `UserInfoEntity`");
            writableDatabase.execSQL("DELETE FROM `WorkspaceEntity`");
            writableDatabase.execSQL("DELETE FROM `DepartmentEntity`");
            writableDatabase.execSQL("DELETE FROM `NotificationEntity`");
            writableDatabase.execSQL("DELETE FROM `DeviceSpecsEntity`");
            writableDatabase.execSQL("DELETE FROM `ContactEntity`");
            writableDatabase.execSQL("DELETE FROM `ConversationChangeEntity`");
            writableDatabase.execSQL("DELETE FROM `FailedMessageLogEntity`");
            writableDatabase.execSQL("DELETE FROM `PrivacyControlsEntity`");
            writableDatabase.execSQL("DELETE FROM `BlocklistEntity`");
            writableDatabase.execSQL("DELETE FROM `GeneralSettingsEntity`");
            writableDatabase.execSQL("DELETE FROM `ActivityFeedItemEntity`");
            writableDatabase.execSQL("DELETE FROM `ActivityFeedRemoteKeyEntity`");
            writableDatabase.execSQL("DELETE FROM `TeamEntity`");
            writableDatabase.execSQL("DELETE FROM `SyncInfoEntity`");
            writableDatabase.execSQL("DELETE FROM `UserLimitsEntity`");
            writableDatabase.execSQL("DELETE FROM `InAppReviewInfoEntity`");
            writableDatabase.execSQL("DELETE FROM `VideoCallEntity`");
            writableDatabase.execSQL("DELETE FROM `CallLogEntity`");
            // Reached only when every DELETE succeeded; without it endTransaction rolls all of
            // them back.
            setTransactionSuccessful();
        } finally {
            // Runs on success and on an exception alike, so the transaction is never left open.
            endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // Reclaim the freed space once no transaction is open any more
            if (!writableDatabase.inTransaction()) {
                // SQLite rejects VACUUM inside a transaction; if clearAllTables ran within a
                // caller's outer transaction, endTransaction leaves that one open and this step is
                // skipped.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Room's invalidation tracker watches these tables and tells observers of queries on a table
     * when it changes. A table added to one of the two lists but not the other either keeps its
     * rows after clearAllTables or never notifies its observers.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views are tracked.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "MessageEntity", "MessageStatusEntity", "MessageDraftEntity",
                "MessageListRemoteKeyEntity", "TokenEntity", "PhotoLibraryEntity", "MediaUploadEntity",
                "ConversationEntity", "UserInfoEntity", "WorkspaceEntity", "DepartmentEntity", "NotificationEntity",
                "DeviceSpecsEntity", "ContactEntity", "ConversationChangeEntity", "FailedMessageLogEntity",
                "PrivacyControlsEntity", "BlocklistEntity", "GeneralSettingsEntity", "ActivityFeedItemEntity",
                "ActivityFeedRemoteKeyEntity", "TeamEntity", "SyncInfoEntity", "UserLimitsEntity",
                "InAppReviewInfoEntity", "VideoCallEntity", "CallLogEntity");
    }

    /**
     * Wraps SchemaDelegate in Room's RoomOpenHelper, which runs the create, upgrade and open
     * callbacks, then asks the configured factory for the helper Room uses for every connection.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hex strings go to RoomOpenHelper as its identity-hash and legacy-hash arguments,
        // which it checks against the hash stored in the database file, so they have to change
        // together with the schema that SchemaDelegate creates.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new SchemaDelegate(this, 83, 3), "a90de73d2c288bb626b94200c8df5997",
                "f24a50a2b9586bfb408ce4381c198ca7");
        Context context = config.context;
        // config.name is the database file name; a null name gives an in-memory database. Both
        // optional flags are passed as false.
        SupportSQLiteOpenHelper.Configuration configuration =
                new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        // The factory comes from the configuration, so the SupportSQLite implementation is chosen
        // when the database is built, not here.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Returns a new empty list, so Room adds no generated migrations for any version step; the
     * specs map is not read.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Empty, so Room requires no AutoMigrationSpec instances to be supplied.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * One key per accessor return type, each mapped to an empty list, so no DAO declares a
     * required type converter and Room's check of the supplied converters has nothing to enforce.
     * For example, ticketDao returns BaseDatabase, so the key is BaseDatabase and not
     * TransactionRunner.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(ConversationRepository.class, Collections.emptyList());
        map.put(BaseDatabase.class, Collections.emptyList());
        map.put(ConversationTransaction.class, Collections.emptyList());
        map.put(ConversationWriteTransaction.class, Collections.emptyList());
        // MessageStore serves both MessageEntity and MessageStatusEntity; BaseEntityDao is the
        // conversation-change DAO (ConversationChangeEntity).
        map.put(MessageStore.class, Collections.emptyList());
        map.put(ContactEntityDao.class, Collections.emptyList());
        map.put(UserInfoDao.class, Collections.emptyList());
        map.put(NotificationDao.class, Collections.emptyList());
        map.put(MessageSyncStore.class, Collections.emptyList());
        map.put(ContactDao.class, Collections.emptyList());
        map.put(BaseEntityDao.class, Collections.emptyList());
        map.put(WorkspaceDao.class, Collections.emptyList());
        map.put(PrivacyControlsDao.class, Collections.emptyList());
        map.put(ConversationDatabase2.class, Collections.emptyList());
        map.put(GeneralSettingsDaoImpl.class, Collections.emptyList());
        map.put(ActivityFeedDatabase.class, Collections.emptyList());
        map.put(ActivityFeedRemoteKeyDao.class, Collections.emptyList());
        map.put(ItemIdSync.class, Collections.emptyList());
        map.put(MessageRemoteKeyDaoHolder.class, Collections.emptyList());
        map.put(UserLimitsDao.class, Collections.emptyList());
        map.put(ReviewInfoDao.class, Collections.emptyList());
        map.put(VideoCallStatusSync.class, Collections.emptyList());
        map.put(CallStatusSync.class, Collections.emptyList());
        return map;
    }

    /**
     * Builds and caches an ActivityFeedDatabase with the same double-checked creation as draftDao.
     */
    @Override
    public final ActivityFeedDatabase workspaceDao() {
        ActivityFeedDatabase dao;
        if (this._activityFeedDao != null) {
            return this._activityFeedDao;
        }
        synchronized (this) {
            if (this._activityFeedDao == null) {
                this._activityFeedDao = new ActivityFeedDatabase(this);
            }
            dao = this._activityFeedDao;
        }
        return dao;
    }

    @Override
    public final ActivityFeedRemoteKeyDao userDao() {
        ActivityFeedRemoteKeyDao dao;
        if (this._activityFeedRemoteKeyDao != null) {
            return this._activityFeedRemoteKeyDao;
        }
        synchronized (this) {
            if (this._activityFeedRemoteKeyDao == null) {
                this._activityFeedRemoteKeyDao = new ActivityFeedRemoteKeyDao(this);
            }
            dao = this._activityFeedRemoteKeyDao;
        }
        return dao;
    }

    @Override
    public final ConversationDatabase2 roomStateDao() {
        ConversationDatabase2 dao;
        if (this._blocklistDao != null) {
            return this._blocklistDao;
        }
        synchronized (this) {
            if (this._blocklistDao == null) {
                this._blocklistDao = new ConversationDatabase2(this);
            }
            dao = this._blocklistDao;
        }
        return dao;
    }

    /**
     * The field is typed ContactEntityDao but is filled with a ContactDaoImpl.
     */
    @Override
    public final ContactEntityDao cacheDao() {
        ContactEntityDao dao;
        if (this._contactDao != null) {
            return this._contactDao;
        }
        synchronized (this) {
            if (this._contactDao == null) {
                this._contactDao = new ContactDaoImpl(this);
            }
            dao = this._contactDao;
        }
        return dao;
    }

    /**
     * Returns the ConversationDao2 instance as a ConversationRepository.
     */
    @Override
    public final ConversationRepository integrationDao() {
        ConversationDao2 dao;
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDao2(this);
            }
            dao = this._conversationDao;
        }
        return dao;
    }

    /*
     * Left out of the build: the tree has no DAO class and no entity class for
     * DepartmentEntity (its only SQL is the DELETE in clearAllTables), and SafeRoomDatabase declares
     * no accessor for it. The table itself is still created, cleared and tracked.
    @Override
    public final DepartmentDao departmentDao() {
        DepartmentDao_Impl dao;
        if (this._departmentDao != null) {
            return this._departmentDao;
        }
        synchronized (this) {
            if (this._departmentDao == null) {
                this._departmentDao = new DepartmentDao_Impl(this);
            }
            dao = this._departmentDao;
        }
        return dao;
    }
    */

    @Override
    public final MessageSyncStore participantDao() {
        // The ContactDao2 cached in _deviceSpecsDao is handed out as a MessageSyncStore.
        ContactDao2 dao;
        if (this._deviceSpecsDao != null) {
            return this._deviceSpecsDao;
        }
        synchronized (this) {
            if (this._deviceSpecsDao == null) {
                this._deviceSpecsDao = new ContactDao2(this);
            }
            dao = this._deviceSpecsDao;
        }
        return dao;
    }

    /**
     * Returns the concrete GeneralSettingsDaoImpl type itself, which is also its key in
     * getRequiredTypeConverters.
     */
    @Override
    public final GeneralSettingsDaoImpl syncStateDao() {
        GeneralSettingsDaoImpl dao;
        if (this._generalSettingsDao != null) {
            return this._generalSettingsDao;
        }
        synchronized (this) {
            if (this._generalSettingsDao == null) {
                this._generalSettingsDao = new GeneralSettingsDaoImpl(this);
            }
            dao = this._generalSettingsDao;
        }
        return dao;
    }

    /**
     * The conversation-change DAO (table ConversationChangeEntity), which SafeRoomDatabase names
     * messageStatusDao. The first commit lists it in getRequiredTypeConverters only.
     */
    @Override
    public final BaseEntityDao messageStatusDao() {
        // The cached ConversationQueries instance is handed out as a BaseEntityDao.
        ConversationQueries dao;
        if (this._messageStatusDao != null) {
            return this._messageStatusDao;
        }
        synchronized (this) {
            if (this._messageStatusDao == null) {
                this._messageStatusDao = new ConversationQueries(this);
            }
            dao = this._messageStatusDao;
        }
        return dao;
    }

    /**
     * The DAO of the message-list paging keys (table MessageListRemoteKeyEntity), which
     * SafeRoomDatabase names typingStatusDao. See MessageListRemoteKeyDao.
     */
    @Override
    public final MessageRemoteKeyDaoHolder typingStatusDao() {
        // Builds the nested MessageListRemoteKeyDao below and returns it as a
        // MessageRemoteKeyDaoHolder.
        MessageListRemoteKeyDao dao;
        if (this._typingStatusDao != null) {
            return this._typingStatusDao;
        }
        synchronized (this) {
            if (this._typingStatusDao == null) {
                this._typingStatusDao = new MessageListRemoteKeyDao(this);
            }
            dao = this._typingStatusDao;
        }
        return dao;
    }

    /**
     * The paging-key DAO as far as the tree gives it. Its one reader, MessageRepositoryImpl, only
     * holds it, and the tree has no entity class for MessageListRemoteKeyEntity, so there is no
     * row type to write. A write fails here instead of looping through BaseDao's two default
     * writes, each of which calls the other.
     */
    public static final class MessageListRemoteKeyDao extends MessageRemoteKeyDaoHolder {
        /**
         * The database passed in by typingStatusDao.
         */
        public final RoomDatabase database;

        public MessageListRemoteKeyDao(RoomDatabase database) {
            this.database = database;
        }

        /**
         * The Continuation parameter makes this the Java form of a Kotlin suspending call. The
         * exception is thrown before any suspension, so the calling coroutine fails at the call
         * and no row is written.
         */
        @Override
        public Object upsertAll(List entities, Continuation continuation) {
            throw new UnsupportedOperationException("MessageListRemoteKeyEntity has no entity class in"
                    + " this build; its rows cannot be written");
        }
    }
}
