/*
 * Room-backed access to ContactEntity rows: reads by id, workspace or name, single-row upserts,
 * connection writes, bulk inserts and updates of partial contact entities, and two shared update
 * statements. Every operation goes through CoroutinesRoom.execute or createFlow on the one
 * RoomDatabase, passing true (run in a transaction) for writes and false for reads. The converter
 * fields are shared state: the adapters built in the constructor receive this instance and call
 * back into these converters while binding. Most reads acquire a pooled RoomSQLiteQuery, bind its
 * parameters and pass it to a UserQueryTask.
 */
package app.database;

import converters.Converters;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import android.os.CancellationSignal;


import java.util.List;
import java.util.TreeMap;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import app.data.ContactEntity;
import app.data.LocalConnectionState;
import app.database.typeconverters.ItemListConverter;
import app.database.typeconverters.StringListConverter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.media.MediaComponents;
import app.tasks.InsertEntityTask;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.models.BlockConverter;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.ConnectionConverter;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatusConverter;

public final class ContactDaoImpl extends ContactEntityDao {
    /**
     * Converters used by the adapters through their reference to this DAO; field initialisers run
     * before the constructor body, so they already exist when the adapters are created.
     */
    public final ItemListConverter listConverter = new ItemListConverter();
    public final Converters dateConverter = new Converters();
    public final ConnectionConverter connectionConverter = new ConnectionConverter();
    public final MediaComponents booleanConverter = new MediaComponents(0);
    public final Converters timeConverter = new Converters();
    public final BlockConverter blockConverter = new BlockConverter();
    public final VerificationStatusConverter verificationStatusConverter = new VerificationStatusConverter();
    public final StringListConverter professionsConverter = new StringListConverter();
    /**
     * Every read and write in this class runs against this database.
     */
    public final RoomDatabase __db;
    public final ContactEntityInsertAdapter contactInsertAdapter;
    public final ContactEntityInsertAdapter contactDeleteAdapter;
    public final ContactEntityInsertAdapter contactUpdateAdapter;
    public final ContactEntityDeletionOrUpdateAdapter contactEntityAdapter;
    public final ContactEntityDeletionOrUpdateAdapter contactEntityUpdateAdapter;
    public final ContactUpdateQuery settingsAdapterOne;
    public final ContactUpdateQuery settingsAdapterTwo;
    public final ContactUpdateQuery settingsAdapterThree;
    public final ContactUpdateQuery settingsAdapterFour;
    public final ContactUpdateQuery settingsAdapterFive;
    public final ContactUpdateQuery settingsAdapterSix;

    public ContactDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Each adapter receives this DAO so that it can reach the converter fields above while
        // binding; the number picks the adapter's SQL form.
        this.contactInsertAdapter = new ContactEntityInsertAdapter(this, database, 0);
        new ContactEntityInsertAdapter(this, database, 1);
        this.contactDeleteAdapter = new ContactEntityInsertAdapter(this, database, 2);
        this.contactUpdateAdapter = new ContactEntityInsertAdapter(this, database, 3);
        new ContactEntityDeletionOrUpdateAdapter(this, database, 0);
        new ContactEntityDeletionOrUpdateAdapter(this, database, 1);
        this.contactEntityAdapter = new ContactEntityDeletionOrUpdateAdapter(this, database, 2);
        this.contactEntityUpdateAdapter = new ContactEntityDeletionOrUpdateAdapter(this, database, 3);
        // settingsAdapterOne (kind 5) is run by deleteAll with nothing bound; settingsAdapterTwo
        // (kind 0) is run by resetCompanySyncInfo with the workspace id at parameter 1.
        this.settingsAdapterOne = new ContactUpdateQuery(database, 5);
        this.settingsAdapterTwo = new ContactUpdateQuery(database, 0);
        this.settingsAdapterThree = new ContactUpdateQuery(database, 1);
        this.settingsAdapterFour = new ContactUpdateQuery(database, 2);
        this.settingsAdapterFive = new ContactUpdateQuery(database, 3);
        this.settingsAdapterSix = new ContactUpdateQuery(database, 4);
    }

    public final Object upsertContact(ContactEntity obj, Continuation resumable) {
        ContactEntity contactEntity = obj;
        // The single entity is written through contactInsertAdapter inside a transaction, since
        // the second argument to execute is true.
        InsertEntityTask taskRunner = new InsertEntityTask(this.__db, this.contactInsertAdapter, contactEntity);
        return CoroutinesRoom.execute(this.__db, true, taskRunner, resumable);
    }

    public final Object getContact(String str, Continuation suspendStep) {
        // reading the pool makes sure the query class is initialised
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The 1 is the number of parameters the query holds; the id is then bound at index 1.
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * from ContactEntity where id = ?", 1);
        roomSqlQuery.bindString(1, str);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask userQueryTask = new UserQueryTask(this, roomSqlQuery, 0);
        return CoroutinesRoom.execute(this.__db, false, signal, userQueryTask, suspendStep);
    }

    public final Object saveConnection(String str, Connection connection, LocalConnectionState localConnectionState, Continuation suspendStep) {
        // Runs the connection, its local state and the contact id as one write task through
        // CoroutinesRoom.execute.
        WriteTask writeTask = new WriteTask(this, connection, localConnectionState, str, 0);
        return CoroutinesRoom.execute(this.__db, true, writeTask, suspendStep);
    }

    public final Object updateConnection(String id, Connection connection, LocalConnectionState state, Continuation continuation) {
        // Builds the same kind-0 WriteTask as saveConnection, with the id passed last, and runs it
        // as a transactional write.
        return CoroutinesRoom.execute(this.__db, true, new WriteTask(this, connection, state, id, 0), continuation);
    }

    public final Flow<ContactEntity> observeContact(String userId) {
        // Room's createFlow re-runs this query whenever the listed ContactEntity table changes, so
        // collectors receive each new state of the contact.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ContactEntity where id = ?", 1);
        query.bindString(1, userId);
        // Kind 1 reads the first row and keeps the query until the task is collected.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"ContactEntity"}, new UserQueryTask(this, query, 1));
    }

    public final Object getContactsByWorkspace(String workspaceId, boolean includeBlocked, Continuation continuation) {
        // For example, includeBlocked true binds 1, making "localBlockState = 0 OR 1" true for
        // every row; false binds 0, so only rows with localBlockState 0 pass. The workspace id
        // matches when it appears anywhere in the stored workplaces text.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from ContactEntity where (localBlockState = 0 OR ?) AND workplaces LIKE '%' || ? || '%'", 2);
        query.bindLong(1, includeBlocked ? 1L : 0L);
        query.bindString(2, workspaceId);
        // Kind 2 reads every row and releases the query after the read.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new UserQueryTask(this, query, 2), continuation);
    }

    /** Contacts whose full name contains the query; read like getContactsByWorkspace. */
    public final Object searchContacts(String query, Continuation continuation) {
        // First and last name are joined with one space before matching, so firstName "Ann" and
        // lastName "Lee" give "Ann Lee", which the query "n L" matches.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * from ContactEntity where (firstName || ' ' || lastName) LIKE '%' || ? || '%'", 1);
        roomQuery.bindString(1, query);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new UserQueryTask(this, roomQuery, 2), continuation);
    }

    /** Connected contacts (localConnectionState 1) whose full name contains the name. */
    public final Object searchConnectedContacts(String name, Continuation continuation) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * from ContactEntity where localConnectionState = 1 AND (firstName || ' ' || lastName) LIKE '%' || ? || '%'", 1);
        roomQuery.bindString(1, name);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new UserQueryTask(this, roomQuery, 2), continuation);
    }

    public final Object deleteAll(Continuation continuation) {
        // runStatement binds nothing here because the argument is null, so the statement runs with
        // no bound parameters.
        return CoroutinesRoom.execute(this.__db, true, () -> runStatement(this.settingsAdapterOne, null), continuation);
    }

    public final Object resetCompanySyncInfo(String workspaceId, Continuation continuation) {
        // The workspace id is bound at parameter 1 of the kind-0 statement, inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, () -> runStatement(this.settingsAdapterTwo, workspaceId), continuation);
    }

    /** INSERT OR IGNORE of ContactWithoutPrivacyEntity rows; -1 marks a row already stored. */
    public final Object filterNewEntities(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TransactionCallable(this, entities, 0), continuation);
    }

    /** Updates stored rows from ContactWithoutPrivacyEntity values, leaving email and phone as they are. */
    public final Object insertConnections(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TransactionCallable(this, entities, 2), continuation);
    }

    /** INSERT OR IGNORE of ConnectedContactEntity rows; -1 marks a row already stored. */
    public final Object markRead(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TransactionCallable(this, entities, 1), continuation);
    }

    /** Updates stored rows from ConnectedContactEntity values, leaving the block columns as they are. */
    public final Object updateReadConnections(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new TransactionCallable(this, entities, 3), continuation);
    }

    /**
     * How many ContactEntity rows have this id: 1 when the contact is stored locally, 0 when not.
     * Read like getContact, with the id as the single parameter.
     */
    @Override
    public final Object fetchConnection(String id, Continuation<? super Long> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) from ContactEntity where id = ?", 1);
        query.bindString(1, id);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), () -> {
            android.database.Cursor cursor = DBUtil.query(this.__db, query, false, null);
            try {
                // moveToFirst returning false yields 0; otherwise the count in column 0 is
                // returned.
                return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            } finally {
                // The cursor is closed and the pooled query released in finally, so both happen
                // even when reading throws.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    /** Runs one of the shared statements in a transaction, binding arg (when given) at index 1. */
    private Unit runStatement(SharedSQLiteStatement shared, String arg) {
        // The statement is acquired before binding and always handed back in the outer finally,
        // even if the transaction fails.
        SupportSQLiteStatement statement = shared.acquire();
        if (arg != null) {
            statement.bindString(1, arg);
        }
        try {
            // setTransactionSuccessful must run before endTransaction; if executeUpdateDelete
            // throws, it is skipped and endTransaction rolls the change back.
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
        return Unit.INSTANCE;
    }
}
