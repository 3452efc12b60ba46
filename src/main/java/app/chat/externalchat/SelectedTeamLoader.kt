/*
 * Reloads, through the team repository, the team whose id is viewModel.teamId.
 */
package app.chat.externalchat

/**
 * Refreshes the selected team.
 */
class SelectedTeamLoader(
    private val viewModel: TeamChatViewModel
) {
    suspend operator fun invoke() {
        val id = viewModel.teamId
        viewModel.teamRepository.refreshTeam(id)
    }
}
