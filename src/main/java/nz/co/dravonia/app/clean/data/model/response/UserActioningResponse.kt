/*
 * Records whether a user is actioning a conversation, and the action string.
 */
package nz.co.dravonia.app.clean.data.model.response

data class UserActioningResponse(
    val conversationId: String,
    val isActioning: Boolean,
    val userId: String,
    val action: String
)
