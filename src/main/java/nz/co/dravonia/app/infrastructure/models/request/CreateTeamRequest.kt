/*
 * Carries the required name and description for creating a team.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class CreateTeamRequest (
    val name: String,
    val description: String
)
