package app.repository2

/**
 * The team store the screens talk to (TeamRepositoryImpl holds the code): members added to a team
 * are sent to the server and the returned team is saved locally; refreshTeam fetches one team again.
 */
interface TeamRepository {
    /** Adds the users with the given ids to the team and saves the team the server returns. */
    suspend fun addMembersToTeam(teamId: String, id: Iterable<String>)

    /** Fetches the team again and saves it; a null id does nothing. */
    suspend fun refreshTeam(teamId: String?)

    /** Gives the member the role in their team and saves the team the server returns. */
    suspend fun updateMemberRole(
        member: nz.co.dravonia.app.infrastructure.models.Team.TeamMember,
        role: nz.co.dravonia.app.infrastructure.models.TeamMemberRole,
    )
}
