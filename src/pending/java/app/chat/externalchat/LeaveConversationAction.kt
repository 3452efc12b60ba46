package app.chat.externalchat

class LeaveConversationAction(
    private val viewModel: ExternalChatViewModel,
    private val conversationId: String,
) {

    suspend fun invoke(
    ) {

        viewModel.isLoading.value = true

        val result = viewModel.leaveConversationInteractor.fetchRemote(
            conversationId = conversationId
        )

        // On success the screen is told to exit, and any open dialog and earlier leave error are
        // cleared. With no details state, nothing changes.
        result.onSuccess { conversation ->

            when (val currentState = viewModel.externalChatDetailsState) {
                null -> null//do nothing
                else -> {
                    viewModel.setCurrentState(
                        currentState.copy(
                            isToExitScreen = true,
                            dialogToShow = null,
                            leaveExternalChatException = null
                        )
                    )
                }
            }

        }

        val exception = result.exceptionOrNull()

        when (exception) {

            null -> {
                //do nothing

            }

            else -> {
                // On failure the exception is kept in state so FailedToLeaveExternalChatDialog can
                // show it.
                when (val currentState = viewModel.externalChatDetailsState) {
                    null -> null//do nothing
                    else -> {
                        viewModel.setCurrentState(
                            currentState.copy(
                                dialogToShow = ExternalChatDialog.FailedToLeaveExternalChatDialog,
                                leaveExternalChatException = exception
                            )
                        )
                    }
                }

            }

        }

        // Runs after either outcome.
        viewModel.isLoading.value = false

    }

}
