/*
 * Pairs an invitation type with the resource URI it refers to.
 */
package nz.co.dravonia.app.infrastructure.models

data class InvitationAction(
    val type: InvitationType,
    val resourceUri: String
)
