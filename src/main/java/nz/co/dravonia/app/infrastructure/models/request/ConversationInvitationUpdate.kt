/*
 * Request body that sets the allowAll flag for conversation invitations.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class ConversationInvitationUpdate(val allowAll: Boolean)
