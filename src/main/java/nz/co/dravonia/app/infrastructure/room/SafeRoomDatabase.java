/*
 * Abstract Room database that declares twenty-three DAO accessors and nothing else. A concrete
 * subclass has to implement every one, and each accessor's declared return type is all a caller
 * can rely on. Some of these return types also appear elsewhere in this code: MessageStore is
 * returned by InMemoryDatabase, and ConversationWriteTransaction is one of the DAO types in its
 * type-converter map.
 */
package nz.co.dravonia.app.infrastructure.room;

import androidx.room.RoomDatabase;

import app.database.CallStatusSync;
import app.database.BaseEntityDao;
import app.database.ReviewInfoDao;
import app.database.WorkspaceDao;
import app.database.ConversationRepository;
import app.database.BaseDatabase;
import app.database.ConversationWriteTransaction;
import app.database.UserInfoDao;
import app.database.ConversationTransaction;
import app.database.MessageStore;
import app.database.UserLimitsDao;
import app.database.MessageSyncStore;
import app.database.MessageRemoteKeyDaoHolder;
import app.database.ContactEntityDao;
import app.database.VideoCallStatusSync;
import app.database.PrivacyControlsDao;
import app.database.ConversationDatabase2;
import app.activityfeed.db.ActivityFeedDatabase;
import app.activityfeed.db.ActivityFeedRemoteKeyDao;
import app.data.NotificationDao;

import app.database.GeneralSettingsDaoImpl;
import app.database.ItemIdSync;

import app.database.ContactDao;

public abstract class SafeRoomDatabase extends RoomDatabase {
    /**
     * Each method is abstract with no body, so adding one here forces every concrete subclass to
     * implement it before the code compiles.
     */
    public abstract ConversationRepository integrationDao();

    public abstract ConversationTransaction pinnedMessageDao();

    public abstract MessageSyncStore participantDao();

    public abstract UserInfoDao contactDao();

    public abstract ContactDao sessionDao();

    public abstract ContactEntityDao cacheDao();

    public abstract BaseEntityDao messageStatusDao();

    public abstract ConversationDatabase2 roomStateDao();

    public abstract ReviewInfoDao draftDao();

    public abstract MessageStore reactionDao();

    public abstract CallStatusSync auditDao();

    public abstract UserLimitsDao locationDao();

    public abstract ActivityFeedDatabase workspaceDao();

    public abstract WorkspaceDao preferenceDao();

    public abstract ConversationWriteTransaction inviteDao();

    public abstract GeneralSettingsDaoImpl syncStateDao();

    public abstract ItemIdSync callLogDao();

    public abstract PrivacyControlsDao notificationSettingsDao();

    public abstract BaseDatabase ticketDao();

    public abstract ActivityFeedRemoteKeyDao userDao();

    public abstract NotificationDao attachmentDao();

    public abstract VideoCallStatusSync profileDao();

    /**
     * The last of the twenty-three accessors. Like the others it takes no arguments, so which
     * object it returns is decided entirely by the subclass.
     */
    public abstract MessageRemoteKeyDaoHolder typingStatusDao();
}
