/*
 * Wraps TeamScreenContent in pull-to-refresh: pulling down calls onSwipeRefresh. The loading
 * display is driven separately by loadingState, which is passed on as viewModelState. Every other
 * argument, paddingValues included, goes through unchanged.
 */
package app.team.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.externalchat.TeamChatViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import nz.co.dravonia.app.infrastructure.models.Team
import kotlinx.coroutines.CoroutineScope

@Composable
fun TeamScreenPadded(
    onSwipeRefresh: () -> Unit,
    loadingState: MutableState<Boolean>,
    team: Team,
    viewModel: TeamChatViewModel,
    isEnabled: Boolean,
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
    onBack: () -> Unit,
    paddingValues: PaddingValues
) {
    // The refresh state starts with isRefreshing false, and nothing here ever sets it. After a
    // pull the indicator therefore does not hold a refreshing state; loading is shown through
    // loadingState in TeamScreenContent.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    // SwipeRefresh calls onSwipeRefresh when the user pulls down far enough and releases.
    SwipeRefresh(state = swipeRefreshState, onRefresh = onSwipeRefresh) {
        // Named arguments keep this forwarding correct although several parameters share a type,
        // such as the many (Team.TeamMember) -> Unit callbacks. The parameter order also differs
        // here, with paddingValues first in TeamScreenContent but last in this function.
        TeamScreenContent(
            paddingValues = paddingValues,
            viewModelState = loadingState,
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
            onBack = onBack
        )
    }
}
