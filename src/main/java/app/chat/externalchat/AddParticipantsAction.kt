/*
 * Adds the given users to a conversation through the view model's conversation change interactor,
 * but only while the current state is an ExternalChatDetailsSuccessState. In any other state
 * nothing is sent. isLoading is raised before the state check and lowered after it.
 */
package app.chat.externalchat

import nz.co.dravonia.app.infrastructure.models.Participant

class AddParticipantsAction(
    private val viewModel: ExternalChatViewModel,
    private val conversationId: String,
    private val userIds: List<String>
) {

    suspend fun invoke(
    ) {

        viewModel.isLoading.value = true

        when (val state = viewModel.getCurrentState()) {

            is ExternalChatDetailsSuccessState -> {

                // Each user id becomes a non-external Participant. The removed list is empty, so
                // this call only adds.
                viewModel.conversationChangeInteractor.updateParticipants(
                    conversationId = conversationId,
                    addedParticipants = userIds.map { Participant(it, isExternal = false) },
                    removedParticipants = listOf()
                )

            }

            else -> {
                // do nothing for the moment
            }
        }


        viewModel.isLoading.value = false

    }

}
