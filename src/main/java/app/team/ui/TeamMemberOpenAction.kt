/*
 * Passes the captured member to onSelected, then launches HideSheetCoroutine, built from the sheet
 * state, in the given scope.
 */
package app.team.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team

class TeamMemberOpenAction(
    private val onSelected: (Team.TeamMember) -> Unit, private val member: Team.TeamMember,
    private val  scope: CoroutineScope,
    private val  state: androidx.compose.material.ModalBottomSheetState,
) : Function0<Unit> {
    /**
     * onSelected finishes before the coroutine that calls state.hide() is launched.
     */
    override fun invoke() {
        onSelected(member)
        // The job is not kept or awaited, so invoke returns before the sheet finishes hiding.
        scope.launch(block = HideSheetCoroutine(state))
    }
}
