/*
 * Collects Team values from a flow and copies each one into the view model's state fields, syncing
 * workspace contacts first when the team has a workspace id. Several fields are derived from
 * whether the current user is among activeMembers and whether that member is an Administrator.
 */
package app.chat.externalchat

import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.TeamMemberRole
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

class TeamStateMapper(
    private val viewModel: TeamChatViewModel,
) : FlowCollector<Team> {
    override suspend fun emit(value: Team) {
        mapTeamState(value)
    }

    suspend fun mapTeamState(value: Team) {
        viewModel.selectedTeam.value = value
        value.workspace?.id?.let { viewModel.contactRepo.syncCompanyContacts(it) }
        // True when any active member is someone other than the current user
        viewModel.isTeamAdmin.value = value.activeMembers.any { teamMember ->
            teamMember.contact?.id != viewModel.getCurrentUserId()
        }
        // A missing workspace or name yields an empty string.
        viewModel.errorMessage.value = value.workspace?.name ?: ""
        // Holds the current user's own membership entry, or null if they are not an active member;
        // only an Administrator role sets isLoading true.
        val workspace = value.activeMembers.firstOrNull { teamMember ->
            val currentUserId = viewModel.getCurrentUserId()
            val contact = teamMember.contact
            val isCurrentUser = contact?.id == currentUserId
            isCurrentUser
        }
        viewModel.isLoading.value = workspace?.role == TeamMemberRole.Administrator
        // True when the current user is an active member.
        viewModel.isSending.value = value.activeMembers.any { teamMember ->
            val contact = teamMember.contact
            val isCurrentUser = contact?.id == viewModel.getCurrentUserId()
            isCurrentUser
        }
        viewModel.searchQuery.value = value.description ?: ""
        viewModel.draftMessage.value = value.name ?: ""
        viewModel.showLeaveDialog.value =
            value.workspace?.verificationStatus == VerificationStatus.VERIFIED
    }
}
