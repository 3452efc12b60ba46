/*
 * Top level of the team screen: a Scaffold whose top bar is TeamTopBar, built from isEnabled, team
 * and onClose, and whose body is TeamScreenPadded. Data flows down through Scaffold,
 * TeamScreenPadded, TeamScreenContent and teamScreenItems, with every argument passed through.
 * Only Scaffold adds a value, the content padding.
 */
package app.team.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.externalchat.TeamChatViewModel
import nz.co.dravonia.app.infrastructure.models.Team
import kotlinx.coroutines.CoroutineScope

/**
 * isEnabled and team go to both the top bar and the body, so both see the same values in one
 * composition; onClose goes only to the top bar.
 */
@Composable
fun TeamScreenScaffold(
    isEnabled: Boolean,
    team: Team,
    onClose: () -> Unit,
    onSwipeRefresh: () -> Unit,
    loadingState: MutableState<Boolean>,
    viewModel: TeamChatViewModel,
    teamName: String,
    teamPhone: String,
    teamEmail: String,
    isEditable: Boolean,
    isVisible: Boolean,
    isSelected: Boolean,
    searchQuery: String,
    onSelect: (Team.TeamMember) -> Unit,
    onDelete: (Team.TeamMember) -> Unit,
    onEdit: (Team.TeamMember) -> Unit,
    onDismiss: () -> Unit,
    title: String,
    onMemberClick: (Team.TeamMember) -> Unit,
    showDivider: Boolean,
    onRefresh: (Team.TeamMember) -> Unit,
    onFinish: () -> Unit,
    isReadOnly: Boolean,
    onAction: (Team.TeamMember) -> Unit,
    onConfirm: (Team.TeamMember) -> Unit,
    coroutineScope: CoroutineScope,
    state: app.sync.T1_2,
    onBack: () -> Unit
) {
    // The paddingValues from Scaffold are passed down to the Box in TeamScreenContent, which keeps
    // the list and the animation clear of the top bar.
    Scaffold(
        topBar = { TeamTopBar(isEnabled, team, onClose) }
    ) { paddingValues ->
        TeamScreenPadded(
            onSwipeRefresh = onSwipeRefresh,
            loadingState = loadingState,
            team = team,
            viewModel = viewModel,
            isEnabled = isEnabled,
            teamName = teamName,
            teamPhone = teamPhone,
            teamEmail = teamEmail,
            isEditable = isEditable,
            isVisible = isVisible,
            isSelected = isSelected,
            searchQuery = searchQuery,
            onSelect = onSelect,
            onDelete = onDelete,
            onEdit = onEdit,
            onDismiss = onDismiss,
            title = title,
            onMemberClick = onMemberClick,
            showDivider = showDivider,
            onRefresh = onRefresh,
            onFinish = onFinish,
            isReadOnly = isReadOnly,
            onAction = onAction,
            onConfirm = onConfirm,
            coroutineScope = coroutineScope,
            state = state,
            onBack = onBack,
            paddingValues = paddingValues
        )
    }
}
