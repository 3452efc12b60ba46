/*
 * Marks the given messages read through the view model's message interactor.
 */
package app.conversation3

import nz.co.dravonia.app.infrastructure.models.rpc.Message

suspend fun ConversationMediaViewModel.saveParticipantsCoroutine(
    it: List<Message>,
    conversationId: String
) {
    messageInteractor.markMessagesRead(it)
}
