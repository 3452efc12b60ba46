/*
 * Holds member, label and callback so a Compose slot can render TeamMemberCompact later; the
 * stored changed flags are ORed with 1 and passed through updateChangedFlags, and the Int
 * parameter is ignored.
 */
package app.team.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import nz.co.dravonia.app.infrastructure.models.Team

internal class TeamMemberLambda(
  private val member: Team.TeamMember,
  private val label: String,
  private val callback: (Any?) -> Unit,
  private val changedFlags: Int,
) : ((Composer, Int) -> Unit) {
  override fun invoke(composer: Composer, unused: Int) {
    TeamMemberCompact(
      member = member,
      label = label,
      callback = callback,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 1),
    )
  }
}
