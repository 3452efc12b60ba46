package app.conversation3

import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

/**
 * Passes the conversation id of [model] to its read interactor.
 */
class ConversationReadAction(
    private val model: ConversationViewModel,
) {

    suspend fun run() {
        val interactor = model.readInteractor
        // The conversationId is read when run is called, not when the action is created.
        interactor.read(0, model.conversationId)
    }
}
