/*
 * Fills a lazy list with a header item, then one row per active team member, then an optional
 * delete button at the end. A null team yields an empty member list. In that case only the header
 * appears, plus the button when its condition holds.
 */
package app.team.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.chat.externalchat.TeamChatViewModel
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Team

internal class TeamMembersList(
    private val team: Team?,
    private val members: TeamChatViewModel,
    private val isEditable: Boolean,
    private val teamName: String,
    private val status: String,
    private val role: String,
    private val showEmail: Boolean,
    private val showPhone: Boolean,
    private val canAddMember: Boolean,
    private val phoneNumber: String,
    private val onEdit: (String) -> Unit,
    private val onEmailClick: (Team.TeamMember) -> Unit,
    private val onPhoneClick: (Team.TeamMember) -> Unit,
    private val onEditClick: () -> Unit,
    private val currentSearch: String?,
    private val onSearchChange: (String) -> Unit,
    private val isLoading: Boolean,
    private val onRefresh: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val isTeamCall: Boolean,
    private val onInviteMember: (String) -> Unit,
    private val onLongPress: (Team.TeamMember) -> Unit,
    private val parentScope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val onDelete: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val memberList = team?.activeMembers ?: emptyList()

        // Arguments are matched by position, not by name, so reordering either parameter list
        // changes which value each TeamDetailsItemContent field receives.
        val details = TeamDetailsItemContent(
            isEditable,
            teamName,
            status,
            role,
            showEmail,
            showPhone,
            canAddMember,
            phoneNumber,
            onEdit,
            onEmailClick,
            onPhoneClick,
            onEditClick,
            team,
            currentSearch,
            onSearchChange,
            isLoading,
            onRefresh,
            onDismiss,
            isTeamCall,
            onInviteMember,
            members,
        )
        scope.item { with(details) { Content() } }

        // Each row gets its own MemberSelectHandler, so selecting a member calls onLongPress with
        // it and then opens the bottom sheet in parentScope.
        scope.items(memberList.size) { index ->
            TeamMemberRow(
                memberList[index],
                currentSearch,
                MemberSelectHandler(onLongPress, parentScope, state),
            )
        }

        // The delete button is added only when the view model's isSending value is true and the
        // list is editable. The value is read once each time this builder runs.
        if (members.isSending.value && isEditable) {
            scope.item { DeleteTeamButton(onDelete) }
        }
    }
}
