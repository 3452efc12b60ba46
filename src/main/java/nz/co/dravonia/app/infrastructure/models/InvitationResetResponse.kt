/*
 * Wraps one URI string as an immutable value compared by content.
 */
package nz.co.dravonia.app.infrastructure.models

data class InvitationResetResponse(val invitationUri: String)
