package app.repository2

import app.connection.UserBadgesLocalDataSource
import app.conversation.UserBadgesRepository
import app.conversation.UserBadgesRemoteRepository
import app.database.MessageDraftDao
import app.database.observeUserBadges
import app.database.setActivityFeedSeen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.UserBadges
import nz.co.dravonia.app.infrastructure.models.request.SeenStatusRequest

/**
 * The user's badge state (whether the activity feed and the connection requests were seen), as
 * the graph hands it out (`UserBadgesRepositoryImpl(localDataSource, remoteDataSource)` in
 * AppModuleFactories; MainViewModel and the post-unlock worker hold it as a ConversationListener2).
 * The server's seen statuses are the source; the stored row is what the screens observe.
 */
class BadgesRepositoryImpl(
    val localDataSource: UserBadgesLocalDataSource,
    val remoteDataSource: UserBadgesRemoteRepository,
) : ConversationListener2 {

    // The local source is app.conversation.UserBadgesRepository, which holds the user-badges DAO.
    private val userBadgesDao: MessageDraftDao
        get() = (localDataSource as UserBadgesRepository).userBadgesDao

    /** The stored badge state; null while nothing has been synced yet. */
    fun observeUserBadges(): Flow<UserBadges?> =
        userBadgesDao.observeUserBadges().map { entity ->
            entity?.let { UserBadges(it.activityFeedSeen, it.connectionRequestSeen) }
        }

    /**
     * Fetches the seen statuses from the server and stores them. A failed request leaves the
     * stored state as it was.
     */
    suspend fun syncUserBadges() {
        remoteDataSource.fetchSeenStatus().onSuccess { userBadges ->
            userBadgesDao.upsert(userBadges.toEntity())
        }
    }

    /** Stores whether the activity feed has been seen (false shows the activity badge again). */
    suspend fun setSeenStatus(seen: Boolean) {
        userBadgesDao.setActivityFeedSeen(seen)
    }

    /**
     * Marks the activity feed seen: stored at once, then sent to the server (only the activity
     * flag is sent). Returns the server call's result.
     */
    suspend fun markActivityFeedSeen(): Result<Unit> {
        setSeenStatus(true)
        return remoteDataSource.markSeen(SeenStatusRequest(activityFeedSeen = true))
    }
}

/**
 * Syncs the badge state through the graph's badges repository, which callers hold as a
 * ConversationListener2 (it is a BadgesRepositoryImpl; any other implementation fails the cast).
 */
suspend fun ConversationListener2.syncUserBadges() {
    (this as BadgesRepositoryImpl).syncUserBadges()
}
