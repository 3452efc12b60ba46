package app.conversation4

class LeaveConversationCoroutine(val viewModel: ConversationDetailsViewModel) {
    suspend fun run() {
        // The only step is leaveConversation.
        viewModel.leaveConversation()
    }
}
