package app.database;

import M2.I_2;
import M2.k_2;
import S2.i_2;
import app.data.AppVersionWarning;
import app.data.UpdateAction;
import app.media.MediaComponents;

/**
 * Deletes or updates AppVersionWarning rows matched by their updateAction. Strategy 0 deletes, and
 * any other value updates.
 */
public final class AppVersionWarningUpdateAdapter extends k_2 {
    public final ConversationDatabase database;
    public final int strategy;

    @Override
    public final String e() {
        switch (strategy) {
            case 0:
                return "DELETE FROM `AppVersionWarning` WHERE `updateAction` = ?";
            default:
                // UPDATE OR ABORT stops this statement on a constraint conflict and keeps earlier
                // changes in the same transaction.
                return "UPDATE OR ABORT `AppVersionWarning` SET `updateAction` = ?,`updateMinVersion` = ?,`warningMessage` = ? WHERE `updateAction` = ?";
        }
    }

    public AppVersionWarningUpdateAdapter(ConversationDatabase database, I_2 db, int i) {
        super(db, 0);
        this.strategy = i;
        this.database = database;
    }

    public final void bindEntity(i_2 statement, AppVersionWarning entity) {
        switch (strategy) {
            case 0:
                AppVersionWarningUpdateAdapter.bindEntity0(database, statement, entity);
                break;
            default:
                AppVersionWarningUpdateAdapter.bindEntity1(database, statement, entity);
                break;
        }
    }

    private static void bindEntity0(ConversationDatabase owner, i_2 statement, AppVersionWarning entity) {
        MediaComponents converters = owner.converters;
        final UpdateAction updateAction = entity.getUpdateAction();
        converters.getClass();
        // The action is stored by ordinal, so reordering UpdateAction constants changes which rows
        // a delete matches.
        statement.P(1, MediaComponents.ordinalOf(updateAction));
    }

    /**
     * Parameters 1 and 4 both come from the entity's own updateAction. The row is found by that
     * value and keeps it, so only the minimum version and the message change.
     */
    private static void bindEntity1(ConversationDatabase owner, i_2 statement, AppVersionWarning entity) {
        MediaComponents converters = owner.converters;
        final UpdateAction updateAction = entity.getUpdateAction();
        converters.getClass();
        statement.P(1, MediaComponents.ordinalOf(updateAction));
        statement.v(2, entity.getUpdateMinVersion());
        statement.v(3, entity.getWarningMessage());
        final UpdateAction updateAction2 = entity.getUpdateAction();
        owner.converters.getClass();
        statement.P(4, MediaComponents.ordinalOf(updateAction2));
    }

    @Override
    public final void u(i_2 statement, Object obj) {
        AppVersionWarning appVersionWarning = (AppVersionWarning) obj;
        switch (strategy) {
            case 0:
                bindEntity(statement, appVersionWarning);
                break;
            default:
                bindEntity(statement, appVersionWarning);
                break;
        }
    }
}
