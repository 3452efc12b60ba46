/*
 * Request body that names the user to add to a team.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class AddTeamMemberModel(val userId: String)
