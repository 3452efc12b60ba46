package delegate;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase_Impl;

/**
 * The schema of the encrypted database (SafeRoomDatabase, schema version 83): what Room's
 * generated open-helper delegate does for SafeRoomDatabase_Impl. It creates, drops and checks the
 * 27 tables that SafeRoomDatabase_Impl clears in clearAllTables and tracks in its invalidation
 * tracker, in the same order, and hands the create, open and drop steps to the database.
 *
 * The columns come from the project's own DAO code: each table's insert adapter lists its columns
 * and binds them (bindLong for INTEGER, bindString for TEXT, bindDouble for REAL; a column that
 * the adapter can bind to NULL is nullable, any other is NOT NULL), and the WHERE clause of its
 * delete and update adapters names its primary key. Where the tree gives less:
 * - TokenEntity: the id is a nullable Long bound as NULL for a new token, so it is the
 *   auto-generated key.
 * - MessageStatusEntity: no adapter deletes or updates by key, yet rows are written with INSERT
 *   OR REPLACE / IGNORE, so they need one. The key is the status's own identity: the message
 *   (messageMarker), the user who created it (createdBy) and the status (Delivered or Read).
 * - DeviceSpecsEntity: one row at a time (cleared before each insert), no key column.
 * - MessageListRemoteKeyEntity, PhotoLibraryEntity, DepartmentEntity, FailedMessageLogEntity: the
 *   tree has no entity class and no SQL for them beyond the DELETE in clearAllTables, so they
 *   hold only their row id until their entity classes turn up.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /** The schema number SafeRoomDatabase_Impl passes; 1 and 2 are the other two databases. */
    public static final int SAFE_ROOM_SCHEMA = 3;

    /** Each table of the database with its CREATE statement, in SafeRoomDatabase_Impl's order. */
    private static final String[][] TABLES = {
            {"MessageEntity",
                    "CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER, `createdOnUtc` INTEGER, "
                    + "`sentOnUtc` INTEGER, `type` INTEGER, `mediaType` TEXT, `conversationId` TEXT NOT NULL, "
                    + "`sentBy` TEXT NOT NULL, `messageText` TEXT, `syncStatus` TEXT NOT NULL, "
                    + "`marker` TEXT NOT NULL, `replyMessageMarker` TEXT, `reply` TEXT, "
                    + "`unreadCount` INTEGER NOT NULL, `messageSource` INTEGER NOT NULL, `sortDate` INTEGER, "
                    + "`mentions` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `fromConversationId` TEXT, "
                    + "`fromMessageMarker` TEXT, `deletedOnUtc` INTEGER, `deletedBy` TEXT, "
                    + "`deletionSyncStatus` TEXT NOT NULL, `uid` TEXT, `photoId` TEXT, `fileId` TEXT, "
                    + "`fileName` TEXT, `fileDescription` TEXT, `forwardFromConversationId` TEXT, "
                    + "`forwardFromMessageId` TEXT, `resourceId` TEXT, `resourceStatus` TEXT, "
                    + "`resourceType` TEXT, `resourceCallDurationInSeconds` REAL, PRIMARY KEY(`marker`))"},
            {"MessageStatusEntity",
                    "CREATE TABLE IF NOT EXISTS `MessageStatusEntity` (`conversationId` TEXT NOT NULL, "
                    + "`messageMarker` TEXT NOT NULL, `messageId` INTEGER, `createdBy` TEXT NOT NULL, "
                    + "`createdOnUtc` INTEGER, `status` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, "
                    + "PRIMARY KEY(`messageMarker`, `createdBy`, `status`))"},
            {"MessageDraftEntity",
                    "CREATE TABLE IF NOT EXISTS `MessageDraftEntity` (`conversationId` TEXT NOT NULL, "
                    + "`text` TEXT, `replyToMessageId` INTEGER, `mentions` TEXT NOT NULL, "
                    + "PRIMARY KEY(`conversationId`))"},
            {"MessageListRemoteKeyEntity",
                    "CREATE TABLE IF NOT EXISTS `MessageListRemoteKeyEntity` (`id` INTEGER PRIMARY KEY)"},
            {"TokenEntity",
                    "CREATE TABLE IF NOT EXISTS `TokenEntity` (`accessToken` TEXT NOT NULL, "
                    + "`refreshToken` TEXT NOT NULL, `expiresIn` INTEGER NOT NULL, `tokenType` TEXT NOT NULL, "
                    + "`createTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)"},
            {"PhotoLibraryEntity",
                    "CREATE TABLE IF NOT EXISTS `PhotoLibraryEntity` (`id` INTEGER PRIMARY KEY)"},
            {"MediaUploadEntity",
                    "CREATE TABLE IF NOT EXISTS `MediaUploadEntity` (`name` TEXT NOT NULL, "
                    + "`createdOn` INTEGER, `creatorId` TEXT NOT NULL, `consentId` TEXT, `uid` TEXT, "
                    + "`firstName` TEXT, `lastName` TEXT, `dob` INTEGER, `gender` TEXT, "
                    + "`failedToUpload` INTEGER NOT NULL, `isEncrypted` INTEGER NOT NULL, "
                    + "`conversationId` TEXT, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, "
                    + "`importFilePath` TEXT, `description` TEXT, `imported` INTEGER NOT NULL, "
                    + "`deleteAfterUpload` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`name`))"},
            {"ConversationEntity",
                    "CREATE TABLE IF NOT EXISTS `ConversationEntity` (`conversation_id` TEXT NOT NULL, "
                    + "`conversation_created_by` TEXT, `conversation_created_on_utc` INTEGER, "
                    + "`conversation_sort_date` INTEGER, `name` TEXT, `patientDataJson` TEXT, "
                    + "`participants` TEXT, `isHidden` INTEGER NOT NULL, `unreadMessageIds` TEXT NOT NULL, "
                    + "`lastModifiedOnUtc` INTEGER, `messagesUnreadCount` INTEGER NOT NULL, "
                    + "`conversationType` INTEGER NOT NULL, `isLeft` INTEGER NOT NULL, "
                    + "`isReal` INTEGER NOT NULL, `invitation` TEXT NOT NULL, `team_ids` TEXT NOT NULL, "
                    + "`pinnedOnUtc` INTEGER, `teamConversationRequester` TEXT, `conversation_photo_id` TEXT, "
                    + "`id` INTEGER, `createdOnUtc` INTEGER, `sentOnUtc` INTEGER, `type` INTEGER, "
                    + "`mediaType` TEXT, `conversationId` TEXT, `sentBy` TEXT, `messageText` TEXT, "
                    + "`syncStatus` TEXT, `marker` TEXT, `replyMessageMarker` TEXT, `reply` TEXT, "
                    + "`unreadCount` INTEGER, `messageSource` INTEGER, `sortDate` INTEGER, `mentions` TEXT, "
                    + "`retryCount` INTEGER, `fromConversationId` TEXT, `fromMessageMarker` TEXT, "
                    + "`deletedOnUtc` INTEGER, `deletedBy` TEXT, `deletionSyncStatus` TEXT, `uid` TEXT, "
                    + "`photoId` TEXT, `fileId` TEXT, `fileName` TEXT, `fileDescription` TEXT, "
                    + "`forwardFromConversationId` TEXT, `forwardFromMessageId` TEXT, `resourceId` TEXT, "
                    + "`resourceStatus` TEXT, `resourceType` TEXT, `resourceCallDurationInSeconds` REAL, "
                    + "PRIMARY KEY(`conversation_id`))"},
            {"UserInfoEntity",
                    "CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`userId` TEXT NOT NULL, `title` TEXT, "
                    + "`firstName` TEXT NOT NULL, `legalFirstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, "
                    + "`email` TEXT, `phoneNumber` TEXT, `beenLoggedIn` TEXT, `isOnCall` INTEGER NOT NULL, "
                    + "`picture` TEXT, `doNotDisturbToUtc` INTEGER, `workplaces` TEXT NOT NULL, "
                    + "`identityVerificationStatus` INTEGER NOT NULL, `professions` TEXT NOT NULL, "
                    + "`isPhoneNumberConfirmed` INTEGER NOT NULL, `userCountryCode` TEXT NOT NULL, "
                    + "`invitation` TEXT NOT NULL, `isWorkspaceNotificationEnabled` INTEGER NOT NULL, "
                    + "`isMentionNotificationEnabled` INTEGER NOT NULL, `Feature_cylaTo` INTEGER, "
                    + "`Feature_photoExport` INTEGER, `Feature_onCall` INTEGER, `Feature_voip` INTEGER, "
                    + "PRIMARY KEY(`userId`))"},
            {"WorkspaceEntity",
                    "CREATE TABLE IF NOT EXISTS `WorkspaceEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, "
                    + "`email` TEXT, `joinedOnUtc` TEXT, `leftOnUtc` TEXT, `position` TEXT, "
                    + "`isActive` INTEGER NOT NULL, `isPartner` INTEGER NOT NULL, `invitationUri` TEXT, "
                    + "`verificationStatus` INTEGER NOT NULL, `profilePictureUri` TEXT, "
                    + "`partnerWorkspaceIds` TEXT NOT NULL, `departmentId` TEXT, `departmentName` TEXT, "
                    + "`claims` TEXT, PRIMARY KEY(`id`))"},
            {"DepartmentEntity",
                    "CREATE TABLE IF NOT EXISTS `DepartmentEntity` (`id` INTEGER PRIMARY KEY)"},
            {"NotificationEntity",
                    "CREATE TABLE IF NOT EXISTS `NotificationEntity` (`conversationId` TEXT NOT NULL, "
                    + "`messageId` INTEGER NOT NULL, `notificationId` TEXT NOT NULL, "
                    + "`systemNotificationId` INTEGER NOT NULL, `remoteNotificationBody` TEXT NOT NULL, "
                    + "`remoteNotificationTitle` TEXT NOT NULL, `receivedOnUtc` INTEGER, "
                    + "`status` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))"},
            {"DeviceSpecsEntity",
                    "CREATE TABLE IF NOT EXISTS `DeviceSpecsEntity` (`pin` TEXT, `userId` TEXT)"},
            {"ContactEntity",
                    "CREATE TABLE IF NOT EXISTS `ContactEntity` (`id` TEXT NOT NULL, `title` TEXT, "
                    + "`firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `legalFirstName` TEXT, "
                    + "`email` TEXT, `phoneNumber` TEXT, `isOnCall` INTEGER NOT NULL, `profilePic` TEXT, "
                    + "`workplaces` TEXT NOT NULL, `doNotDisturbToUtc` INTEGER, `connection` TEXT, "
                    + "`localConnectionState` INTEGER NOT NULL, `localBlockState` INTEGER, `blockedByMe` TEXT, "
                    + "`blockedMe` TEXT, `identityVerificationStatus` INTEGER NOT NULL, "
                    + "`professions` TEXT NOT NULL, PRIMARY KEY(`id`))"},
            {"ConversationChangeEntity",
                    "CREATE TABLE IF NOT EXISTS `ConversationChangeEntity` (`conversationId` TEXT NOT NULL, "
                    + "`requestType` INTEGER NOT NULL, `requestTime` INTEGER, `retryCount` INTEGER NOT NULL, "
                    + "`participantIDs` TEXT NOT NULL, PRIMARY KEY(`conversationId`, `requestType`))"},
            {"FailedMessageLogEntity",
                    "CREATE TABLE IF NOT EXISTS `FailedMessageLogEntity` (`id` INTEGER PRIMARY KEY)"},
            {"PrivacyControlsEntity",
                    "CREATE TABLE IF NOT EXISTS `PrivacyControlsEntity` (`name` TEXT NOT NULL, "
                    + "`settings` TEXT NOT NULL, PRIMARY KEY(`name`))"},
            {"BlocklistEntity",
                    "CREATE TABLE IF NOT EXISTS `BlocklistEntity` (`userId` TEXT NOT NULL, "
                    + "`blockedByMe` TEXT, PRIMARY KEY(`userId`))"},
            {"GeneralSettingsEntity",
                    "CREATE TABLE IF NOT EXISTS `GeneralSettingsEntity` (`id` TEXT NOT NULL, "
                    + "`isImageQualityHigh` INTEGER NOT NULL, PRIMARY KEY(`id`))"},
            {"ActivityFeedItemEntity",
                    "CREATE TABLE IF NOT EXISTS `ActivityFeedItemEntity` (`id` TEXT NOT NULL, "
                    + "`userId` TEXT NOT NULL, `type` TEXT NOT NULL, `timeStampUtc` INTEGER, "
                    + "`metadata` TEXT NOT NULL, `messageId` TEXT, PRIMARY KEY(`id`))"},
            {"ActivityFeedRemoteKeyEntity",
                    "CREATE TABLE IF NOT EXISTS `ActivityFeedRemoteKeyEntity` (`activityFeedItemId` TEXT NOT NULL, "
                    + "`prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`activityFeedItemId`))"},
            {"TeamEntity",
                    "CREATE TABLE IF NOT EXISTS `TeamEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, "
                    + "`description` TEXT, `is_active` INTEGER NOT NULL, `workspace_json` TEXT, "
                    + "`unread_conversation_ids_json` TEXT NOT NULL, `team_members_json` TEXT, "
                    + "`workspaceId` TEXT NOT NULL, `isUserTeam` INTEGER NOT NULL, PRIMARY KEY(`id`))"},
            {"SyncInfoEntity",
                    "CREATE TABLE IF NOT EXISTS `SyncInfoEntity` (`id` TEXT NOT NULL, `timeStamp` INTEGER, "
                    + "PRIMARY KEY(`id`))"},
            {"UserLimitsEntity",
                    "CREATE TABLE IF NOT EXISTS `UserLimitsEntity` (`userId` TEXT NOT NULL, "
                    + "`workspaceRoles` INTEGER NOT NULL, `workspaceCreateWorkspace` INTEGER NOT NULL, "
                    + "`maxPinnedConversations` INTEGER NOT NULL, `startVideoCallUI` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`userId`))"},
            {"InAppReviewInfoEntity",
                    "CREATE TABLE IF NOT EXISTS `InAppReviewInfoEntity` (`userId` TEXT NOT NULL, "
                    + "`isToPromptInAppReview` INTEGER NOT NULL, PRIMARY KEY(`userId`))"},
            {"VideoCallEntity",
                    "CREATE TABLE IF NOT EXISTS `VideoCallEntity` (`id` TEXT NOT NULL, "
                    + "`conversationId` TEXT NOT NULL, `createdBy` TEXT NOT NULL, `createdOn` INTEGER, "
                    + "`startedOn` INTEGER, `endedOn` INTEGER, `maxCallLength` INTEGER NOT NULL, "
                    + "`maxRingLength` INTEGER NOT NULL, `status` INTEGER, PRIMARY KEY(`id`))"},
            {"CallLogEntity",
                    "CREATE TABLE IF NOT EXISTS `CallLogEntity` (`callId` TEXT NOT NULL, "
                    + "`startTime` INTEGER, `userState` TEXT NOT NULL, `type` TEXT NOT NULL, "
                    + "PRIMARY KEY(`callId`))"}
    };

    /** A column definition in the CREATE statements: its quoted name followed by its type. */
    private static final Pattern COLUMN = Pattern.compile("`([A-Za-z_]+)` (INTEGER|TEXT|REAL|BLOB)");

    public final SafeRoomDatabase_Impl database;
    public final int schema;

    /**
     * version is the schema version the file is created at and migrated to (83); schema must be
     * SAFE_ROOM_SCHEMA, since this class holds only the encrypted database's tables.
     */
    public SchemaDelegate(SafeRoomDatabase_Impl database, int version, int schema) {
        super(version);
        if (schema != SAFE_ROOM_SCHEMA) {
            throw new IllegalArgumentException(
                    "SchemaDelegate holds schema " + SAFE_ROOM_SCHEMA + " (SafeRoomDatabase), not " + schema);
        }
        this.database = database;
        this.schema = schema;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL(table[1]);
        }
        // RoomOpenHelper creates room_master_table and writes the identity hash after this.
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        RoomDatabaseSteps.dropped(database, db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        RoomDatabaseSteps.created(database, db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        RoomDatabaseSteps.opened(database, db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // As Room's generated delegates do; this schema has no FTS tables, so nothing is dropped.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Checks a file that RoomOpenHelper could not match by identity hash (after a migration, or a
     * file without room_master_table): every table must exist with every column this schema
     * defines. Column types and keys are not compared.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            TableInfo found = TableInfo.read(db, table[0]);
            Matcher column = COLUMN.matcher(table[1]);
            while (column.find()) {
                if (!found.columns.containsKey(column.group(1))) {
                    return new RoomOpenHelper.ValidationResult(false, table[0] + "\n"
                            + " Expected column: " + column.group(1) + "\n Found: " + found);
                }
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
