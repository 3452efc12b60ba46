package sync

import app.auth2.ConversationRepository2
import app.flow.UserTeamsFlow
import app.repository2.SessionListener
import app.repository2.SessionMarker
import timber.log.Timber

class TeamRepository(
    private val userTeamsFlow: SessionListener,
    private val userInfoRepository: SessionMarker
) : ConversationRepository2 {

    override fun getUserTeams(): UserTeamsFlow {
        return UserTeamsFlow(6, userTeamsFlow.getUserTeamsStream(), this)
    }

    override suspend fun syncUserId() {
        // Teams are fetched and saved only when a user id exists.
        userInfoRepository.getUserId()?.let { userId ->
            userTeamsFlow.fetchAndSaveTeams(userId)
        } ?: let {
            // Without a user id, nothing is synced and only a debug line is logged.
            Timber.d("Failed to get user's id")
        }
    }
}
