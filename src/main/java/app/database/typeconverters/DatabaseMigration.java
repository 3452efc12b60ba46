/*
 * Applies one of five fixed schema changes to a SQLite database through Room's Migration hook. A
 * variant number given once at construction picks both the version step and the SQL. The
 * constructor maps the variant to its from and to versions, and migrate branches on the same
 * stored variant, so the two must stay in step. Variants 0 and 3 drop and recreate a table, losing
 * its rows. Variants 1 and 2 add new tables, and variant 4 rebuilds a table to rename a column
 * while keeping its data.
 */
package app.database.typeconverters;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseMigration extends Migration {
    public final int variant;

    public DatabaseMigration(int i) {
        // Variant 1 gives 25→26, 2 gives 26→27, 3 gives 29→30 and 4 gives 30→31; 0, or any other
        // value, falls to 24→25.
        super(i == 1 ? 25 : i == 2 ? 26 : i == 3 ? 29 : i == 4 ? 30 : 24, i == 1 ? 26 : i == 2 ? 27 : i == 3 ? 30 : i == 4 ? 31 : 25);
        this.variant = i;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportDatabase) {
        int i = this.variant;
        if (i == 0) {
            // DROP TABLE without IF EXISTS needs the table to exist at the starting version, or
            // the statement fails.
            supportDatabase.execSQL("DROP TABLE `SyncInfoEntity`");
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SyncInfoEntity` (`id` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else if (i == 1) {
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UserBadgesEntity` (`activityFeedSeen` INTEGER NOT NULL, `connectionRequestSeen` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else if (i == 2) {
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TeamEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `workspace_json` TEXT, `unread_conversation_ids_json` TEXT, `active_members_json` TEXT, PRIMARY KEY(`id`))");
        } else if (i == 3) {
            supportDatabase.execSQL("DROP TABLE `SignalRLogEntity`");
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SignalRLogEntity` (`status` INTEGER NOT NULL, `connectionId` TEXT NOT NULL, `accessToken` TEXT, `errorString` TEXT, `reason` TEXT, `tokenExpiryTimestamp` INTEGER, `isInternetAvailable` INTEGER, `isAppInForeground` INTEGER NOT NULL, `createdTimeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FeatureEntity_temp` (`type` INTEGER NOT NULL, `isEnabledByUser` INTEGER NOT NULL, PRIMARY KEY(`type`))");
            // Copies the old userEnabled values into isEnabledByUser before the old table is
            // dropped; the rename below then gives the new table the original name.
            supportDatabase.execSQL("INSERT INTO `FeatureEntity_temp` (`type`, `isEnabledByUser`) SELECT `type`, `userEnabled` FROM FeatureEntity;");
            supportDatabase.execSQL("DROP TABLE `FeatureEntity`");
            supportDatabase.execSQL("ALTER TABLE `FeatureEntity_temp` RENAME TO `FeatureEntity`");
        }
    }
}
