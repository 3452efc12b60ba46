package app.database;

import app.data.AppVersionWarning;
import app.data.UpdateAction;
import app.media.MediaComponents;

public final class AppVersionWarningInsertAdapter extends M2.k_2 {

    public final ConversationDatabase dao;

    public final int kind;

    /**
     * Kind 0 replaces a conflicting row with the new one, while any other kind keeps the existing
     * row and skips the insert. Both kinds write the same three columns.
     */
    @Override
    public final String e() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `AppVersionWarning` (`updateAction`,`updateMinVersion`,`warningMessage`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `AppVersionWarning` (`updateAction`,`updateMinVersion`,`warningMessage`) VALUES (?,?,?)";
        }
    }

    /**
     * Binding is the same for both kinds. Parameter indexes start at 1 and follow the column order
     * in the statement: updateAction, updateMinVersion, warningMessage.
     */
    public final void bindWarning(S2.i_2 statement, AppVersionWarning warning) {
        switch (kind) {
            case 0: {
                UpdateAction action = warning.getUpdateAction();
                // The update action is stored as the code returned by updateActionToCode, not as
                // the enum itself.
                statement.P(1, MediaComponents.updateActionToCode(action));
                statement.v(2, warning.getUpdateMinVersion());
                statement.v(3, warning.getWarningMessage());
                return;
            }
            default: {
                UpdateAction action = warning.getUpdateAction();
                statement.P(1, MediaComponents.updateActionToCode(action));
                statement.v(2, warning.getUpdateMinVersion());
                statement.v(3, warning.getWarningMessage());
                return;
            }
        }
    }

    @Override
    public final void u(S2.i_2 statement, Object obj) {
        switch (kind) {
            case 0:
                bindWarning(statement, (AppVersionWarning) obj);
                return;
            default:
                bindWarning(statement, (AppVersionWarning) obj);
                return;
        }
    }

    public AppVersionWarningInsertAdapter(ConversationDatabase db, M2.I_2 database, int i2) {
        super(database, 1);
        kind = i2;
        dao = db;
    }
}
