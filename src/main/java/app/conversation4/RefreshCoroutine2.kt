package app.conversation4

class RefreshCoroutine2(val viewModel: ConversationDetailsViewModel) {
    suspend fun run() {
        // Despite the class name, this only calls leaveConversation.
        viewModel.leaveConversation()
    }
}
