package app.conversation

import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel

/**
 * Passes [messages] as a list to [SignalRConnection.messageFlow].
 */
suspend fun SignalRConnection.MessageSaveCoroutine(messages: Array<MessageResponseModel>) {
    // An empty array is still passed on; nothing filters it here.
    messageFlow.emit(messages.toList())
}
