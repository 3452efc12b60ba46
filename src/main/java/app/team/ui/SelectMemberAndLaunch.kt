package app.team.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team

internal class SelectMemberAndLaunch(
  private val onSelect: (Team.TeamMember) -> Unit,
  private val member: Team.TeamMember,
  private val scope: CoroutineScope,
  private val source: ModalBottomSheetState,
) : Function0<Unit> {
  /**
   * onSelect runs synchronously first; source.hide() then runs in a new coroutine that is never
   * awaited.
   */
  override fun invoke() {
    onSelect(member)
    scope.launch {
      source.hide()
    }
  }
}
