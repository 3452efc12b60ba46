/*
 * Draws the team screen body. While viewModelState is true it shows only a centred progress
 * animation; otherwise it shows a full-width LazyColumn whose items come from teamScreenItems. The
 * list and the animation never appear together, because both depend on the same isLoading value
 * read in each composition. Apart from paddingValues and viewModelState, every parameter is
 * forwarded unchanged to teamScreenItems.
 */
package app.team.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.chat.externalchat.TeamChatViewModel
import app.ui.screens.LottieAnimation
import nz.co.dravonia.app.infrastructure.models.Team
import kotlinx.coroutines.CoroutineScope

/**
 * paddingValues are applied to the outer Box, so both the list and the animation stay inside the
 * space the caller reserves.
 */
@Composable
fun TeamScreenContent(
    paddingValues: PaddingValues,
    viewModelState: MutableState<Boolean>,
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
    onBack: () -> Unit
) {
    // Reading the state's value here makes this composable recompose whenever the flag changes,
    // switching between list and animation.
    val isLoading = viewModelState.value
    Box(modifier = Modifier.padding(paddingValues).fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // While loading, the list is left out of composition entirely, not just hidden. Its
            // remembered scroll position is therefore dropped during a load.
            if (!isLoading) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Called in the LazyColumn's item scope with positional arguments, so their
                    // order must match teamScreenItems' parameter list.
                    teamScreenItems(
                        team,
                        viewModel,
                        isEnabled,
                        teamName,
                        teamPhone,
                        teamEmail,
                        isEditable,
                        isVisible,
                        isSelected,
                        searchQuery,
                        onSelect,
                        onDelete,
                        onEdit,
                        onDismiss,
                        title,
                        onMemberClick,
                        showDivider,
                        onRefresh,
                        onFinish,
                        isReadOnly,
                        onAction,
                        onConfirm,
                        coroutineScope,
                        state,
                        onBack
                    )
                }
            }
        }
        // Progress animation shown centred over the content while loading
        if (isLoading) {
            // Width and height use the same dimension resource, so the animation is square. It is
            // a child of the Box, not the Column, so align(Center) centres it over the padded
            // area.
            LottieAnimation(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(dimensionResource(id = 2131165419))
                    .height(dimensionResource(id = 2131165419)),
                lottieUrl = "lottie_progress_bar.json"
            )
        }
    }
}
