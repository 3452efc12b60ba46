/*
 * Answers partner workspace and active contact queries for a team from teamRepository.
 */
package app.auth.session

import app.repository2.SessionListener
import app.storage.PartnerWorkspaceSource

class TeamDataSource(
    private val teamRepository: SessionListener,
) : PartnerWorkspaceSource {

    override suspend fun getPartnerWorkspaceIds(teamId: String): List<String> {
        // A null at any step of the chain yields an empty list.
        return teamRepository.fetchTeamId(teamId)?.workspace?.partnerWorkspaceIds ?: emptyList()
    }

    override suspend fun getActiveContactIds(teamId: String): ArrayList<String> {
        // Members without a contact are skipped, and the ids are copied into a new ArrayList.
        return teamRepository.getLocalTeam(teamId).activeMembers.mapNotNull { it.contact?.id }.let { ArrayList(it) }
    }
}
