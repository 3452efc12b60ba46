package app.database;

import androidx.room.RoomDatabase;
import app.data.AuthTokenEntity;
import app.ui2.BaseDao;
import app.util4.Y2_2;
import data.store.DeleteStatement;

public final class ConversationWriteTransaction extends BaseDao {
    public final RoomDatabase database;
    public final TokenInsertAdapter conversationWriter;
    public final DeleteStatement upsertTransaction;

    public ConversationWriteTransaction(RoomDatabase database) {
        this.database = database;
        int i = 0;
        conversationWriter = new TokenInsertAdapter(database, i);
        new TokenInsertAdapter(database, 1);
        new TokenEntityWriter(database, i);
        new TokenEntityWriter(database, 1);
        upsertTransaction = new DeleteStatement(this, database, 6);
    }

    @Override
    public final Object upsert(Object authToken, sb.e_2 continuation) {
        return Y2_2.b(database, new DatabaseTask(this, (AuthTokenEntity) authToken, 13), continuation);
    }
}
