/*
 * Stores the given member in the view model's selectedTeam value, replacing what it held.
 */
package app.team.ui

import app.chat.externalchat.TeamChatViewModel
import nz.co.dravonia.app.infrastructure.models.Team

class SelectedMemberSetter(
    private val viewModel: TeamChatViewModel,
) : Function1<Team.TeamMember, Unit> {
    override fun invoke(member: Team.TeamMember) {
        viewModel.selectedTeam.value = member
    }
}
