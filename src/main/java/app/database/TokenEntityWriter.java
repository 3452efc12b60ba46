/*
 * Binds an auth-token entity to one of two Room write statements, picked by `variant`: 0 deletes
 * the row whose `id` matches, and any other value rewrites every column of the row found by its
 * current `id`. Room asks createQuery for the SQL text and calls bind once per entity. Both switch
 * on the same `variant`, so the placeholder positions filled in bindToken must stay in step with
 * the query that createQuery returns.
 */
package app.database;

import app.data.AuthTokenEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TokenEntityWriter extends EntityDeletionOrUpdateAdapter {
    /**
     * Set once in the constructor and read by every method: 0 selects the delete statement, and
     * any other value (1, 5, -1) selects the update statement.
     */
    public final int variant;

    public TokenEntityWriter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    /**
     * Placeholders are 1-based. In the update case `id` is bound twice from the same field:
     * position 6 sets the column and position 7 feeds the WHERE clause, so the row keeps its id.
     */
    public final void bindToken(SupportSQLiteStatement sqliteStatement, AuthTokenEntity authTokenEntity) {
        switch (variant) {
            case 0:
                {
                    Long id = authTokenEntity.id;
                    // A null id binds SQL NULL, and `id = NULL` is never true in SQL, so such a
                    // delete matches no row.
                    if (id == null) {
                        sqliteStatement.bindNull(1);
                    } else {
                        sqliteStatement.bindLong(1, id);
                    }
                    return;
                }
            default:
                {
                    sqliteStatement.bindString(1, authTokenEntity.accessToken);
                    sqliteStatement.bindString(2, authTokenEntity.refreshToken);
                    sqliteStatement.bindLong(3, authTokenEntity.expiresIn);
                    sqliteStatement.bindString(4, authTokenEntity.tokenType);
                    sqliteStatement.bindLong(5, authTokenEntity.createTime);
                    Long id = authTokenEntity.id;
                    if (id == null) {
                        sqliteStatement.bindNull(6);
                    } else {
                        sqliteStatement.bindLong(6, id);
                    }
                    Long whereId = authTokenEntity.id;
                    if (whereId == null) {
                        sqliteStatement.bindNull(7);
                    } else {
                        sqliteStatement.bindLong(7, whereId);
                    }
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `TokenEntity` WHERE `id` = ?";
            default:
                // OR ABORT stops this one statement on a constraint conflict. The column order
                // here (five data columns, `id`, then the WHERE `id`) is the order bindToken binds
                // in.
                return "UPDATE OR ABORT `TokenEntity` SET `accessToken` = ?,`refreshToken` = ?,`expiresIn` = ?,`tokenType` = ?,`createTime` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                bindToken(sqliteStatement, (AuthTokenEntity) obj);
                return;
            default:
                bindToken(sqliteStatement, (AuthTokenEntity) obj);
                return;
        }
    }
}
