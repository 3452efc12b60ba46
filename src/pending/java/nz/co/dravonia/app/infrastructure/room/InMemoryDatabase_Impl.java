package nz.co.dravonia.app.infrastructure.room;

import M2.N_2;
import M2.i_2;
import M2.v_2;

import S2.b_2;
import S2.d_2;
import S2.f_2;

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
import database.MessageDao;
import app.database.MessageDao_Impl;

public final class InMemoryDatabase_Impl extends InMemoryDatabase {
    /**
     * Both fields are volatile, so an unlocked read in the accessors sees only a fully built DAO.
     */
    public volatile ConversationIdSync messageDao;
    public volatile MessageDao_Impl workspaceDao;

    // Builds the open helper from the configuration, schema version 1 and the schema identity hashes.
    @Override
    public final f_2 g(i_2 configuration) {
        N_2 openHelper = new N_2(configuration, new OpenHelperDelegate(this, 1, 1), "92ffeeb239f515b612990b066368cf4b",
                "3a261a51c08c134a3eb1938291eba40c");
        Context context = configuration.a;
        d_2 helperConfiguration = new d_2(context, configuration.b, openHelper, false, false);
        return configuration.c.a(helperConfiguration);
    }

    @Override
    public final List h(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations: the specs map is ignored and a new empty list is returned on
        // each call.
        return new ArrayList<>();
    }

    // Tracks changes on the tables of this database.
    @Override
    public final v_2 f() {
        HashMap _tableMapping_1 = new HashMap<>(0);
        HashMap _viewMapping_1 = new HashMap<>(0);
        // These five table names must match the tables emptied in d(); add a new table to both
        // lists.
        return new v_2(this, _tableMapping_1, _viewMapping_1, "MessageEntity", "MessageStatusEntity", "WorkspaceEntity", "IntegrationEntity", "InMemoryParticipantEntity");
    }

    // Empties every table, then checkpoints the WAL and vacuums when no transaction is open.
    @Override
    public final void d() {
        // Order matters: super.a() runs before the writable database is fetched, the deletes run
        // between super.c() and super.q(), and super.l() always runs.
        super.a();
        b_2 _db = super.i().getWritableDatabase();
        try {
            super.c();
            _db.u("DELETE FROM `MessageEntity`");
            _db.u("DELETE FROM `MessageStatusEntity`");
            _db.u("DELETE FROM `WorkspaceEntity`");
            _db.u("DELETE FROM `IntegrationEntity`");
            _db.u("DELETE FROM `InMemoryParticipantEntity`");
            super.q();
        } finally {
            super.l();
            // This sits in finally, so the checkpoint runs even when a delete throws; the result
            // of b0 is closed at once.
            _db.b0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.t0()) {
                _db.u("VACUUM");
            }
        }
    }

    // DAO classes mapped to the type converters they need (none).
    @Override
    public final Map k() {
        HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ConversationIdSync.class, Collections.emptyList());
        _typeConvertersMap.put(ConversationWriteTransaction.class, Collections.emptyList());
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(BaseEntityAdapter.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set j() {
        // Returns a new empty set on every call.
        return new HashSet<>();
    }

    @Override
    public final ConversationIdSync messageDao() {
        // Double-checked creation: the second null check under the lock stops two threads from
        // each building a DAO.
        if (this.messageDao != null) {
            return this.messageDao;
        } else {
            synchronized(this) {
                if(this.messageDao == null) {
                    this.messageDao = new ConversationIdSync(this);
                }

                return this.messageDao;
            }
        }
    }

    @Override
    public final MessageDao workspaceDao() {
        // Same pattern; the field is declared MessageDao_Impl while the method returns MessageDao.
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
