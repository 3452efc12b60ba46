/*
 * Fetches the user's teams with all five arguments null and maps each to a team entity under
 * ownerKey; null data gives an empty list.
 */
package app.repository2

class FetchTeamsLambda(
    val ownerKey: String,
    val repository: TeamRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.restAdapter.getUserTeams(null, null, null, null, null).data.orEmpty().map {
            TeamMapper.toTeamEntity(it, ownerKey)
        }
    }
}
