package app.runners;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import app.database.ConversationDao2;
import converters.Converters;
import kotlin.Unit;

/**
 * A conversation write that takes two arguments besides the DAO. Kind 7 stores a conversation's
 * participant list: it binds first (the list, as JSON) and second (the conversation id) to
 * ConversationDao2.updateQuery2 ("UPDATE ConversationEntity SET participants = ? WHERE
 * conversation_id = ?") and runs it in a transaction. Kind 7 is the only kind.
 */
public final class ThreeArgTaskRunner implements Callable<Unit> {
    public final int kind;
    public final ConversationDao2 dao;
    public final Object first;
    public final Object second;

    public ThreeArgTaskRunner(int kind, ConversationDao2 dao, Object first, Object second) {
        this.kind = kind;
        this.dao = dao;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement shared = this.dao.updateQuery2;
        SupportSQLiteStatement statement = shared.acquire();
        String json = Converters.participantsToJson((List<?>) this.first);
        if (json == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, json);
        }
        statement.bindString(2, (String) this.second);
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
        return Unit.INSTANCE;
    }
}
