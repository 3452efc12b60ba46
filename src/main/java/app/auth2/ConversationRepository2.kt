package app.auth2

import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Team

/**
 * The team interactor's members (sync.TeamRepository implements them): the signed-in user's teams as
 * they are stored, and the sync that fetches them again for the user.
 */
interface ConversationRepository2 : TeamInteractor {
    /** The teams the signed-in user belongs to, again after every change to the stored teams. */
    fun getUserTeams(): Flow<List<Team>>

    /** Fetches the signed-in user's teams and stores them in place of the stored ones. */
    suspend fun syncUserId()
}
