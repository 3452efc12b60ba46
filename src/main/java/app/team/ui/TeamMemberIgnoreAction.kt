/*
 * A member callback that ignores its argument, shared through one companion instance.
 */
package app.team.ui

import nz.co.dravonia.app.infrastructure.models.Team

class TeamMemberIgnoreAction : Function1<Team.TeamMember, Unit> {

    override fun invoke(member: Team.TeamMember) = Unit

    companion object {
        @JvmField
        val INSTANCE = TeamMemberIgnoreAction()
    }
}
