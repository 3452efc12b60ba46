/*
 * Room insertion adapter that writes BlocklistEntity rows made of a user id and a JSON-encoded
 * blocked list. The variant chosen at construction selects the conflict rule in createQuery. Room
 * uses createQuery to build the INSERT statement, then calls bind for each entity, which forwards
 * to bindValues to fill the two placeholders in column order.
 */
package app.database;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.util3.JsonConfig;
import app.data.BlocklistEntity;

public final class BlocklistInsertionAdapter extends EntityInsertionAdapter {
    /**
     * 0 gives INSERT OR REPLACE, so a conflicting row is overwritten; every other value gives
     * INSERT OR IGNORE, which keeps the existing row and drops the new one.
     */
    public final int variant;
    public final ConversationDatabase2 conversationDatabase;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        switch (this.variant) {
            case 0: {
                this.bindValues(statement, (BlocklistEntity) object);
                return;
            }
            default: {
                this.bindValues(statement, (BlocklistEntity) object);
                return;
            }
        }
    }

    /**
     * Placeholder 1 gets userId and placeholder 2 gets the Gson JSON of blockedByMe. A null list
     * binds SQL NULL rather than a JSON string, and both switch branches bind in the same way.
     */
    public final void bindValues(SupportSQLiteStatement statement, BlocklistEntity entity) {
        String json = null;
        switch (this.variant) {
            case 0: {
                statement.bindString(1, entity.userId);
                List blockedByMe = entity.blockedByMe;
                if (blockedByMe != null) {
                    json = JsonConfig.gson.toJson(blockedByMe);
                }
                // json is still null only when blockedByMe was null, because the Gson call is
                // skipped.
                if (json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, json);
                }
                return;
            }
            default: {
                statement.bindString(1, entity.userId);
                List blockedByMe = entity.blockedByMe;
                if (blockedByMe != null) {
                    json = JsonConfig.gson.toJson(blockedByMe);
                }
                if (json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, json);
                }
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0: {
                return "INSERT OR REPLACE INTO `BlocklistEntity` (`userId`,`blockedByMe`) VALUES (?,?)";
            }
            default: {
                return "INSERT OR IGNORE INTO `BlocklistEntity` (`userId`,`blockedByMe`) VALUES (?,?)";
            }
        }
    }

    public BlocklistInsertionAdapter(ConversationDatabase2 conversationDatabase2, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.conversationDatabase = conversationDatabase2;
    }
}
