/*
 * Puts the clock-out content under a top app bar whose back action is onNavigateBack, and passes
 * state and callbacks through unchanged.
 */
package app.teams

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import nz.co.dravonia.app.infrastructure.models.Team

@Composable
fun ClockOutScreenScaffold(
    onNavigateBack: () -> Unit,
    teamMembers: State<List<Team.TeamMember>?>,
    selectedIds: State<Set<String>>,
    onMemberToggle: (Team.TeamMember) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit
) {
    Scaffold(
        topBar = { TopAppBarWrapper(onNavigateBack) },
        content = { innerPadding: PaddingValues ->
            ClockOutScreenContent(
                paddingValues = innerPadding,
                selectedIds = selectedIds,
                members = teamMembers,
                onToggle = onMemberToggle,
                onSubmit = onSubmit,
                onCancel = onCancel
            )
        }
    )
}
