/*
 * Binds AppVersionWarning objects into Room insert statements for the AppVersionWarning table. The
 * kind given at construction picks the conflict policy in createQuery: 0 replaces an existing row,
 * and any other value skips the conflicting insert. bind casts the object and hands it to
 * bindWarning, which fills the three placeholders in column order.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.data.AppVersionWarning;
import app.data.UpdateAction;
import app.media.MediaComponents;

public final class AppVersionWarningInsertAdapter extends EntityInsertionAdapter {

    public final ConversationDatabase dao;

    /**
     * Fixed per instance; for example, 0 gives INSERT OR REPLACE, while 1 or -1 both give INSERT
     * OR IGNORE.
     */
    public final int kind;

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `AppVersionWarning` (`updateAction`,`updateMinVersion`,`warningMessage`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `AppVersionWarning` (`updateAction`,`updateMinVersion`,`warningMessage`) VALUES (?,?,?)";
        }
    }

    /**
     * Binding is the same for every kind. Index 1 takes the update action as a number from
     * updateActionOrdinal, index 2 the minimum version and index 3 the message, matching the
     * column list in createQuery.
     */
    public final void bindWarning(SupportSQLiteStatement statement, AppVersionWarning warning) {
        switch (kind) {
            case 0: {
                UpdateAction action = warning.getUpdateAction();
                statement.bindLong(1, MediaComponents.updateActionOrdinal(action));
                statement.bindString(2, warning.getUpdateMinVersion());
                statement.bindString(3, warning.getWarningMessage());
                return;
            }
            default: {
                UpdateAction action = warning.getUpdateAction();
                statement.bindLong(1, MediaComponents.updateActionOrdinal(action));
                statement.bindString(2, warning.getUpdateMinVersion());
                statement.bindString(3, warning.getWarningMessage());
                return;
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                bindWarning(statement, (AppVersionWarning) obj);
                return;
            default:
                bindWarning(statement, (AppVersionWarning) obj);
                return;
        }
    }

    public AppVersionWarningInsertAdapter(ConversationDatabase db, RoomDatabase database, int i2) {
        super(database);
        kind = i2;
        dao = db;
    }
}
