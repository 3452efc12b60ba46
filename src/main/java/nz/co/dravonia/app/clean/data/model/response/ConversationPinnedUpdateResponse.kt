/*
 * Pin update for a user's conversation; both timestamps stay as nullable raw strings.
 */
package nz.co.dravonia.app.clean.data.model.response

data class ConversationPinnedUpdateResponse(
    val pinnedOnUtc: String?,
    val updatedOnUtc: String?,
    val conversationId: String,
    val userId: String
)
