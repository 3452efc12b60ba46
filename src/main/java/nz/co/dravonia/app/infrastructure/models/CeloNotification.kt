/*
 * Groups one notification's identifiers, title, text and full Message in a single value; only
 * conversationDescription may be null.
 */
package nz.co.dravonia.app.infrastructure.models

import nz.co.dravonia.app.infrastructure.models.rpc.Message

data class CeloNotification(
    val type: String,
    val messageId: Long,
    val conversationId: String,
    val uid: String,
    val title: String,
    val text: String,
    val conversationDescription: String?,
    val userId: String,
    val message: Message,
    val isSilent: Boolean
)
