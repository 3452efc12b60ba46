/*
 * Changes one member's role in a team through the team repository's REST adapter.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.TeamMemberRole
import nz.co.dravonia.app.infrastructure.models.request.ChangeTeamMemberRoleModel

private class UpdateTeamMemberRoleLambda(
  private val repository: TeamRepositoryImpl,
  private val member: Team.TeamMember,
  private val userId: String,
  private val role: TeamMemberRole,
) {

  /**
   * The team id is taken from the member, while the user id is a separate argument; the request
   * holds a one-element list of role changes.
   */
  suspend operator fun invoke() = repository.restAdapter.changeTeamMemberRoles(
    member.teamId,
    listOf(
      ChangeTeamMemberRoleModel(
        userId = userId,
        role = role,
      ),
    ),
  )
}
