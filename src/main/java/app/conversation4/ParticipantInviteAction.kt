package app.conversation4

class ParticipantInviteAction(val viewModel: ConversationDetailsViewModel, val userId: String) {
    /**
     * Calls renameConversation with the given userId as a single suspend step.
     */
    suspend fun run() {
        viewModel.renameConversation(userId)
    }
}
