/*
 * Exposes and syncs the current user's teams by delegating to the session listener, which must be
 * a TeamRepositoryImpl at runtime or each call throws a ClassCastException.
 */
package sync

import app.auth2.ConversationRepository2
import app.repository2.TeamRepositoryImpl
import app.repository2.SessionListener
import app.repository2.SessionMarker
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Team

class TeamRepository(
    private val userTeamsFlow: SessionListener,
    private val userInfoRepository: SessionMarker
) : ConversationRepository2 {

    override fun getUserTeams(): Flow<List<Team>> {
        return (userTeamsFlow as TeamRepositoryImpl).getUserTeamsStream()
    }

    override suspend fun syncUserId() {
        userInfoRepository.getUserId()?.let { userId ->
            (userTeamsFlow as TeamRepositoryImpl).fetchAndSaveTeams(userId)
        } ?: let {
            // Without a user id no teams are fetched; the miss is only logged.
            Timber.d("Failed to get user's id")
        }
    }
}
