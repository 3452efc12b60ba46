/*
 * Carries a notification about one message in a conversation, with the full MessageResponseModel
 * inside; conversationDescription is its only nullable field.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class NotificationResponseModel(
    val type: String,
    val messageId: Long,
    val conversationId: String,
    val uid: String,
    val title: String,
    val text: String,
    val conversationDescription: String?,
    val userId: String,
    val message: MessageResponseModel,
    val isSilent: Boolean,
)
