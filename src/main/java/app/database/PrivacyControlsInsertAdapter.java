/*
 * Writes a PrivacyControlsEntity as one two-column row through Room's EntityInsertionAdapter,
 * which takes the SQL from createQuery and calls the Object bind for each entity; that bind casts
 * and forwards to the typed bind. The variant given at construction changes only the conflict
 * clause: 0 replaces a conflicting existing row, any other value keeps the existing row and drops
 * the new one.
 */
package app.database;

import converters.Converters;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.PrivacyControlsEntity;
import app.media.MediaComponents;

public final class PrivacyControlsInsertAdapter extends EntityInsertionAdapter {
    public final PrivacyControlsDao converters;
    public final int variant;

    public PrivacyControlsInsertAdapter(PrivacyControlsDao privacyControlsDaoImpl, RoomDatabase roomDatabase, int n) {
        super(roomDatabase);
        this.variant = n;
        this.converters = privacyControlsDaoImpl;
    }

    /**
     * Both variants bind the same two values, in the column order of the SQL: name passed through
     * MediaComponents.privacyTypeName at position 1, and settings passed through
     * Converters.settingsToJson at position 2.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PrivacyControlsEntity privacyControlsEntity) {
        switch (this.variant) {
            default: {
                supportSQLiteStatement.bindString(1, MediaComponents.privacyTypeName(privacyControlsEntity.name));
                supportSQLiteStatement.bindString(2, Converters.settingsToJson(privacyControlsEntity.settings));
                return;
            }
            case 0: 
        }
        supportSQLiteStatement.bindString(1, MediaComponents.privacyTypeName(privacyControlsEntity.name));
        supportSQLiteStatement.bindString(2, Converters.settingsToJson(privacyControlsEntity.settings));
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            default: {
                return "INSERT OR IGNORE INTO `PrivacyControlsEntity` (`name`,`settings`) VALUES (?,?)";
            }
            case 0: 
        }
        return "INSERT OR REPLACE INTO `PrivacyControlsEntity` (`name`,`settings`) VALUES (?,?)";
    }

    /**
     * Passing anything other than a PrivacyControlsEntity makes the cast throw ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        switch (this.variant) {
            case 0:
                bind(supportSQLiteStatement, (PrivacyControlsEntity) object);
                return;
            default:
                bind(supportSQLiteStatement, (PrivacyControlsEntity) object);
                return;
        }
    }
}
