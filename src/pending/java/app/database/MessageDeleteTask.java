/*
 * Runs one of three shared statements held by a ConversationDao, chosen by kind, with marker bound
 * at position 1 and conversationId at position 2. call() sends kinds 0 and 1 through
 * executeUpdate, which returns the boxed int from the statement's z(). Any other kind uses
 * messageInsertAdapter and returns Unit.INSTANCE. On every path the statement comes from an
 * adapter's c(), z() runs between the database's c() and l(), and the statement is handed back to
 * the adapter's r().
 */
package app.database;

import java.util.concurrent.Callable;

import M2.I_2;
import S2.i_2;
import j.e_2;
import kotlin.Unit;

public final class MessageDeleteTask implements Callable {
    // Selects which of the DAO's shared statements is executed.
    public final int kind;
    public final ConversationDao dao;
    public final String marker;
    public final String conversationId;

    /**
     * The constructor takes its arguments as dao, marker, conversationId, then kind, so the two
     * strings must not be swapped by callers.
     */
    public MessageDeleteTask(ConversationDao conversationDao, String str, String str2, int i) {
        this.kind = i;
        this.dao = conversationDao;
        this.marker = str;
        this.conversationId = str2;
    }

    public final Integer executeUpdate() {
        // Kind 0 uses messageDeleteAdapter and every other kind uses conversationUpdateAdapter, so
        // kind 1 from call() lands on conversationUpdateAdapter.
        switch (this.kind) {
            case 0:
                ConversationDao conversationDao = this.dao;
                e_2 roomSQLiteQuery = conversationDao.messageDeleteAdapter;
                I_2 roomDatabase = conversationDao.database;
                i_2 acquire = roomSQLiteQuery.c();
                String str = this.marker;
                // A null marker is bound through q0 instead of v, while conversationId gets no
                // null check.
                if (str == null) {
                    acquire.q0(1);
                } else {
                    acquire.v(1, str);
                }
                String str2 = this.conversationId;
                acquire.v(2, str2);
                Integer valueOf;
                try {
                    roomDatabase.c();
                    try {
                        valueOf = Integer.valueOf(acquire.z());
                        // q() is reached only when z() returns normally, whereas l() in the inner
                        // finally runs either way.
                        roomDatabase.q();
                    } finally {
                        roomDatabase.l();
                    }
                } finally {
                    // The outer finally hands the statement back through r() even if the database
                    // calls or z() throw.
                    roomSQLiteQuery.r(acquire);
                }
                return valueOf;
            default:
                ConversationDao conversationDao2 = this.dao;
                e_2 roomSQLiteQuery2 = conversationDao2.conversationUpdateAdapter;
                I_2 roomDatabase2 = conversationDao2.database;
                i_2 acquire2 = roomSQLiteQuery2.c();
                String str3 = this.marker;
                if (str3 == null) {
                    acquire2.q0(1);
                } else {
                    acquire2.v(1, str3);
                }
                String str4 = this.conversationId;
                acquire2.v(2, str4);
                Integer valueOf2;
                try {
                    roomDatabase2.c();
                    try {
                        valueOf2 = Integer.valueOf(acquire2.z());
                        roomDatabase2.q();
                    } finally {
                        roomDatabase2.l();
                    }
                } finally {
                    roomSQLiteQuery2.r(acquire2);
                }
                return valueOf2;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return executeUpdate();
            case 1:
                return executeUpdate();
            // Kinds other than 0 and 1, for example 2, bind the same two values on
            // messageInsertAdapter's statement and discard z()'s result.
            default:
                ConversationDao conversationDao = this.dao;
                e_2 roomSQLiteQuery = conversationDao.messageInsertAdapter;
                I_2 roomDatabase = conversationDao.database;
                i_2 acquire = roomSQLiteQuery.c();
                String str = this.marker;
                if (str == null) {
                    acquire.q0(1);
                } else {
                    acquire.v(1, str);
                }
                acquire.v(2, this.conversationId);
                try {
                    roomDatabase.c();
                    try {
                        acquire.z();
                        roomDatabase.q();
                    } finally {
                        roomDatabase.l();
                    }
                } finally {
                    roomSQLiteQuery.r(acquire);
                }
                return Unit.INSTANCE;
        }
    }
}
