/*
 * Hides one view-model flag chosen by mode: 0 the spinner, 1 members, 2 team details, anything
 * else the contact picker.
 */
package app.team.ui

import app.chat.externalchat.TeamChatViewModel

class TeamActionRunner(
    private val   viewModel: TeamChatViewModel,
  private val   mode: Int,
) : Function0<Unit> {
  override fun invoke() {
  when (mode) {
    0 -> viewModel.setShowLoadingSpinner(false)
    1 -> viewModel.setShowingMembers(false)
    2 -> viewModel.setShowTeamDetails(false)
    else -> viewModel.setShowContactPicker(false)
  }
  }
}
