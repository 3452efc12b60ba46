/*
 * Holds the app's migration objects as shared constants. Six MigrationVersion values are built
 * from the numbers 24 through 29. Five DatabaseMigration variants map, through its constructor, to
 * the steps 24→25, 25→26, 26→27, 29→30 and 30→31.
 */
package app.database.typeconverters;

import versions.MigrationVersion;

public abstract class Migrations {
    public static final MigrationVersion MIGRATION_24 = new MigrationVersion(24);
    public static final MigrationVersion MIGRATION_25 = new MigrationVersion(25);
    public static final MigrationVersion MIGRATION_26 = new MigrationVersion(26);
    public static final MigrationVersion MIGRATION_27 = new MigrationVersion(27);
    public static final MigrationVersion MIGRATION_28 = new MigrationVersion(28);
    public static final MigrationVersion MIGRATION_29 = new MigrationVersion(29);
    /**
     * Each variant number here must match the branch DatabaseMigration.migrate runs for it.
     */
    public static final DatabaseMigration MIGRATION_SYNC_INFO = new DatabaseMigration(0);
    public static final DatabaseMigration MIGRATION_USER_BADGES = new DatabaseMigration(1);
    public static final DatabaseMigration MIGRATION_TEAM = new DatabaseMigration(2);
    public static final DatabaseMigration MIGRATION_SIGNAL_R_LOG = new DatabaseMigration(3);
    public static final DatabaseMigration MIGRATION_FEATURE = new DatabaseMigration(4);
}
