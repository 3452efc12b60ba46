/*
 * Member callback that ignores its argument, the default toggle action.
 */
package app.teams

import nz.co.dravonia.app.infrastructure.models.Team

object NoOpMemberAction : Function1<Team.TeamMember, Unit> {
    override fun invoke(member: Team.TeamMember) {
        // No operation
    }
}
