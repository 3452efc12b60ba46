/*
 * Binds one team member to a member callback, giving a no-argument action that calls it.
 */
package app.team.ui

import nz.co.dravonia.app.infrastructure.models.Team

internal class MemberActionRunnable(
    private val action: (Team.TeamMember) -> Unit,
    private val target: Team.TeamMember,
) : () -> Unit {

    override fun invoke() = action(target)
}
