/*
 * Reloads the view model's current team through its team repository, reading both the repository
 * and the team id afresh on each invoke.
 */
package addmembers

import kotlinx.coroutines.CoroutineScope

internal class RefreshTeamCoroutine(private val viewModel: AddMembersViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Calls refreshTeam with the currently selected team id.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val teamRepo = viewModel.teamRepository
        val teamId = viewModel.teamId
        teamRepo.refreshTeam(teamId)
    }
}
