/*
 * Leaves a conversation and then records the outcome in the details state. On success it sets the
 * exit flag, and on failure it sets the failed-to-leave dialog along with the exception. Both
 * updates are skipped when externalChatDetailsState is null. isLoading covers the whole sequence.
 */
package app.chat.externalchat

class LeaveConversationAction(
    private val viewModel: ExternalChatViewModel,
    private val conversationId: String,
) {

    suspend fun invoke(
    ) {

        viewModel.isLoading.value = true

        // The returned Result carries either the left conversation or the failure, so errors reach
        // the branches below as values.
        val result = viewModel.leaveConversationInteractor.leaveConversation(
            conversationId = conversationId
        )

        // The conversation passed on success is not read. Success only asks the screen to exit and
        // clears any earlier dialog and leave error.
        result.onSuccess { conversation ->

            when (val currentState = viewModel.externalChatDetailsState) {
                null -> null//do nothing
                else -> {
                    // Mask 0x3F keeps every field but the exit flag, dialog and leave error.
                    viewModel.setCurrentState(
                        ExternalChatDetailsSuccessState.copy(
                            currentState, false, null, null, null, null, false,
                            /* isToExitScreen = */ true,
                            /* dialogToShow = */ null,
                            /* leaveExternalChatException = */ null,
                            0x3F
                        )
                    )
                }
            }

        }

        // Success and failure are handled in two separate passes over the same Result. Only one of
        // the two passes ever writes state.
        val exception = result.exceptionOrNull()

        when (exception) {

            null -> {
                //do nothing

            }

            else -> {
                when (val currentState = viewModel.externalChatDetailsState) {
                    null -> null//do nothing
                    else -> {
                        // Mask 0x7F keeps every field but the dialog and leave error.
                        viewModel.setCurrentState(
                            ExternalChatDetailsSuccessState.copy(
                                currentState, false, null, null, null, null, false, false,
                                /* dialogToShow = */ ExternalChatDialog.FailedToLeaveExternalChatDialog,
                                /* leaveExternalChatException = */ exception,
                                0x7F
                            )
                        )
                    }
                }

            }

        }

        // Reached after either outcome, so the loading flag is cleared whether leaving succeeded
        // or failed.
        viewModel.isLoading.value = false

    }

}
