/*
 * Builds the share suggestions list from teams. The current login user, if there is one, comes
 * first, followed by every team sorted by name. It also seeds query with that user while query is
 * still null.
 */
package app.contacts4

import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.Team

private suspend fun userAndTeamsLoader(
    teams: List<Team>,
    shareViewModel: ParticipantShareViewModel
) {
    // An empty list returns early and leaves query and suggestions unchanged.
    if (teams.isEmpty()) return
    val currentUser = shareViewModel.loginUserInteractor.getCurrentLoginUser()
    val user =
        currentUser?.let { ContactsUserModel(userId = it.userId, firstName = it.firstName) }
    if (shareViewModel.query.value == null) {
        shareViewModel.query.value = user
    }
    val combinedData = mutableListOf<IxreRaItem>()
    user?.let { combinedData.add(IxreRaItem(it, it.key, isCurrentUserItem = true)) }
    val mappedTeams = teams
        .sortedBy { it.name }
        .map { team ->
            val workspaceId = team.workspace?.id
            TeamCreatorUIModel(
                teamId = team.id,
                teamName = team.name ?: "",
                creatorUserId = workspaceId ?: ""
            )
        }
    mappedTeams.forEach { team ->
        combinedData.add(IxreRaItem(team, team.creatorUserId, isCurrentUserItem = false))
    }
    shareViewModel.suggestions.update { combinedData }
}
