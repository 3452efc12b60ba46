/*
 * Handles a member selection by passing the member to onSelect first, then showing the modal
 * bottom sheet from the parent scope.
 */
package app.team.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team

internal class MemberSelectHandler(
    private val onSelect: (Team.TeamMember) -> Unit,
    private val parentScope: CoroutineScope,
    private val state: ModalBottomSheetState,
) : (Team.TeamMember) -> Unit {

    override fun invoke(member: Team.TeamMember) {
        onSelect(member)
        // Launched, not awaited, so invoke returns right after onSelect while the sheet opens
        // asynchronously.
        parentScope.launch { LoadMembersCoroutine(state).run() }
    }
}
