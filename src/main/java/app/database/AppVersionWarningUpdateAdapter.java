/*
 * Removes or rewrites an AppVersionWarning row, with the choice fixed by the strategy given at
 * construction, and binds an entity's values into that statement. Room calls createQuery for the
 * SQL and then bind for each entity. bind casts the object and forwards it to bindEntity, which
 * picks the binder for the same strategy, so the placeholders line up with the chosen query.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.AppVersionWarning;
import app.data.UpdateAction;
import app.media.MediaComponents;

public final class AppVersionWarningUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ConversationDatabase database;
    public final int strategy;

    @Override
    public final String createQuery() {
        // Strategy 0 deletes by updateAction and has one placeholder. Any other value updates all
        // three columns and has four placeholders, the last being the WHERE key.
        switch (strategy) {
            case 0:
                return "DELETE FROM `AppVersionWarning` WHERE `updateAction` = ?";
            default:
                return "UPDATE OR ABORT `AppVersionWarning` SET `updateAction` = ?,`updateMinVersion` = ?,`warningMessage` = ? WHERE `updateAction` = ?";
        }
    }

    public AppVersionWarningUpdateAdapter(ConversationDatabase database, RoomDatabase db, int i) {
        super(db);
        this.strategy = i;
        this.database = database;
    }

    public final void bindEntity(SupportSQLiteStatement statement, AppVersionWarning entity) {
        switch (strategy) {
            case 0:
                AppVersionWarningUpdateAdapter.bindEntity0(database, statement, entity);
                break;
            default:
                AppVersionWarningUpdateAdapter.bindEntity1(database, statement, entity);
                break;
        }
    }

    private static void bindEntity0(ConversationDatabase owner, SupportSQLiteStatement statement, AppVersionWarning entity) {
        MediaComponents converters = owner.converters;
        final UpdateAction updateAction = entity.getUpdateAction();
        // getClass throws NullPointerException when the converter field is null, before the static
        // ordinal call runs.
        converters.getClass();
        statement.bindLong(1, MediaComponents.updateActionOrdinal(updateAction));
    }

    private static void bindEntity1(ConversationDatabase owner, SupportSQLiteStatement statement, AppVersionWarning entity) {
        MediaComponents converters = owner.converters;
        final UpdateAction updateAction = entity.getUpdateAction();
        converters.getClass();
        statement.bindLong(1, MediaComponents.updateActionOrdinal(updateAction));
        statement.bindString(2, entity.getUpdateMinVersion());
        statement.bindString(3, entity.getWarningMessage());
        // The action is read again for placeholder 4, so SET and WHERE carry the same ordinal: the
        // row's key stays as it was while the other two columns change.
        final UpdateAction updateAction2 = entity.getUpdateAction();
        owner.converters.getClass();
        statement.bindLong(4, MediaComponents.updateActionOrdinal(updateAction2));
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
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
