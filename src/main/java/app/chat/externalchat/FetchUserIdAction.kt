/*
 * Creates a one-on-one conversation with the participant's user through the view model's
 * interactor. The callback receives the returned conversation id, and it is not called when that
 * id is null.
 */
package app.chat.externalchat

import nz.co.dravonia.app.infrastructure.models.Participant

class FetchUserIdAction(

    private val viewModel: ExternalChatViewModel,
    private val participant: Participant,
    private val onUserId: (String) -> Unit

) {

    suspend fun invoke(
    ) {

        val userId = participant.userId

        val conversationId = viewModel.createConversationInteractor.createOneOnOneConversation(
            contactId = userId
        )

        conversationId?.let {  onUserId.invoke(it) }

    }

}
