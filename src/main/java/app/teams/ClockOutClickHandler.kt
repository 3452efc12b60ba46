/*
 * Maps a button press on the clock-out screen, given as an integer type code, to an action on the
 * activity. Submit codes create the team from the view model's current selection in a coroutine
 * and then close the activity. Cancel codes close it at once, and any other code does nothing.
 */
package app.teams

import androidx.lifecycle.viewModelScope
import app.repository2.TeamRepositoryImpl
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.team.clockout.ClockOutActivity

class ClockOutClickHandler(
    private val activity: ClockOutActivity,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            SUBMIT, SUBMIT_2 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    // A null state becomes an empty list of member ids, so the team is still
                    // created.
                    @Suppress("UNCHECKED_CAST")
                    val selectedIds: Set<String> = viewModel.state.value as Set<String>? ?: emptySet()
                    (viewModel.teamRepository as TeamRepositoryImpl).createTeamWithMembers(
                        viewModel.teamId,
                        selectedIds.toList()
                    )
                    activity.finish()
                }
            }
            CANCEL, CANCEL_2 -> {
                activity.finish()
            }
        }
    }

    companion object {
        const val CANCEL = 0
        const val SUBMIT = 1
        const val CANCEL_2 = 2
        const val SUBMIT_2 = 3
    }
}
