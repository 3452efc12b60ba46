/*
 * Joins the team stored as selectedTeamId, shows the contact picker if the join throws
 * HttpException, always hides the spinner, member list and team details, then calls onJoinSuccess
 * even after a caught failure.
 */
package app.chat.externalchat

import retrofit2.HttpException

/**
 * Loading spinner handling
 */
class LoadingWrapperAction(
    private val viewModel: TeamChatViewModel,
    private val onJoinSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        try {
            val id = viewModel.selectedTeamId
            viewModel.teamRepository.joinTeam(id)
        } catch (e: HttpException) {
            viewModel.setShowContactPicker(true)
        } finally {
            viewModel.setShowLoadingSpinner(false)
            viewModel.setShowingMembers(false)
            viewModel.setShowTeamDetails(false)
        }
        onJoinSuccess()
    }
}
