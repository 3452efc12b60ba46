/*
 * Says whether the user is doing the named action within a conversation.
 */
package nz.co.dravonia.app.infrastructure.models.signalr

data class UpdateUserActionRequest(
    val conversationId: String,
    val action: String,
    val isActioning: Boolean
)
