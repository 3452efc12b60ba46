/*
 * Asks the interactor for a one-to-one conversation with the participant's user id and passes the
 * returned id to onResult; a null id means no callback.
 */
package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Participant

class LookupUserIdCoroutine(val viewModel: ConversationDetailsViewModel, val participant: Participant, val onResult: (String) -> Unit) {
    suspend fun run() {
        val userId = participant.userId
        val conversationId = viewModel.createConversationInteractor.createOneOnOneConversation(userId)
        if (conversationId != null) onResult(conversationId)
    }
}
