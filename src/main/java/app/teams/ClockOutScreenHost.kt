/*
 * Entry composable for the clock-out screen: it turns the team member and selection LiveData into
 * Compose State and hands them, with the callbacks, to the scaffold inside the app theme. Each
 * callback defaults to a no-op object.
 */
package app.teams

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nz.co.dravonia.app.infrastructure.models.Team
import app.theme.AppTheme

@Composable
    fun ClockOutScreen(
        teamMembers: LiveData<List<Team.TeamMember>?>,
        selectedIds: LiveData<Set<String>> = MutableLiveData(emptySet()),
        onNavigateBack: () -> Unit = NoOpAction,
        onMemberToggle: (Team.TeamMember) -> Unit = NoOpMemberAction,
        onSubmit: () -> Unit = NoOpCallback,
        onCancel: () -> Unit = NoOpDismissAction
    ) {
        val members = teamMembers.observeAsState()
        // Until the LiveData emits, the selection reads as empty, which keeps submit disabled, and
        // the member list starts as null.
        val rememberedSelectedIds = selectedIds.observeAsState(emptySet())

        AppTheme {
            ClockOutScreenScaffold(
                onNavigateBack = onNavigateBack,
                teamMembers = members,
                selectedIds = rememberedSelectedIds,
                onMemberToggle = onMemberToggle,
                onSubmit = onSubmit,
                onCancel = onCancel
            )
        }
    }
