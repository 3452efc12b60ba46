/*
 * Binds a contact's connection JSON, connection-state number and id into the DAO's shared update
 * statement, runs it inside a transaction, then hands the statement back. Callers get Unit; the
 * count of updated rows is discarded.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.data.LocalConnectionState;
import app.media.MediaComponents;
import kotlin.Unit;
import nz.co.dravonia.app.infrastructure.models.Connection;

/**
 * Stores a contact's connection and its local connection state in one transaction, through
 * ContactDaoImpl.settingsAdapterSix ("UPDATE ContactEntity SET connection = ?, localConnectionState
 * = ? where id = ?"). A null connection stores NULL (a disconnected contact). Kind 0 is the only
 * kind.
 */
public final class WriteTask implements Callable<Unit> {
    public final ContactDaoImpl dao;
    public final Connection connection;
    public final LocalConnectionState state;
    public final String contactId;
    public final int kind;

    public WriteTask(ContactDaoImpl dao, Connection connection, LocalConnectionState state, String contactId, int kind) {
        this.dao = dao;
        this.connection = connection;
        this.state = state;
        this.contactId = contactId;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement shared = this.dao.settingsAdapterSix;
        SupportSQLiteStatement statement = shared.acquire();
        String connectionJson = this.connection == null ? null : this.dao.connectionConverter.connectionToJson(this.connection);
        // NULL is also bound when the converter itself returns null for a non-null connection.
        if (connectionJson == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, connectionJson);
        }
        // The state is stored as the number MediaComponents gives for it, not as a name.
        statement.bindLong(2, MediaComponents.localConnectionStateOrdinal(this.state));
        statement.bindString(3, this.contactId);
        try {
            this.dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Only reached when the update succeeds; if executeUpdateDelete throws,
                // endTransaction rolls the change back.
                this.dao.__db.setTransactionSuccessful();
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement goes back for reuse even when
            // the transaction fails.
            shared.release(statement);
        }
        return Unit.INSTANCE;
    }
}
