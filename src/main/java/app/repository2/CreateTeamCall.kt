/*
 * Creates a team remotely by wrapping the name and description in a CreateTeamRequest and sending
 * it with the team id through the REST adapter.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.request.CreateTeamRequest

class CreateTeamCall(
    private val teamRepository: TeamRepositoryImpl,
    private val teamId: String,
    private val name: String,
    private val description: String
) {
    suspend fun call() =
        teamRepository.restAdapter.createTeam(
            teamId,
            CreateTeamRequest(name, description)
        )
}
