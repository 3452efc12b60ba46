/*
 * Serves user limits from a Room table that is refreshed from a remote source. Observe and get
 * query the table through the local source's dao, cast to the aliased UserLimitsDataRepository.
 * Refresh fetches from remote, builds a UserLimitsModel, stores it as an entity keyed by userId
 * and returns the model. Both queries select from the whole table with no userId filter.
 */
package app.repository

import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.activityfeed.sync.UserLimitsEntity
import app.connection.UserLimitsLocalSource
import app.connection.UserLimitsRemoteSource
import app.device.error.UserLimitsContract
import kotlinx.coroutines.flow.distinctUntilChanged
import app.model2.UserLimitsModel
import app.conversation.UserLimitsRepository as UserLimitsDataRepository
import androidx.room.CoroutinesRoom
import app.database.UserInfoCallable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserLimitsRepository @Inject constructor(
    private val userLimitsRemoteDataSource: UserLimitsRemoteSource,
    private val userLimitsLocalDataSource: UserLimitsLocalSource,
) : UserLimitsContract {
    /**
     * createFlow re-runs the query each time the UserLimitsEntity table is invalidated.
     * distinctUntilChanged then drops a new result that equals the previous one, so identical
     * rewrites do not re-emit.
     */
    override fun observeUserLimits(): Flow<UserLimitsEntity?> {
        val userLimitsDao = (userLimitsLocalDataSource as UserLimitsDataRepository).userLimitsDao
        val query = RoomSQLiteQuery.acquire("SELECT * from UserLimitsEntity", 0)
        val userLimitsFlow = CoroutinesRoom.createFlow(
            userLimitsDao.db,
            false,
            arrayOf("UserLimitsEntity"),
            UserInfoCallable(userLimitsDao, query, 1),
        )
        return userLimitsFlow.distinctUntilChanged()
    }

    override suspend fun refreshUserLimits(userId: String): UserLimitsModel? {
        // On failure the whole method returns null before anything is written, so the stored
        // limits stay as they were.
        val response = userLimitsRemoteDataSource.fetchUserLimits().getOrElse { return null }

        val userLimitsModel = UserLimitsModel(
            response.workspaceRoles,
            response.workspaceCreateWorkspace,
            response.maxPinnedConversations,
            response.startVideoCallUI
        )

        // save to db
        val userLimitsEntity = UserLimitsEntity(
            userId,
            userLimitsModel.workspaceRoles,
            userLimitsModel.workspaceCreateWorkspace,
            userLimitsModel.maxPinnedConversations,
            userLimitsModel.startVideoCallUI,
        )

        (userLimitsLocalDataSource as UserLimitsDataRepository).userLimitsDao.insertUserLimits(userLimitsEntity)
        // The caller gets the model built from the response, not a row read back from the
        // database.
        return userLimitsModel
    }

    override suspend fun getUserLimits(): UserLimitsModel? {
        val userLimitsDao = (userLimitsLocalDataSource as UserLimitsDataRepository).userLimitsDao
        val query = RoomSQLiteQuery.acquire("SELECT * from UserLimitsEntity", 0)
        // An empty table yields null, which the let below turns into a null result.
        val userLimitsEntity = CoroutinesRoom.execute(
            userLimitsDao.db,
            false,
            CancellationSignal(),
            UserInfoCallable(userLimitsDao, query, 0),
        ) as UserLimitsEntity?
        return userLimitsEntity?.let {
            UserLimitsModel(
                userLimitsEntity.workspaceRoles,
                userLimitsEntity.workspaceCreateWorkspace,
                userLimitsEntity.maxPinnedConversations,
                userLimitsEntity.startVideoCallUI
            )
        }
    }
}
