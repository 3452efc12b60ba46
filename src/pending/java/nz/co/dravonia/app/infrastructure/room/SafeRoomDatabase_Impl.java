package nz.co.dravonia.app.infrastructure.room;

import activityfeed.ActivityFeedDao;
import app.activityfeed.db.ActivityFeedRemoteKeyDao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.BlocklistDao;
import dao.CallLogDao;
import dao.CallLogDao_Impl;
import app.database.ContactDao;
import dao.ContactDao_Impl;
import dao.ConversationChangeDao;
import dao.ConversationDao;
import dao.ConversationDao_Impl;
import dao.DepartmentDao;
import dao.DepartmentDao_Impl;
import dao.DeviceSpecsDao;
import dao.DeviceSpecsDao_Impl;
import dao.GeneralSettingsDao;
import dao.InAppReviewInfoDao;
import dao.MediaUploadDao;
import app.database.MessageDao;
import dao.MessageDao_Impl;
import dao.MessageDraftDao;
import dao.MessageStatusDao;
import dao.PhotoLibraryDao;
import dao.PhotoLibraryDao_Impl;
import app.database.PrivacyControlsDao;
import app.database.SyncInfoDao;
import dao.SyncInfoDao_Impl;
import dao.TeamDao;
import dao.TeamDao_Impl;
import dao.TokenDao;
import dao.UserInfoDao;
import dao.UserInfoDao_Impl;
import dao.UserLimitsDao;
import dao.VideoCallDao;
import dao.VideoCallDao_Impl;
import dao.WorkspaceDao;
import dao.WorkspaceDao_Impl;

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
 * Room database implementation for SafeRoomDatabase. Each DAO is built lazily on first use and
 * cached for the life of this instance. The table list appears three times, in clearAllTables, the
 * invalidation tracker and the schema, and the three must agree.
 */
public final class SafeRoomDatabase_Impl extends SafeRoomDatabase {

    /**
     * The DAO fields are volatile so that the unsynchronized fast-path read in each getter sees a
     * fully constructed DAO. Without volatile, another thread could observe a non-null reference
     * to a half-built object.
     */
    public volatile MessageDao_Impl _messageDao;
    public volatile MediaUploadDao _mediaUploadDao;
    public volatile MessageDraftDao _messageDraftDao;
    public volatile TokenDao _tokenDao;
    public volatile PhotoLibraryDao_Impl _photoLibraryDao;
    public volatile ConversationDao_Impl _conversationDao;
    public volatile UserInfoDao_Impl _userInfoDao;
    public volatile NotificationDao _notificationDao;
    public volatile DepartmentDao_Impl _departmentDao;
    public volatile DeviceSpecsDao_Impl _deviceSpecsDao;
    public volatile ContactDao_Impl _contactDao;
    public volatile WorkspaceDao_Impl _workspaceDao;
    public volatile PrivacyControlsDao _privacyControlsDao;
    public volatile BlocklistDao _blocklistDao;
    public volatile GeneralSettingsDao _generalSettingsDao;
    public volatile ActivityFeedDao _activityFeedDao;
    public volatile ActivityFeedRemoteKeyDao _activityFeedRemoteKeyDao;
    public volatile TeamDao_Impl _teamDao;
    public volatile SyncInfoDao_Impl _syncInfoDao;
    public volatile UserLimitsDao _userLimitsDao;
    public volatile InAppReviewInfoDao _inAppReviewInfoDao;
    public volatile VideoCallDao_Impl _videoCallDao;
    public volatile CallLogDao_Impl _callLogDao;

    @Override
    public final InAppReviewInfoDao inAppReviewInfoDao() {
        InAppReviewInfoDao dao;
        // Fast path: once the DAO exists, callers return without taking the lock.
        if (this._inAppReviewInfoDao != null) {
            return this._inAppReviewInfoDao;
        }
        // Every getter locks on the database instance itself. DAO creation for different types is
        // therefore serialized and also contends with any other code that synchronizes on this
        // object.
        synchronized (this) {
            // The second null check inside the lock ensures at most one DAO per database. Two
            // threads that both missed the fast path would otherwise each create one.
            if (this._inAppReviewInfoDao == null) {
                this._inAppReviewInfoDao = new InAppReviewInfoDao(this);
            }
            // Copying to a local under the lock returns the instance this thread saw, not a second
            // volatile read.
            dao = this._inAppReviewInfoDao;
        }
        return dao;
    }

    @Override
    public final MediaUploadDao mediaUploadDao() {
        MediaUploadDao dao;
        if (this._mediaUploadDao != null) {
            return this._mediaUploadDao;
        }
        synchronized (this) {
            if (this._mediaUploadDao == null) {
                this._mediaUploadDao = new MediaUploadDao(this);
            }
            dao = this._mediaUploadDao;
        }
        return dao;
    }

    @Override
    public final MessageDao messageDao() {
        // The field and local use the generated _Impl type while the getter returns the DAO type
        // declared by SafeRoomDatabase. Callers only see the declared type.
        MessageDao_Impl dao;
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
    public final MessageDraftDao messageDraftDao() {
        MessageDraftDao dao;
        if (this._messageDraftDao != null) {
            return this._messageDraftDao;
        }
        synchronized (this) {
            if (this._messageDraftDao == null) {
                this._messageDraftDao = new MessageDraftDao(this);
            }
            dao = this._messageDraftDao;
        }
        return dao;
    }

    @Override
    public final NotificationDao notificationDao() {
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

    @Override
    public final PrivacyControlsDao privacyControlsDao() {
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

    @Override
    public final SyncInfoDao syncInfoDao() {
        SyncInfoDao_Impl dao;
        if (this._syncInfoDao != null) {
            return this._syncInfoDao;
        }
        synchronized (this) {
            if (this._syncInfoDao == null) {
                this._syncInfoDao = new SyncInfoDao_Impl(this);
            }
            dao = this._syncInfoDao;
        }
        return dao;
    }

    @Override
    public final TeamDao teamDao() {
        TeamDao_Impl dao;
        if (this._teamDao != null) {
            return this._teamDao;
        }
        synchronized (this) {
            if (this._teamDao == null) {
                this._teamDao = new TeamDao_Impl(this);
            }
            dao = this._teamDao;
        }
        return dao;
    }

    @Override
    public final TokenDao tokenDao() {
        TokenDao dao;
        if (this._tokenDao != null) {
            return this._tokenDao;
        }
        synchronized (this) {
            if (this._tokenDao == null) {
                this._tokenDao = new TokenDao(this);
            }
            dao = this._tokenDao;
        }
        return dao;
    }

    @Override
    public final UserInfoDao userInfoDao() {
        UserInfoDao_Impl dao;
        if (this._userInfoDao != null) {
            return this._userInfoDao;
        }
        synchronized (this) {
            if (this._userInfoDao == null) {
                this._userInfoDao = new UserInfoDao_Impl(this);
            }
            dao = this._userInfoDao;
        }
        return dao;
    }

    @Override
    public final UserLimitsDao userLimitsDao() {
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

    @Override
    public final VideoCallDao videoCallDao() {
        VideoCallDao_Impl dao;
        if (this._videoCallDao != null) {
            return this._videoCallDao;
        }
        synchronized (this) {
            if (this._videoCallDao == null) {
                this._videoCallDao = new VideoCallDao_Impl(this);
            }
            dao = this._videoCallDao;
        }
        return dao;
    }

    @Override
    public final CallLogDao callLogDao() {
        CallLogDao_Impl dao;
        if (this._callLogDao != null) {
            return this._callLogDao;
        }
        synchronized (this) {
            if (this._callLogDao == null) {
                this._callLogDao = new CallLogDao_Impl(this);
            }
            dao = this._callLogDao;
        }
        return dao;
    }

    @Override
    public final WorkspaceDao workspaceDao() {
        WorkspaceDao_Impl dao;
        if (this._workspaceDao != null) {
            return this._workspaceDao;
        }
        synchronized (this) {
            if (this._workspaceDao == null) {
                this._workspaceDao = new WorkspaceDao_Impl(this);
            }
            dao = this._workspaceDao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // Room refuses to run this on the main thread. DELETE, a checkpoint and VACUUM together
        // can block for a long time on a large database.
        assertNotMainThread();
        // The writable database is used directly for the raw SQL. Transaction control goes through
        // the RoomDatabase methods so that Room's invalidation tracking sees the change.
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so either every table is emptied or, on an
            // exception, endTransaction rolls back and none are. The writable database is opened
            // before the try, so a failure to open skips the finally block.
            beginTransaction();
            // This list must name the same tables as createInvalidationTracker. A table added to
            // one and not the other is either never cleared or never tracked for changes.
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
            setTransactionSuccessful();
        } finally {
            // Ending the transaction before the checkpoint and VACUUM matters, because neither can
            // complete inside an open transaction.
            endTransaction();
            // This runs in the finally block, so it also runs after a rollback. A FULL checkpoint
            // copies the write-ahead log back into the main database file and waits for readers,
            // so the deleted rows leave the WAL before VACUUM rewrites the file.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // Reclaim the freed space once no transaction is open any more
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Every table name listed here must exist in the schema, or the tracker fails when the
        // database opens. The empty maps mean no shadow tables and no views are tracked. Observers
        // of queries on an entity missing from this list are never notified of writes to it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "MessageEntity", "MessageStatusEntity", "MessageDraftEntity",
                "MessageListRemoteKeyEntity", "TokenEntity", "PhotoLibraryEntity", "MediaUploadEntity",
                "ConversationEntity", "UserInfoEntity", "WorkspaceEntity", "DepartmentEntity", "NotificationEntity",
                "DeviceSpecsEntity", "ContactEntity", "ConversationChangeEntity", "FailedMessageLogEntity",
                "PrivacyControlsEntity", "BlocklistEntity", "GeneralSettingsEntity", "ActivityFeedItemEntity",
                "ActivityFeedRemoteKeyEntity", "TeamEntity", "SyncInfoEntity", "UserLimitsEntity",
                "InAppReviewInfoEntity", "VideoCallEntity", "CallLogEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares the identity hash stored in the database file with these two hashes when
        // it opens the file. A schema change without a matching hash and migration makes the open
        // fail instead of reading mismatched tables.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new SchemaDelegate(this, 83, 3), "a90de73d2c288bb626b94200c8df5997",
                "f24a50a2b9586bfb408ce4381c198ca7");
        // A null config.name gives an in-memory database that is lost when the helper closes.
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration configuration =
                new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        // The factory comes from the builder configuration, so the concrete SQLite implementation
        // is chosen outside this class.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared. Any version step needs a manual Migration supplied
        // through the builder, or the builder's destructive fallback.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because there are no auto-migrations that would need a spec.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so Room checks for no type converters when it builds the
        // database. A DAO that starts using a converter needs its converter class listed here.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(MessageDao.class, Collections.emptyList());
        map.put(MediaUploadDao.class, Collections.emptyList());
        map.put(MessageDraftDao.class, Collections.emptyList());
        map.put(TokenDao.class, Collections.emptyList());
        // MessageStatusDao and ConversationChangeDao have entries here but no getter or cached
        // field in this class.
        map.put(MessageStatusDao.class, Collections.emptyList());
        map.put(PhotoLibraryDao.class, Collections.emptyList());
        // Static field read that only triggers the class initialization of ConversationDao_Impl
        int staticInit = ConversationDao_Impl.staticInit;
        map.put(ConversationDao.class, Collections.emptyList());
        map.put(UserInfoDao.class, Collections.emptyList());
        map.put(NotificationDao.class, Collections.emptyList());
        map.put(DepartmentDao.class, Collections.emptyList());
        map.put(DeviceSpecsDao.class, Collections.emptyList());
        map.put(ContactDao.class, Collections.emptyList());
        map.put(ConversationChangeDao.class, Collections.emptyList());
        map.put(WorkspaceDao.class, Collections.emptyList());
        map.put(PrivacyControlsDao.class, Collections.emptyList());
        map.put(BlocklistDao.class, Collections.emptyList());
        map.put(GeneralSettingsDao.class, Collections.emptyList());
        map.put(ActivityFeedDao.class, Collections.emptyList());
        map.put(ActivityFeedRemoteKeyDao.class, Collections.emptyList());
        map.put(TeamDao.class, Collections.emptyList());
        map.put(SyncInfoDao.class, Collections.emptyList());
        map.put(UserLimitsDao.class, Collections.emptyList());
        map.put(InAppReviewInfoDao.class, Collections.emptyList());
        map.put(VideoCallDao.class, Collections.emptyList());
        map.put(CallLogDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ActivityFeedDao activityFeedDao() {
        ActivityFeedDao dao;
        if (this._activityFeedDao != null) {
            return this._activityFeedDao;
        }
        synchronized (this) {
            if (this._activityFeedDao == null) {
                this._activityFeedDao = new ActivityFeedDao(this);
            }
            dao = this._activityFeedDao;
        }
        return dao;
    }

    @Override
    public final ActivityFeedRemoteKeyDao activityFeedRemoteKeyDao() {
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
    public final BlocklistDao blocklistDao() {
        BlocklistDao dao;
        if (this._blocklistDao != null) {
            return this._blocklistDao;
        }
        synchronized (this) {
            if (this._blocklistDao == null) {
                this._blocklistDao = new BlocklistDao(this);
            }
            dao = this._blocklistDao;
        }
        return dao;
    }

    @Override
    public final ContactDao contactDao() {
        ContactDao_Impl dao;
        if (this._contactDao != null) {
            return this._contactDao;
        }
        synchronized (this) {
            if (this._contactDao == null) {
                this._contactDao = new ContactDao_Impl(this);
            }
            dao = this._contactDao;
        }
        return dao;
    }

    @Override
    public final ConversationDao conversationDao() {
        ConversationDao_Impl dao;
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDao_Impl(this);
            }
            dao = this._conversationDao;
        }
        return dao;
    }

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

    @Override
    public final DeviceSpecsDao deviceSpecsDao() {
        DeviceSpecsDao_Impl dao;
        if (this._deviceSpecsDao != null) {
            return this._deviceSpecsDao;
        }
        synchronized (this) {
            if (this._deviceSpecsDao == null) {
                this._deviceSpecsDao = new DeviceSpecsDao_Impl(this);
            }
            dao = this._deviceSpecsDao;
        }
        return dao;
    }

    @Override
    public final GeneralSettingsDao generalSettingsDao() {
        GeneralSettingsDao dao;
        if (this._generalSettingsDao != null) {
            return this._generalSettingsDao;
        }
        synchronized (this) {
            if (this._generalSettingsDao == null) {
                this._generalSettingsDao = new GeneralSettingsDao(this);
            }
            dao = this._generalSettingsDao;
        }
        return dao;
    }
}
