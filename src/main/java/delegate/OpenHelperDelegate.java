package delegate;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;


/**
 * The schema side of the plain and in-memory Room databases (PlainDatabase_Impl and
 * InMemoryDatabase_Impl): creates and drops their tables and does what Room's generated delegate
 * does when the database is created or opened. RoomOpenHelper keeps room_master_table itself.
 * The columns follow the statements of each table's DAO (insert column order, the key named by
 * the update and delete statements) and the entity fields (a value bound with no null branch is
 * NOT NULL).
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /** Which database the delegate serves: the in-memory one. */
    public static final int IN_MEMORY = 1;
    /** Which database the delegate serves: the plain (unencrypted) one. */
    public static final int PLAIN = 2;

    /** The tables of the in-memory database, as its invalidation tracker lists them. */
    private static final String[] IN_MEMORY_TABLES = {
            "CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER, `createdOnUtc` INTEGER, `sentOnUtc` INTEGER NOT NULL, "
                    + "`type` INTEGER, `mediaType` TEXT, `conversationId` TEXT NOT NULL, `sentBy` TEXT NOT NULL, "
                    + "`messageText` TEXT, `syncStatus` TEXT NOT NULL, `marker` TEXT NOT NULL, `replyMessageMarker` TEXT, "
                    + "`reply` TEXT, `unreadCount` INTEGER NOT NULL, `messageSource` INTEGER NOT NULL, "
                    + "`sortDate` INTEGER NOT NULL, `mentions` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, "
                    + "`fromConversationId` TEXT, `fromMessageMarker` TEXT, `deletedOnUtc` INTEGER, `deletedBy` TEXT, "
                    + "`deletionSyncStatus` TEXT NOT NULL, `uid` TEXT, `photoId` TEXT, `fileId` TEXT, `fileName` TEXT, "
                    + "`fileDescription` TEXT, `forwardFromConversationId` TEXT, `forwardFromMessageId` TEXT, "
                    + "`resourceId` TEXT, `resourceStatus` TEXT, `resourceType` TEXT, "
                    + "`resourceCallDurationInSeconds` REAL, PRIMARY KEY(`marker`))",
            // One row per status (Delivered, Read) of each reader of a message, as in SafeRoomDatabase.
            "CREATE TABLE IF NOT EXISTS `MessageStatusEntity` (`conversationId` TEXT NOT NULL, `messageMarker` TEXT NOT NULL, "
                    + "`messageId` INTEGER, `createdBy` TEXT NOT NULL, `createdOnUtc` INTEGER, `status` TEXT NOT NULL, "
                    + "`syncStatus` TEXT NOT NULL, PRIMARY KEY(`messageMarker`, `createdBy`, `status`))",
            "CREATE TABLE IF NOT EXISTS `WorkspaceEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT, "
                    + "`joinedOnUtc` TEXT, `leftOnUtc` TEXT, `position` TEXT, `isActive` INTEGER NOT NULL, "
                    + "`isPartner` INTEGER NOT NULL, `invitationUri` TEXT, `verificationStatus` INTEGER NOT NULL, "
                    + "`profilePictureUri` TEXT, `partnerWorkspaceIds` TEXT NOT NULL, `departmentId` TEXT, "
                    + "`departmentName` TEXT, `claims` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `IntegrationEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, "
                    + "`type` TEXT NOT NULL, `companyId` TEXT NOT NULL, `companyName` TEXT NOT NULL, PRIMARY KEY(`id`))",
            // One row per participant of a conversation; the columns are the entity's fields.
            "CREATE TABLE IF NOT EXISTS `InMemoryParticipantEntity` (`userId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, "
                    + "`firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `role` TEXT, `leftOnUtc` INTEGER, "
                    + "`profilePicture` TEXT, `isOnCall` INTEGER NOT NULL, `removable` INTEGER NOT NULL, `jobs` TEXT NOT NULL, "
                    + "`identityVerificationStatus` INTEGER, `hasAVerifiedWorkspace` INTEGER, `professionName` TEXT, "
                    + "`professionVerificationStatus` INTEGER, `isExternal` INTEGER, `pinnedOnUtc` INTEGER, "
                    + "PRIMARY KEY(`userId`, `conversationId`))",
    };

    /** The tables of the plain database, as its invalidation tracker lists them. */
    private static final String[] PLAIN_TABLES = {
            "CREATE TABLE IF NOT EXISTS `SupportedCountry` (`code` TEXT NOT NULL, `shortName` TEXT NOT NULL, `name` TEXT NOT NULL, "
                    + "`isAvailable` INTEGER NOT NULL, `callingPrefix` TEXT NOT NULL, `dataRegionId` TEXT, "
                    + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            // As DatabaseMigration leaves it.
            "CREATE TABLE IF NOT EXISTS `FeatureEntity` (`type` INTEGER NOT NULL, `isEnabledByUser` INTEGER NOT NULL, PRIMARY KEY(`type`))",
            // One row per unread-count type, the type stored by name.
            "CREATE TABLE IF NOT EXISTS `ConversationUnreadCountEntity` (`type` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`type`))",
            "CREATE TABLE IF NOT EXISTS `NotificationLogEntity` (`notificationId` TEXT NOT NULL, `conversationId` TEXT, "
                    + "`messageId` TEXT, `body` TEXT, `title` TEXT, `status` INTEGER NOT NULL, `richBody` TEXT, "
                    + "`richTitle` TEXT, `displayedOnUtc` INTEGER, `currentUserId` TEXT, `notificationUserId` TEXT, "
                    + "`isSignalRConnectedWhenReceived` INTEGER NOT NULL, `isUserLoggedInAndAuthenticated` INTEGER NOT NULL, "
                    + "`senderName` TEXT, `messageType` TEXT, `reason` TEXT, `receivedOnUtc` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`notificationId`))",
            "CREATE TABLE IF NOT EXISTS `AppVersionWarning` (`updateAction` INTEGER NOT NULL, `updateMinVersion` TEXT NOT NULL, "
                    + "`warningMessage` TEXT NOT NULL, PRIMARY KEY(`updateAction`))",
            // As DatabaseMigration leaves it.
            "CREATE TABLE IF NOT EXISTS `SignalRLogEntity` (`status` INTEGER NOT NULL, `connectionId` TEXT NOT NULL, "
                    + "`accessToken` TEXT, `errorString` TEXT, `reason` TEXT, `tokenExpiryTimestamp` INTEGER, "
                    + "`isInternetAvailable` INTEGER, `isAppInForeground` INTEGER NOT NULL, `createdTimeStamp` INTEGER NOT NULL, "
                    + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ConnectionRequestsStatusEntity` (`id` TEXT NOT NULL, `seenStatus` INTEGER NOT NULL, "
                    + "`numRequests` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            // As DatabaseMigration creates it.
            "CREATE TABLE IF NOT EXISTS `UserBadgesEntity` (`activityFeedSeen` INTEGER NOT NULL, `connectionRequestSeen` INTEGER NOT NULL, "
                    + "`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
    };

    public final RoomDatabase database;
    /** IN_MEMORY or PLAIN. */
    public final int kind;

    public OpenHelperDelegate(RoomDatabase database, int version, int kind) {
        super(version);
        if (kind != IN_MEMORY && kind != PLAIN) {
            throw new IllegalArgumentException("Unknown database kind: " + kind);
        }
        this.database = database;
        this.kind = kind;
    }

    private String[] createStatements() {
        return kind == IN_MEMORY ? IN_MEMORY_TABLES : PLAIN_TABLES;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : createStatements()) {
            db.execSQL(sql);
        }
    }

    /** Drops every table of this database (a destructive migration), then tells the callbacks. */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String sql : createStatements()) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName(sql));
        }
        RoomDatabaseSteps.dropped(database, db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        RoomDatabaseSteps.created(database, db);
    }

    /**
     * As Room's generated delegate: the database keeps the opened connection (its isOpen and the
     * invalidation tracker read it), the tracker sets up its table, then the callbacks run.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        RoomDatabaseSteps.opened(database, db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /** The tables are made by createAllTables alone, so an open schema is taken as it is. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /** The quoted table name of a CREATE TABLE statement above. */
    private static String tableName(String createSql) {
        int start = createSql.indexOf('`');
        return createSql.substring(start, createSql.indexOf('`', start + 1) + 1);
    }
}
