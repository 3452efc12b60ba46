/*
 * Composes a team section by reading the view model's current activeConversation and passing it,
 * with every other stored value and callback, to PhotoEditViewState.
 */
package app.team.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.chat.externalchat.TeamChatViewModel
import app.sync.T1_2
import nz.co.dravonia.app.infrastructure.models.Team

internal class TeamSectionContent(
    private val contactId: String?,
    private val onRefresh: T1_2,
    private val members: TeamChatViewModel,
    private val isLoading: Boolean,
    private val onSelect: (Team.TeamMember) -> Unit,
    private val onDismiss: () -> Unit,
    private val onEdit: (Team.TeamMember) -> Unit,
    private val onMemberEdit: (Team.TeamMember) -> Unit,
    private val onMemberSelected: (Team.TeamMember) -> Unit,
    private val onSearchChange: (Team.TeamMember) -> Unit,
    private val onAdd: () -> Unit,
) {

    @Composable
    fun ColumnScope.Content() {
        // Read at composition time; this snapshot is the team PhotoEditViewState receives.
        val team = members.activeConversation.value
        // Arguments go by position, so their order must match PhotoEditViewState's parameter list.
        PhotoEditViewState(
            contactId,
            onRefresh,
            team,
            isLoading,
            onSelect,
            onDismiss,
            onEdit,
            onMemberEdit,
            onMemberSelected,
            onSearchChange,
            onAdd,
        )
    }
}
