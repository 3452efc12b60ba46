package app.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import app.data.InvitationJson
import app.data.UserInfoEntity
import app.database.typeconverters.ItemListConverter
import app.database.typeconverters.StringListConverter
import converters.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Profession
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatusConverter

/**
 * Room implementation of [UserInfoDao]. The adapters, queries and tasks it builds read the
 * converters and statements below by these names: UserInfoQuery, UserInfoInsertAdapter,
 * UserInfoUpdateAdapter, TransactionalUpdateTask (variant 0, 1, other), ConversationIdCallable
 * (operation 0, 1, other) and DatabaseTask (type 17 binds a Date, type 18 a list).
 */
class AppDatabase4(@JvmField val database: RoomDatabase) : UserInfoDao() {
    @JvmField val converters = Converters()
    @JvmField val messageConverters = ItemListConverter()
    @JvmField val verificationStatusConverter = VerificationStatusConverter()
    @JvmField val connectionConverters = StringListConverter()
    @JvmField val userInfoConverters = InvitationJson()
    @JvmField val insertAdapter = UserInfoInsertAdapter(this, database)
    @JvmField val updateAdapter = UserInfoUpdateAdapter(this, database)

    /** email (ConversationIdCallable operation 1). */
    @JvmField val conversationUnreadCountDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 0)
    /** title, which may be null (ConversationIdCallable operation 2). */
    @JvmField val conversationUnreadCountUpdateDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 1)
    /** isOnCall (TransactionalUpdateTask variant 0). */
    @JvmField val connectionRequestsStatusUpdateDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 3)
    /** professions (DatabaseTask type 18). */
    @JvmField val messageUpdateDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 4)
    /** isWorkspaceNotificationEnabled (TransactionalUpdateTask variant 1). */
    @JvmField val userInfoDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 5)
    /** isMentionNotificationEnabled (TransactionalUpdateTask variant 2). */
    @JvmField val messageSourceDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 6)
    /** doNotDisturbToUtc (DatabaseTask type 17). */
    @JvmField val messageDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 7)
    /** picture (ConversationIdCallable operation 0). */
    @JvmField val messageDeleteDao: SharedSQLiteStatement = UserInfoUpdateQuery(database, 8)

    @Suppress("UNCHECKED_CAST")
    override fun loadAllUserInfo(): Flow<UserInfoEntity?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserInfoEntity LIMIT 1", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("UserInfoEntity"), UserInfoQuery(this, query)) as Flow<UserInfoEntity?>
    }

    override suspend fun fetch(): UserInfoEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserInfoEntity LIMIT 1", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), UserInfoQuery(this, query)) as UserInfoEntity?
    }

    /** The one read SuspendTask declares: the stored row, as [fetch] gives it. */
    override suspend fun execute(): Any? = fetch()

    override suspend fun insert(entity: UserInfoEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction {
                // INSERT OR IGNORE gives -1 when the userId is already stored; that row is updated.
                if (insertAdapter.insertAndReturnId(entity) == -1L) {
                    updateAdapter.handle(entity)
                }
            }
        })
    }

    override suspend fun updateOnCall(isOnCall: Boolean) {
        CoroutinesRoom.execute(database, true, TransactionalUpdateTask(this, isOnCall, 0))
    }

    override suspend fun updateWorkspaceNotification(isEnabled: Boolean) {
        CoroutinesRoom.execute(database, true, TransactionalUpdateTask(this, isEnabled, 1))
    }

    override suspend fun updateMentionNotification(isEnabled: Boolean) {
        CoroutinesRoom.execute(database, true, TransactionalUpdateTask(this, isEnabled, 2))
    }

    override suspend fun updatePicture(picture: String) {
        CoroutinesRoom.execute(database, true, ConversationIdCallable(this, picture, 0))
    }

    override suspend fun deleteAndInsert(professions: List<Profession>) {
        CoroutinesRoom.execute(database, true, DatabaseTask(this, professions, 18))
    }
}
