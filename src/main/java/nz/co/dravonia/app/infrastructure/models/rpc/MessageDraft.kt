/*
 * Holds unsent text, the message it replies to and its mentions, which default to empty.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

data class MessageDraft(
	val text: String?,
	val replyToMessage: Message?,
	val mentions: List<MessageMention> = emptyList()
)
