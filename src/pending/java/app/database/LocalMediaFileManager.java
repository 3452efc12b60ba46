/*
 * Callable that runs one parameterised update in a transaction, picking its DAO and SQL by kind.
 * Kind 0 sets a contact's connection and connection state through ContactDaoImpl, kind 1 moves
 * call logs between states through AttachmentDao, and kind 2 updates a conversation status through
 * ConversationDao. Constructor arguments are stored untyped and cast in each branch, so the caller
 * must pass the DAO and argument types its kind expects, or a ClassCastException follows. Kinds 0
 * and 2 return Unit; kind 1 returns the changed row count.
 */
package app.database;

import app.consent.compose.ComposeHelpers;
import app.invalidation.Database;
import app.media.MediaComponents;
import app.data.LocalConnectionState;
import app.model2.CallState;
import app.ui2.ContinuationImpl;
import app.util4.PlaceholderHelper;
import shared.SharedSQLiteStatement;
import sqlite.SqliteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.Connection;

public final class LocalMediaFileManager implements Callable{
    public final int kind;
    public final ContinuationImpl dao;
    /**
     * Holds the Connection for kind 0, the id list for kind 1, and the state bound first for kind
     * 2.
     */
    public final Object firstArg;
    /**
     * Holds the LocalConnectionState for kind 0, the SET state for kind 1, and the state bound
     * last for kind 2.
     */
    public final Enum enumArg;
    /**
     * Holds the String id bound last for kind 0, the state matched in WHERE for kind 1, and the
     * String bound second for kind 2.
     */
    public final Object lastArg;

    public LocalMediaFileManager(ContinuationImpl continuationImpl, Object first, Enum enumValue, Object last, int i) {
        this.kind = i;
        this.dao = continuationImpl;
        this.firstArg = first;
        this.enumArg = enumValue;
        this.lastArg = last;
    }

    /**
     * Handles kinds 0 and 2; kind 1 is built directly in call. Each branch acquires a shared
     * statement, binds it, runs it in a transaction, and hands the statement back in the outer
     * finally even when the update throws.
     */
    public final Unit execute() {
        Unit unit = Unit.a;
        int i = this.kind;
        Enum enumValue = this.enumArg;
        Object last = this.lastArg;
        Object first = this.firstArg;
        ContinuationImpl continuationImpl = this.dao;
        switch (i) {
            case 0:
                ContactDaoImpl contactDaoImpl = (ContactDaoImpl) continuationImpl;
                SharedSQLiteStatement sharedSQLiteStatement = contactDaoImpl.statement;
                SharedSQLiteStatement sharedSQLiteStatement1 = contactDaoImpl.statement;
                SqliteStatement acquire = sharedSQLiteStatement.acquire();
                Connection connection = (Connection) first;
                // A null JSON result is bound as SQL NULL instead of a string.
                String str = contactDaoImpl.connectionConverter.connectionToJson(connection);
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                LocalConnectionState localConnectionState = (LocalConnectionState) enumValue;
                contactDaoImpl.booleanConverter.getClass();
                // Parameter order is connection JSON, state as a long, then the id in the last
                // slot.
                acquire.bindLong(2, MediaComponents.connectionStateToLong(localConnectionState));
                acquire.bindString(3, (String) last);
                try {
                    ((ContactDaoImpl) continuationImpl).database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ((ContactDaoImpl) continuationImpl).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((ContactDaoImpl) continuationImpl).database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement1.release(acquire);
                }
            default:
                ConversationDao conversationDao = (ConversationDao) continuationImpl;
                SharedSQLiteStatement sharedSQLiteStatement2 = conversationDao.conversationUpdate;
                SharedSQLiteStatement sharedSQLiteStatement3 = conversationDao.conversationUpdate;
                SqliteStatement acquire2 = sharedSQLiteStatement2.acquire();
                // Binds firstArg at 1, the String at 2 and enumArg at 3; with the four-argument
                // constructor these are newState, value and currentState.
                acquire2.bindString(1, ConversationDao.statusToString((CallState) first));
                acquire2.bindString(2, (String) last);
                acquire2.bindString(3, ConversationDao.statusToString((CallState) enumValue));
                try {
                    ((ConversationDao) continuationImpl).database.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        ((ConversationDao) continuationImpl).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((ConversationDao) continuationImpl).database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement3.release(acquire2);
                }
        }
    }
    @Override
    public final Object call() {
        // Kinds 0 and 2 both go through execute, whose default branch serves kind 2.
        int i = this.kind;
        Unit unit = Unit.a;
        switch (i) {
            case 0:
                execute();
                return unit;
            case 1:
                // Here the old state comes before the ids. For ids [a, b] the slots are new state
                // 1, old state 2, and ids 3 and 4, while AttachmentDao.updateEndedCallLogs puts
                // the old state last.
                StringBuilder newBuilder = ComposeHelpers.newBuilder("UPDATE CallLogEntity SET userState = ? WHERE userState = ? AND callId IN (");
                List list = (List) this.firstArg;
                PlaceholderHelper.appendPlaceholders(list.size(), newBuilder);
                String stringBuilder = newBuilder.append(")").toString();
                ContinuationImpl continuationImpl = this.dao;
                AttachmentDao attachmentDao = (AttachmentDao) continuationImpl;
                SqliteStatement compileStatement = attachmentDao.database.compileStatement(stringBuilder);
                compileStatement.bindString(1, AttachmentDao.stateToString((CallState) this.enumArg));
                compileStatement.bindString(2, AttachmentDao.stateToString((CallState) this.lastArg));
                int i2 = 3;
                for (String str : (List<String>) list) {
                    compileStatement.bindString(i2, str);
                    i2++;
                }
                Database database = attachmentDao.database;
                // The count is returned only after setTransactionSuccessful; if either call
                // throws, endTransaction in the finally block rolls the update back.
                database.beginTransaction();
                try {
                    Integer valueOf = compileStatement.executeUpdateDelete();
                    ((AttachmentDao) continuationImpl).database.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    database.endTransaction();
                }
            default:
                execute();
                return unit;
        }
    }

    /**
     * Always builds a kind 2 instance; enumArg receives the fourth argument and lastArg the third,
     * matching the binding order in execute.
     */
    public LocalMediaFileManager(ConversationDao conversationDao, CallState newState, String value, CallState currentState) {
        this.kind = 2;
        this.dao = conversationDao;
        this.firstArg = newState;
        this.lastArg = value;
        this.enumArg = currentState;
    }
}
