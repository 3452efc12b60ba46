/*
 * Inserts IntegrationEntity rows through Room's insertion adapter. Mode 0 replaces any existing
 * row that conflicts, and any other mode skips the new row on conflict. Room compiles the SQL from
 * createQuery() and calls bind() for each entity, which fills the six placeholders in column
 * order; both modes bind the same way.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.data.IntegrationEntity;

public final class IntegrationInsertAdapter extends EntityInsertionAdapter {

    /**
     * Chosen once in the constructor: 0 gives INSERT OR REPLACE, and every other value gives
     * INSERT OR IGNORE.
     */
    public final int mode;

    public IntegrationInsertAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR REPLACE INTO `IntegrationEntity` (`id`,`name`,`description`,`type`,`companyId`,`companyName`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `IntegrationEntity` (`id`,`name`,`description`,`type`,`companyId`,`companyName`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                bindIntegration(sqliteStatement, (IntegrationEntity) obj);
                return;
            default:
                bindIntegration(sqliteStatement, (IntegrationEntity) obj);
                return;
        }
    }

    public final void bindIntegration(SupportSQLiteStatement sqliteStatement, IntegrationEntity integrationEntity) {
        switch (this.mode) {
            case 0:
                // id, name, type, companyId and companyName go through bindString with no null
                // check, so the entity is expected to carry non-null values for them.
                String str = integrationEntity.id;
                sqliteStatement.bindString(1, str);
                sqliteStatement.bindString(2, integrationEntity.name);
                String str2 = integrationEntity.description;
                // description is the only optional column here; a null description becomes SQL
                // NULL in slot 3.
                if (str2 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, str2);
                }
                sqliteStatement.bindString(4, integrationEntity.type);
                sqliteStatement.bindString(5, integrationEntity.companyId);
                sqliteStatement.bindString(6, integrationEntity.companyName);
                return;
            // The bindings are the same as in mode 0, and only the conflict clause from
            // createQuery() differs: a row that conflicts with an existing one is dropped instead
            // of replacing it.
            default:
                sqliteStatement.bindString(1, integrationEntity.id);
                sqliteStatement.bindString(2, integrationEntity.name);
                String str3 = integrationEntity.description;
                if (str3 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, str3);
                }
                sqliteStatement.bindString(4, integrationEntity.type);
                sqliteStatement.bindString(5, integrationEntity.companyId);
                sqliteStatement.bindString(6, integrationEntity.companyName);
                return;
        }
    }
}
