/*
 * Concrete Room database for InMemoryDatabase that builds the open helper, watches five entity
 * tables for changes, wipes them on request and hands out two lazily created DAOs. Room calls
 * createOpenHelper and createInvalidationTracker while building the database. Each DAO accessor
 * then creates its object once and reuses it.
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

import app.database.BaseEntityAdapter;
import app.database.ConversationIdSync;
import app.database.ConversationWriteTransaction;
import app.database.MessageDao;
import app.database.MessageDao_Impl;
import app.database.IntegrationDao;
import app.database.MessageStore;

public final class InMemoryDatabase_Impl extends InMemoryDatabase {
    /**
     * Volatile so the unlocked read in messageDao never sees a half-built DAO published by another
     * thread.
     */
    public volatile ConversationIdSync messageDao;
    public volatile MessageDao_Impl workspaceDao;

    // Builds the open helper from the configuration, schema version 1 and the schema identity hashes.
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares these hashes with those stored in an existing database file when it opens
        // it, so they must change together with the tables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 1, 1), "92ffeeb239f515b612990b066368cf4b",
                "3a261a51c08c134a3eb1938291eba40c");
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
        HashMap _tableMapping_1 = new HashMap<>(0);
        HashMap _viewMapping_1 = new HashMap<>(0);
        // Only tables listed here can be observed, so a table added to the schema belongs both
        // here and in clearAllTables.
        return new InvalidationTracker(this, _tableMapping_1, _viewMapping_1, "MessageEntity", "MessageStatusEntity", "WorkspaceEntity", "IntegrationEntity", "InMemoryParticipantEntity");
    }

    // Empties every table, then checkpoints the WAL and vacuums when no transaction is open.
    @Override
    public final void clearAllTables() {
        // Room's check throws when called on the main thread unless the configuration allows
        // main-thread queries, so callers must run this in the background.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers all five deletes, so if a DELETE throws, no table is emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MessageEntity`");
            _db.execSQL("DELETE FROM `MessageStatusEntity`");
            _db.execSQL("DELETE FROM `WorkspaceEntity`");
            _db.execSQL("DELETE FROM `IntegrationEntity`");
            _db.execSQL("DELETE FROM `InMemoryParticipantEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends and its cursor is closed at once.
            // VACUUM is skipped while an outer transaction still holds the connection, since
            // SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // DAO classes mapped to the type converters they need (none).
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ConversationIdSync.class, Collections.emptyList());
        _typeConvertersMap.put(ConversationWriteTransaction.class, Collections.emptyList());
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(BaseEntityAdapter.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final ConversationIdSync messageDao() {
        // This is double-checked locking. After the first call the unlocked read returns the
        // stored DAO, and the second check under the lock stops two racing threads from each
        // building one.
        if (this.messageDao != null) {
            return this.messageDao;
        } else {
            synchronized(this) {
                if(this.messageDao == null) {
                    // The first caller builds an IntegrationDao constructed with this database,
                    // and later calls return that same object.
                    this.messageDao = new IntegrationDao(this);
                }

                return this.messageDao;
            }
        }
    }

    @Override
    public final MessageStore workspaceDao() {
        if (this.workspaceDao != null) {
            return this.workspaceDao;
        } else {
            synchronized(this) {
                if(this.workspaceDao == null) {
                    this.workspaceDao = new MessageDao_Impl(this);
                }

                return this.workspaceDao;
            }
        }
    }
}
