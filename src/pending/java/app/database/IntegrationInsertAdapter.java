package app.database;

import app.data.IntegrationEntity;

/**
 * Insert for IntegrationEntity rows. Mode 0 uses INSERT OR REPLACE and any other mode uses INSERT
 * OR IGNORE, with the same bound values in both.
 */
public final class IntegrationInsertAdapter extends M2.k_2 {

    public final int mode;

    public IntegrationInsertAdapter(M2.I_2 database, int mode) {
        super(database, 1);
        this.mode = mode;
    }

    @Override
    public final String e() {
        switch (this.mode) {
            case 0:
                return "INSERT OR REPLACE INTO `IntegrationEntity` (`id`,`name`,`description`,`type`,`companyId`,`companyName`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `IntegrationEntity` (`id`,`name`,`description`,`type`,`companyId`,`companyName`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void u(S2.i_2 sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                bindIntegration(sqliteStatement, (IntegrationEntity) obj);
                return;
            default:
                bindIntegration(sqliteStatement, (IntegrationEntity) obj);
                return;
        }
    }

    /**
     * The six placeholders follow the column order in the SQL text. Only description has a null
     * branch, so id, name, type, companyId and companyName are bound as given.
     */
    public final void bindIntegration(S2.i_2 sqliteStatement, IntegrationEntity integrationEntity) {
        switch (this.mode) {
            case 0:
                String str = integrationEntity.id;
                sqliteStatement.v(1, str);
                sqliteStatement.v(2, integrationEntity.name);
                String str2 = integrationEntity.description;
                if (str2 == null) {
                    sqliteStatement.q0(3);
                } else {
                    sqliteStatement.v(3, str2);
                }
                sqliteStatement.v(4, integrationEntity.type);
                sqliteStatement.v(5, integrationEntity.companyId);
                sqliteStatement.v(6, integrationEntity.companyName);
                return;
            default:
                sqliteStatement.v(1, integrationEntity.id);
                sqliteStatement.v(2, integrationEntity.name);
                String str3 = integrationEntity.description;
                if (str3 == null) {
                    sqliteStatement.q0(3);
                } else {
                    sqliteStatement.v(3, str3);
                }
                sqliteStatement.v(4, integrationEntity.type);
                sqliteStatement.v(5, integrationEntity.companyId);
                sqliteStatement.v(6, integrationEntity.companyName);
                return;
        }
    }
}
