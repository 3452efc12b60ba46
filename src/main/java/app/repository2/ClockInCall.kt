/*
 * Sends the given user ids for a team through the team repository's REST adapter, using its
 * clockOut endpoint.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.ClockInUserIds

class ClockInCall(
    private val teamRepository: TeamRepositoryImpl,
    private val teamId: String,
    private val userIds: List<String>
) {
    suspend fun call() =
        teamRepository.restAdapter.clockOut(teamId, ClockInUserIds(userIds))
}
