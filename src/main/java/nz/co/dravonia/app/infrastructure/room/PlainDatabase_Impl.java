/*
 * Concrete Room database for PlainDatabase, with eight tables and eight DAOs. Room calls
 * createOpenHelper, which fixes the schema version and identity hashes, and
 * createInvalidationTracker while building the database. clearAllTables empties all eight tables
 * in one transaction and then compacts the file. Each DAO accessor creates its object on first use
 * under the database's lock and returns the same object afterwards.
 */
package nz.co.dravonia.app.infrastructure.room;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import android.content.Context;

import delegate.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.AppDatabase;
import app.database.AppDatabase2;
import app.database.MessageDraftDao;
import app.database.DatabaseHelperBase;
import app.database.ConnectionRequestsStatusDao;
import app.database.MessageDaoHolder;
import app.data.SignalRLogDao;

import app.database.ConversationDatabase;
import app.data.NotificationDaoBase;
import app.data.NotificationLogDatabase;

public final class PlainDatabase_Impl extends PlainDatabase {
    /**
     * Every DAO field starts null and is set once by its accessor. Volatile lets the accessors
     * read it without locking and still see a fully built object.
     */
    public volatile MessageDraftDao userBadgesDao;
    public volatile AppDatabase supportedCountryDao;
    public volatile DatabaseHelperBase featureDao;
    public volatile MessageDaoHolder conversationUnreadCountDao;
    /**
     * Declared as the concrete NotificationLogDatabase that appVersionWarningDao builds, while
     * that accessor returns it as a NotificationDaoBase.
     */
    public volatile NotificationLogDatabase appVersionWarningDao;
    public volatile ConversationDatabase notificationLogDao;
    public volatile SignalRLogDao signalRLogDao;
    public volatile AppDatabase2 connectionRequestsStatusDao;

    // Builds the open helper from the configuration, schema version 31 and the schema identity hashes.
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room checks the hash stored in an existing file against the first string when opening it
        // and throws on a mismatch, so the hashes must change with the tables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 31, 2), "3e07283b4806edb4b2da5aa6e0139a90",
                "95b602c70a8f4212ad57f014a055281a");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    // Tracks changes on the tables of this database.
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap shadowTablesMap = new HashMap<>(0);
        final HashMap viewTables = new HashMap<>(0);
        // Only these eight tables can have change observers. This list and the DELETE statements
        // in clearAllTables name the same tables and must stay in step.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "SupportedCountry", "FeatureEntity", "ConversationUnreadCountEntity",
                "NotificationLogEntity", "AppVersionWarning", "SignalRLogEntity", "ConnectionRequestsStatusEntity",
                "UserBadgesEntity");
    }

    // Empties every table, then checkpoints the WAL and vacuums when no transaction is open.
    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction, so a failing DELETE leaves every table as
            // it was, because setTransactionSuccessful is never reached.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `SupportedCountry`");
            writableDatabase.execSQL("DELETE FROM `FeatureEntity`");
            writableDatabase.execSQL("DELETE FROM `ConversationUnreadCountEntity`");
            writableDatabase.execSQL("DELETE FROM `NotificationLogEntity`");
            writableDatabase.execSQL("DELETE FROM `AppVersionWarning`");
            writableDatabase.execSQL("DELETE FROM `SignalRLogEntity`");
            writableDatabase.execSQL("DELETE FROM `ConnectionRequestsStatusEntity`");
            writableDatabase.execSQL("DELETE FROM `UserBadgesEntity`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed, committing only
            // if setTransactionSuccessful ran.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction still holds this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    // DAO classes mapped to the type converters they need (none).
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // One entry per DAO type returned by the accessors, each mapped to an empty list.
        final HashMap<Class<?>, List<Class<?>>> result = new HashMap<Class<?>, List<Class<?>>>();
        result.put(AppDatabase2.class, Collections.emptyList());
        result.put(AppDatabase.class, Collections.emptyList());
        result.put(MessageDaoHolder.class, Collections.emptyList());
        result.put(NotificationDaoBase.class, Collections.emptyList());
        result.put(ConversationDatabase.class, Collections.emptyList());
        result.put(SignalRLogDao.class, Collections.emptyList());
        result.put(DatabaseHelperBase.class, Collections.emptyList());
        result.put(MessageDraftDao.class, Collections.emptyList());
        return result;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final ConversationDatabase notificationLogDao() {
        // On first call the field is null, so the lock is taken, the second check passes, and a
        // ConversationDatabase is built and stored. Later calls return at the first check without
        // locking.
        if (this.notificationLogDao != null) {
            return this.notificationLogDao;
        } else {
            synchronized(this) {
                if(this.notificationLogDao == null) {
                    this.notificationLogDao = new ConversationDatabase(this);
                }

                return this.notificationLogDao;
            }
        }
    }

    /**
     * Builds a ConnectionRequestsStatusDao and returns it as a DatabaseHelperBase; the same object
     * is returned for the life of this database instance.
     */
    @Override
    public final DatabaseHelperBase featureDao() {
        if (this.featureDao != null) {
            return this.featureDao;
        } else {
            synchronized(this) {
                if(this.featureDao == null) {
                    this.featureDao = new ConnectionRequestsStatusDao(this);
                }

                return this.featureDao;
            }
        }
    }

    /**
     * Every accessor locks on this database object, so first calls to different DAOs from
     * different threads wait on one another briefly.
     */
    @Override
    public final MessageDaoHolder conversationUnreadCountDao() {
        if (this.conversationUnreadCountDao != null) {
            return this.conversationUnreadCountDao;
        } else {
            synchronized(this) {
                if(this.conversationUnreadCountDao == null) {
                    this.conversationUnreadCountDao = new MessageDaoHolder(this);
                }

                return this.conversationUnreadCountDao;
            }
        }
    }

    /**
     * Builds an AppDatabase constructed with this database on first call; the recheck inside the
     * lock stops a second thread from replacing it.
     */
    @Override
    public final AppDatabase supportedCountryDao() {
        if (this.supportedCountryDao != null) {
            return this.supportedCountryDao;
        } else {
            synchronized(this) {
                if(this.supportedCountryDao == null) {
                    this.supportedCountryDao = new AppDatabase(this);
                }

                return this.supportedCountryDao;
            }
        }
    }

    /**
     * Builds a NotificationLogDatabase on first call, and the NotificationDaoBase return type lets
     * callers use it only through that type.
     */
    @Override
    public final NotificationDaoBase appVersionWarningDao() {
        if (this.appVersionWarningDao != null) {
            return this.appVersionWarningDao;
        } else {
            synchronized(this) {
                if(this.appVersionWarningDao == null) {
                    this.appVersionWarningDao = new NotificationLogDatabase(this);
                }

                return this.appVersionWarningDao;
            }
        }
    }

    @Override
    public final SignalRLogDao signalRLogDao() {
        if (this.signalRLogDao != null) {
            return this.signalRLogDao;
        } else {
            synchronized(this) {
                if(this.signalRLogDao == null) {
                    this.signalRLogDao = new SignalRLogDao(this);
                }

                return this.signalRLogDao;
            }
        }
    }

    @Override
    public final AppDatabase2 connectionRequestsStatusDao() {
        if (this.connectionRequestsStatusDao != null) {
            return this.connectionRequestsStatusDao;
        } else {
            synchronized(this) {
                if(this.connectionRequestsStatusDao == null) {
                    this.connectionRequestsStatusDao = new AppDatabase2(this);
                }

                return this.connectionRequestsStatusDao;
            }
        }
    }

    /**
     * If the MessageDraftDao constructor throws, the field stays null and the next call tries
     * again.
     */
    @Override
    public final MessageDraftDao userBadgesDao() {
        if (this.userBadgesDao != null) {
            return this.userBadgesDao;
        } else {
            synchronized(this) {
                if(this.userBadgesDao == null) {
                    this.userBadgesDao = new MessageDraftDao(this);
                }

                return this.userBadgesDao;
            }
        }
    }
}
