package app.team.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Team

class MemberActionLaunch(
  private val useOnDismiss: Boolean,
  private val onDismiss: () -> Unit,
  private val onSelect: (Team.TeamMember) -> Unit,
  private val member: Team.TeamMember,
  private val scope: CoroutineScope,
  private val source: ModalBottomSheetState,
) : Function0<Unit> {
  override fun invoke() {
    // Exactly one of onDismiss or onSelect runs, chosen by useOnDismiss; source.hide() is launched
    // afterwards either way.
    if (useOnDismiss) {
      onDismiss()
    } else {
      onSelect(member)
    }
    scope.launch {
      source.hide()
    }
  }
}
