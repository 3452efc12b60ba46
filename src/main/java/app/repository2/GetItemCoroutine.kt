/*
 * Returns getWorkspaceTeams for itemId, passing null as the second argument.
 */
package app.repository2

class GetItemCoroutine (private val service: TeamRepositoryImpl, private val itemId: String){
    suspend operator fun invoke()=service.restAdapter.getWorkspaceTeams(itemId, null)
}
