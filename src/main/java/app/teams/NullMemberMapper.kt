/*
 * Returns null for every member, so all list rows share one content type.
 */
package app.teams

import nz.co.dravonia.app.infrastructure.models.Team

object NullMemberMapper : Function1<Team.TeamMember, Any?> {
    override fun invoke(value: Team.TeamMember): Any? {
        return null
    }
}
