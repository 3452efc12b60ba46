package app.database;

import java.util.List;

import app.data.BlocklistEntity;
import app.util3.JsonConfig;

/**
 * One adapter class serves two statements: variant picks both the SQL in e() and the binding, so
 * both switches must stay in step.
 */
public final class BlocklistEntityAdapter extends M2.k_2 {
    public final int variant;
    public final ConversationDatabase2 owner;

    public BlocklistEntityAdapter(ConversationDatabase2 owner, M2.I_2 database, int variant) {
        super(database, 0);
        this.variant = variant;
        this.owner = owner;
    }

    // Variant 0 deletes by userId; any other variant updates the row.
    public final void bind(S2.i_2 statement, BlocklistEntity entity) {
        switch (variant) {
            case 0:
                statement.v(1, entity.userId);
                return;
            default:
                {
                    // The update binds userId twice, with position 1 setting the key and position
                    // 3 selecting the row, so the key never changes.
                    statement.v(1, entity.userId);
                    List blockedByMe = entity.blockedByMe;
                    String blockedByMeJson;
                    // A null list binds a null column rather than JSON text.
                    if (blockedByMe == null) {
                        blockedByMeJson = null;
                    } else {
                        blockedByMeJson = JsonConfig.gson.k(blockedByMe);
                    }
                    if (blockedByMeJson == null) {
                        statement.q0(2);
                    } else {
                        statement.v(2, blockedByMeJson);
                    }
                    statement.v(3, entity.userId);
                    return;
                }
        }
    }

    @Override
    public final String e() {
        switch (variant) {
            case 0:
                return "DELETE FROM `BlocklistEntity` WHERE `userId` = ?";
            default:
                // With UPDATE OR ABORT, a constraint violation aborts this statement and rolls
                // back its changes.
                return "UPDATE OR ABORT `BlocklistEntity` SET `userId` = ?,`blockedByMe` = ? WHERE `userId` = ?";
        }
    }

    @Override
    public final void u(S2.i_2 statement, Object o) {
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
