/*
 * Holds a conversation id, message and flag, and passes them unchanged to the send interactor.
 */
package sync

import nz.co.dravonia.app.infrastructure.models.rpc.Message

internal class MessageSender(
    private val conversationId: String,
    private val sender: SendMessageInteractor,
    private val message: Message,
    private val flag: Boolean,
) {
    suspend fun send(): Result<Any?> =
        sender.sendMessage(conversationId, message, flag)
}
