/*
 * Only name is required; id and description are nullable and may be absent.
 */
package nz.co.dravonia.app.infrastructure.models

data class InvitationMetadata(
    val id: String?,
    val name: String,
    val description: String?
)
