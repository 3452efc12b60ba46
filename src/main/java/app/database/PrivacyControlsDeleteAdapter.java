/*
 * Deletes or updates PrivacyControlsEntity rows keyed by name through Room's
 * EntityDeletionOrUpdateAdapter. Kind 0 deletes the row whose name matches; any other kind
 * rewrites name and settings with UPDATE OR ABORT. Names are stored as the string from
 * MediaComponents.privacyTypeName and settings as JSON from Converters.settingsToJson, both
 * reached through the owning dao's converter fields.
 */
package app.database;

import converters.Converters;

import app.data.PrivacyControlsEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.media.MediaComponents;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PrivacyControlsDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final PrivacyControlsDao database;

    public PrivacyControlsDeleteAdapter(PrivacyControlsDao privacyControlsDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.database = privacyControlsDao;
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `PrivacyControlsEntity` WHERE `name` = ?";
            default:
                // Three placeholders: the new name, the settings, then the name in WHERE. On a
                // constraint conflict, ABORT backs out this statement's changes and raises an
                // error.
                return "UPDATE OR ABORT `PrivacyControlsEntity` SET `name` = ?,`settings` = ? WHERE `name` = ?";
        }
    }

    @Override // app.invalidation.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(sqliteStatement, (PrivacyControlsEntity) obj);
                return;
            default:
                bindEntity(sqliteStatement, (PrivacyControlsEntity) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqliteStatement, PrivacyControlsEntity privacyControlsEntity) {
        switch (this.kind) {
            case 0:
                this.database.converters.getClass();
                sqliteStatement.bindString(1, MediaComponents.privacyTypeName(privacyControlsEntity.name));
                return;
            default:
                this.database.converters.getClass();
                // The name is bound twice, at 1 and 3, so the row keeps its name; for a name that
                // converts to "A" the arguments are ("A", settings JSON, "A").
                sqliteStatement.bindString(1, MediaComponents.privacyTypeName(privacyControlsEntity.name));
                this.database.dateConverters.getClass();
                sqliteStatement.bindString(2, Converters.settingsToJson(privacyControlsEntity.settings));
                this.database.converters.getClass();
                sqliteStatement.bindString(3, MediaComponents.privacyTypeName(privacyControlsEntity.name));
                return;
        }
    }
}
