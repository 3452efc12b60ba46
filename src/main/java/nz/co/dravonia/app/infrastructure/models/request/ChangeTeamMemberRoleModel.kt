/*
 * Request body that assigns a team role to one user.
 */
package nz.co.dravonia.app.infrastructure.models.request

import nz.co.dravonia.app.infrastructure.models.TeamMemberRole

data class ChangeTeamMemberRoleModel(val userId: String, val role: TeamMemberRole)
