/*
 * Binds BlocklistEntity values into a Room statement whose SQL depends on the variant fixed at
 * construction. Variant 0 deletes a row by userId, and every other variant rewrites userId and
 * blockedByMe for the row matched by userId. createQuery and bind switch on the same field, so
 * their placeholder counts (one for variant 0, three for the rest) must stay in step.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import java.util.List;

import app.data.BlocklistEntity;
import app.util3.JsonConfig;

public final class BlocklistEntityAdapter extends EntityDeletionOrUpdateAdapter {
    public final int variant;
    public final ConversationDatabase2 owner;

    public BlocklistEntityAdapter(ConversationDatabase2 owner, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    // Variant 0 deletes by userId; any other variant updates the row.
    public final void bind(SupportSQLiteStatement statement, BlocklistEntity entity) {
        switch (variant) {
            case 0:
                statement.bindString(1, entity.userId);
                return;
            default:
                {
                    statement.bindString(1, entity.userId);
                    List blockedByMe = entity.blockedByMe;
                    String blockedByMeJson;
                    if (blockedByMe == null) {
                        blockedByMeJson = null;
                    } else {
                        // The blockedByMe list is stored as JSON text made by the shared Gson
                        // instance, and a null list is bound as SQL NULL at position 2.
                        blockedByMeJson = JsonConfig.gson.toJson(blockedByMe);
                    }
                    if (blockedByMeJson == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, blockedByMeJson);
                    }
                    // Position 3 fills the WHERE clause with the same userId, so the update
                    // targets the row with that key and leaves its userId as it was.
                    statement.bindString(3, entity.userId);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `BlocklistEntity` WHERE `userId` = ?";
            default:
                return "UPDATE OR ABORT `BlocklistEntity` SET `userId` = ?,`blockedByMe` = ? WHERE `userId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        switch (variant) {
            case 0:
                bind(statement, (BlocklistEntity) o);
                return;
            default:
                bind(statement, (BlocklistEntity) o);
                return;
        }
    }
}
