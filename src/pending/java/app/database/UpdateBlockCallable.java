/*
 * Writes a block value, a block state and a user name into one shared statement of the
 * ContactDaoImpl and runs it in a transaction, as a Callable returning Unit. Kind 0 uses
 * settingsAdapterFive and any other kind uses settingsAdapterFour; both paths bind the same three
 * arguments. The statement is acquired from its holder, bound, executed between beginTransaction
 * and endTransaction, and released in an outer finally.
 */
package app.database;

import java.util.concurrent.Callable;

import app.data.BlockState;
import app.database.converters.AppHelpers;
import app.invalidation.Database;
import app.sql.SharedSQLiteStatement;
import app.sqlite.SqliteStatement;
import kotlin.Unit;
import nz.co.dravonia.app.infrastructure.models.Block;

public final class UpdateBlockCallable implements Callable {
    public final int kind;
    public final ContactDaoImpl dao;
    public final Block block;
    public final BlockState status;
    /**
     * Bound at argument 3 with no null branch.
     */
    public final String userName;

    public UpdateBlockCallable(ContactDaoImpl contactDaoImpl, Block block, BlockState blockState, String str, int i) {
        this.kind = i;
        this.dao = contactDaoImpl;
        this.block = block;
        this.status = blockState;
        this.userName = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches run runUpdate, whose own switch picks the statement.
        switch (this.kind) {
            case 0:
                runUpdate();
                return Unit.INSTANCE;
            default:
                runUpdate();
                return Unit.INSTANCE;
        }
    }

    public final Unit runUpdate() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement sharedSQLiteStatement = this.dao.settingsAdapterFive;
                Database roomDatabase = this.dao.database;
                SqliteStatement acquire = sharedSQLiteStatement.acquire();
                // Binding runs before the try blocks, so only failures from beginTransaction
                // onward pass through the finally that releases the statement. A null JSON result
                // binds NULL at 1.
                String blockToJson = this.dao.blockConverter.blockToJson(this.block);
                if (blockToJson == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, blockToJson);
                }
                this.dao.timeConverter.getClass();
                // The block state goes in as the int from AppHelpers.ordinalOf; timeConverter is
                // only dereferenced.
                acquire.bindLong(2, AppHelpers.ordinalOf(this.status));
                acquire.bindString(3, this.userName);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The inner finally ends the transaction before the outer finally releases
                        // the statement, whether execute succeeds or throws.
                        acquire.execute();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            default:
                // Same steps as kind 0, against settingsAdapterFour.
                SharedSQLiteStatement sharedSQLiteStatement2 = this.dao.settingsAdapterFour;
                Database roomDatabase2 = this.dao.database;
                SqliteStatement acquire2 = sharedSQLiteStatement2.acquire();
                String blockToJson2 = this.dao.blockConverter.blockToJson(this.block);
                if (blockToJson2 == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, blockToJson2);
                }
                this.dao.timeConverter.getClass();
                acquire2.bindLong(2, AppHelpers.ordinalOf(this.status));
                acquire2.bindString(3, this.userName);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.execute();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire2);
                }
        }
    }
}
